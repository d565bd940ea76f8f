/*
 * Exercises the settings hub. On creation it draws the lock-screen preview from AppSettings. Each
 * option click first shows an ad dialog and starts its screen only after a delay. When a code is
 * saved, protected options go to ConfirmPasswordActivity with an arg_open_action index; turning
 * off confirmation frees only some of them. Other tests cover the offline path, the Header view's
 * layout attributes and the one-second click throttle. Every click is preceded by a one-second
 * idle and followed by a three-second idle, because both the throttle and the ad delay run on the
 * clock that the looper moves.
 */
package com.ixvoro.lockscreen.ui.setting;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.ixvoro.lockscreen.R;
import com.ixvoro.lockscreen.ui.background.BackgroundActivity;
import com.ixvoro.lockscreen.ui.confirm.ConfirmPasswordActivity;
import com.ixvoro.lockscreen.ui.editView.WidgetViewActivity;
import com.ixvoro.lockscreen.ui.emoticon.EmoticonActivity;
import com.ixvoro.lockscreen.ui.option.OptionActivity;
import com.ixvoro.lockscreen.ui.preview.PreviewActivity;
import com.ixvoro.lockscreen.ui.set_pass.SetPasswordActivity;
import com.ixvoro.lockscreen.view.item.Header;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Date;

import app.lockscreen.AppSettings;

import static java.util.concurrent.TimeUnit.MILLISECONDS;
import static java.util.concurrent.TimeUnit.SECONDS;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowLooper.idleMainLooper;

// The app's click throttles read System.currentTimeMillis: instrumenting its classes makes that
// the clock that idleMainLooper moves (it starts near 0, so a second passes before a first click).
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.ixvoro.lockscreen")
public class SettingActivityTest {

    /**
     * Waits a second so the throttle accepts the click, then clicks and waits three seconds for
     * the delayed start. It returns the started class name followed by arg_open_action. For
     * example, a confirm screen opened for the widget option gives the ConfirmPasswordActivity
     * name followed by 1.
     */
    private static String open(SettingActivity settings, int viewId) {
        idleMainLooper(1, SECONDS);
        settings.findViewById(viewId).performClick();
        idleMainLooper(3, SECONDS);
        Intent next = shadowOf(settings).getNextStartedActivity();
        // getIntExtra defaults to -1, so a screen opened without the extra shows up as its name
        // followed by -1.
        return next.getComponent().getClassName() + next.getIntExtra("arg_open_action", -1);
    }

    @Test
    public void hubShowsTheSavedLockScreenAndEachOptionOpensItsScreenAfterTheAd() {
        AppSettings prefs = new AppSettings(RuntimeEnvironment.getApplication());
        // Font 3 is expected to load from the asset fonts/font_3.ttf.
        prefs.setFonts(3);
        prefs.setTextColor(Color.YELLOW);
        prefs.setTextColorShadow(Color.RED);
        prefs.setRadiusShadow(4f);
        prefs.setOpacity(0.5f);
        prefs.setWellCome("Hi");
        // Only the ", " + today ending of the date text is compared; the weekday part before the
        // comma is not checked.
        String today = new SimpleDateFormat("d MMM yyyy").format(new Date());
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();

        TextView time = settings.findViewById(R.id.tvTime);
        assertTrue(time.getText().toString().matches("\\d\\d:\\d\\d"));
        assertTrue(((TextView) settings.findViewById(R.id.tvDate)).getText().toString().endsWith(", " + today));
        // The shadow reports the asset path that the typeface was created from as its family name.
        assertEquals("fonts/font_3.ttf", shadowOf(time.getTypeface()).getFontDescription().getFamilyName());
        assertEquals(Color.YELLOW, time.getCurrentTextColor());
        assertEquals(Color.RED, time.getShadowColor());
        assertEquals(4f, time.getShadowRadius(), 0f);
        assertEquals(0.5f, time.getAlpha(), 0f);
        assertEquals("Hi", ((TextView) settings.findViewById(R.id.tvWelcome)).getText().toString());
        // With no code saved, only the set button is shown and the delete button is hidden.
        assertEquals(View.VISIBLE, settings.findViewById(R.id.btnSetPass).getVisibility());
        assertEquals(View.GONE, settings.findViewById(R.id.btnDeletePass).getVisibility());

        // The two arrays run in parallel: the view at index i should open the screen at index i.
        int[] views = {R.id.imgNext, R.id.llEditView, R.id.llEmoji, R.id.llBackground, R.id.tvPreview, R.id.btnSetPass};
        Class<?>[] screens = {OptionActivity.class, WidgetViewActivity.class, EmoticonActivity.class,
                BackgroundActivity.class, PreviewActivity.class, SetPasswordActivity.class};
        for (int i = 0; i < views.length; i++) {
            idleMainLooper(1, SECONDS);
            settings.findViewById(views[i]).performClick();
            // Right after the click the ad dialog is up and nothing has started yet; the screen
            // starts only once the three-second idle has passed.
            assertTrue(ShadowDialog.getLatestDialog().isShowing());
            assertNull(shadowOf(settings).getNextStartedActivity());
            idleMainLooper(3, SECONDS);
            assertEquals(screens[i].getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void withAPasswordTheProtectedOptionsAskForItFirst() {
        AppSettings prefs = new AppSettings(RuntimeEnvironment.getApplication());
        // The code is saved before the hub is created, so the hub hides the set button and shows
        // change and delete.
        prefs.setLockScreen("3091");
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertEquals(View.GONE, settings.findViewById(R.id.btnSetPass).getVisibility());
        assertEquals(View.VISIBLE, settings.findViewById(R.id.btnChangePass).getVisibility());
        assertEquals(View.VISIBLE, settings.findViewById(R.id.btnDeletePass).getVisibility());

        String confirm = ConfirmPasswordActivity.class.getName();
        // index = arg_open_action: option, widget, emoticon, background, change, delete
        int[] views = {R.id.imgNext, R.id.llEditView, R.id.llEmoji, R.id.llBackground, R.id.btnChangePass, R.id.btnDeletePass};
        for (int action = 0; action < views.length; action++) {
            assertEquals(confirm + action, open(settings, views[action]));
        }
        // The preview never asks for the code, and it gets no action extra.
        assertEquals(PreviewActivity.class.getName() + -1, open(settings, R.id.tvPreview));

        // The same hub is still in use, so the flag counts only if it is read at click time.
        prefs.setEnableConfirmPass(false);
        assertEquals(OptionActivity.class.getName() + -1, open(settings, R.id.imgNext));
        assertEquals(WidgetViewActivity.class.getName() + -1, open(settings, R.id.llEditView));
        assertEquals(BackgroundActivity.class.getName() + -1, open(settings, R.id.llBackground));
        // With confirmation off, the emoticon, change and delete options still ask for the code,
        // with actions 2, 4 and 5.
        assertEquals(confirm + 2, open(settings, R.id.llEmoji));
        assertEquals(confirm + 4, open(settings, R.id.btnChangePass));
        assertEquals(confirm + 5, open(settings, R.id.btnDeletePass));
    }

    @Test
    public void offlineAnOptionStillOpensItsScreenWhenNoAdCanLoad() {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // A null active network means there is no connection.
        shadowOf((ConnectivityManager) settings.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        // the preloaded ad still shows; the load after it fails
        assertEquals(WidgetViewActivity.class.getName() + -1, open(settings, R.id.llEditView));
        // No ad could load after the first click, so this checks that the no-ad path also starts
        // its screen.
        assertEquals(BackgroundActivity.class.getName() + -1, open(settings, R.id.llBackground));
    }

    @Test
    public void aHeaderShowsTheLeftTextThatItsLayoutGives() {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // The attribute set supplies the custom showLeftText and leftText attributes, which the
        // Header constructor reads.
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.showLeftText, "true").addAttribute(R.attr.leftText, "Cancel").build();
        TextView left = new Header(settings, attrs).findViewById(R.id.tvLeft);
        assertEquals(View.VISIBLE, left.getVisibility());
        assertEquals("Cancel", left.getText().toString());
    }

    @Test
    public void aClickWithinASecondOfTheLastAcceptedOneIsDropped() {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        idleMainLooper(1, SECONDS);
        // This click is accepted, and it starts the widget screen's delayed start.
        settings.findViewById(R.id.llEditView).performClick();
        idleMainLooper(800, MILLISECONDS);
        // This click comes 800 ms after the accepted one, under a second, so it is dropped and the
        // preview never opens.
        settings.findViewById(R.id.tvPreview).performClick();
        idleMainLooper(200, MILLISECONDS);
        // a second after the accepted click: accepted, its action replaces the pending one
        settings.findViewById(R.id.llBackground).performClick();
        idleMainLooper(4, SECONDS);
        assertEquals(BackgroundActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        // Only one screen starts, so the widget screen's pending start never fires.
        assertNull(shadowOf(settings).getNextStartedActivity());
    }
}
