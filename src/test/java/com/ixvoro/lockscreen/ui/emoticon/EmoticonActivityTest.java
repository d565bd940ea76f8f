/*
 * Robolectric tests for the emoticon editor, whose cells each open a chooser for a result and
 * which stores its set of emoticons only when the right-hand button is pressed. The choose helper
 * carries out one full round trip. It taps a cell, builds the chooser from the intent that was
 * started, selects a tab, taps a grid item and then feeds the chooser's result back into the
 * editor. The tests then read the stored array through AppSettings to check what was saved and
 * what was left unchanged.
 */
package com.ixvoro.lockscreen.ui.emoticon;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.ixvoro.lockscreen.R;
import com.ixvoro.lockscreen.ui.emoticon.choose.ChooseEmoticonActivity;
import com.ixvoro.lockscreen.ui.setting.SettingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

import java.util.concurrent.TimeUnit;

import app.lockscreen.AppSettings;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class EmoticonActivityTest {

    @Test
    public void aPickFromTheChooserReturnsToItsCellAndTheRightButtonSavesTheTen() {
        Application app = RuntimeEnvironment.getApplication();
        SettingActivity hub = Robolectric.buildActivity(SettingActivity.class).setup().get();
        hub.findViewById(R.id.llEmoji).performClick();
        // Advances 3.1 seconds so that a delayed start posted by the hub has run before its intent
        // is taken.
        ShadowLooper.idleMainLooper(3100, TimeUnit.MILLISECONDS);
        EmoticonActivity editor = Robolectric.buildActivity(EmoticonActivity.class,
                shadowOf(hub).getNextStartedActivity()).setup().get();
        // The third cell gets item 2 from tab 1. After saving, entry 2 of the stored array equals
        // entry 2 of the animal array.
        choose(editor, R.id.rlayoutThree, 1, 2);
        editor.findViewById(R.id.tvRight).performClick();

        String[] saved = new AppSettings(app).getEmoticonSelected(app);
        assertEquals(app.getResources().getStringArray(R.array.arrayAnimal)[2], saved[2]);
        // The fourth entry was not chosen here, so it keeps its earlier value.
        assertEquals("emoticon/emoji/4.png", saved[3]);
        assertTrue(editor.isFinishing());
    }

    @Test
    public void backKeepsTheSavedEmoticons() {
        Application app = RuntimeEnvironment.getApplication();
        String[] before = new AppSettings(app).getEmoticonSelected(app);
        EmoticonActivity editor = Robolectric.buildActivity(EmoticonActivity.class).setup().get();
        // Tab 6 is the last of the seven tabs. The pick is made and returned, but back must
        // discard it.
        choose(editor, R.id.rlayoutOne, 6, 0);
        editor.findViewById(R.id.imgBack).performClick();
        assertTrue(editor.isFinishing());
        assertArrayEquals(before, new AppSettings(app).getEmoticonSelected(app));
    }

    /**
     * Performs one pick. The cell is tapped, the chooser opens for result 200, tab and item are
     * chosen, and the chooser's result is delivered back to the editor.
     */
    private static void choose(EmoticonActivity editor, int cell, int tab, int item) {
        editor.findViewById(cell).performClick();
        ShadowActivity.IntentForResult opened = shadowOf(editor).getNextStartedActivityForResult();
        assertEquals(200, opened.requestCode);
        ChooseEmoticonActivity chooser = Robolectric.buildActivity(ChooseEmoticonActivity.class, opened.intent).setup().get();
        TabLayout tabs = chooser.findViewById(R.id.tabLayout);
        assertEquals(7, tabs.getTabCount());
        tabs.getTabAt(tab).select();
        // Lets the pager settle on the selected tab so its fragment has a laid-out grid.
        ShadowLooper.idleMainLooper();
        ViewPager pager = chooser.findViewById(R.id.viewPager);
        // Gets the grid from the fragment the pager adapter holds at that tab position.
        RecyclerView grid = ((FragmentPagerAdapter) pager.getAdapter()).getItem(tab).getView().findViewById(R.id.recyclerView);
        assertEquals(5, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        View child = grid.getChildAt(item);
        // The touch goes to the centre of the item's cell. A down and an up 50 ms later make a tap
        // that the grid's item listener handles.
        float x = child.getLeft() + child.getWidth() / 2f, y = child.getTop() + child.getHeight() / 2f;
        grid.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        grid.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, x, y, 0));
        // The chooser must set RESULT_OK on the tap. Otherwise the editor would ignore the
        // returned intent.
        assertEquals(Activity.RESULT_OK, shadowOf(chooser).getResultCode());
        shadowOf(editor).receiveResult(opened.intent, Activity.RESULT_OK, shadowOf(chooser).getResultIntent());
    }
}
