/*
 * Robolectric tests for the widget editor screen, which restyles the lock-screen clock preview as
 * each control changes and writes the settings only when the right-hand button is pressed. The
 * tests build the activity directly or from the intent that the settings hub started, drive the
 * real views, and then read the stored values back through a fresh AppSettings over the same
 * application. The pick helper opens a colour dialog, touches its wheel, records the colour it
 * reports and closes the dialog with the chosen button, so the caller can compare that colour with
 * the preview and with the saved settings.
 */
package com.ixvoro.lockscreen.ui.editView;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;
import android.widget.*;

import com.ixvoro.lockscreen.R;
import com.ixvoro.lockscreen.ui.setting.SettingActivity;
import com.ixvoro.lockscreen.view.customView.ColorsPickerView;
import com.jaredrummler.materialspinner.MaterialSpinner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.*;

import java.util.concurrent.TimeUnit;

import app.lockscreen.AppSettings;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WidgetViewActivityTest {

    @Test
    public void editsShowOnTheClockAndTheRightButtonSavesThem() {
        // Reads and writes the same stored preferences as the activity, so values saved by the
        // editor show up here without any reload.
        AppSettings settings = new AppSettings(RuntimeEnvironment.getApplication());
        SettingActivity hub = Robolectric.buildActivity(SettingActivity.class).setup().get();
        hub.findViewById(R.id.llEditView).performClick();
        // Advances the main looper 3.1 seconds so that any start the hub posts with a delay has
        // run before its started intent is read.
        ShadowLooper.idleMainLooper(3100, TimeUnit.MILLISECONDS);
        WidgetViewActivity editor = Robolectric.buildActivity(WidgetViewActivity.class,
                shadowOf(hub).getNextStartedActivity()).setup().get();
        TextView clock = editor.findViewById(R.id.tvTime);

        MaterialSpinner fonts = editor.findViewById(R.id.spinner);
        // Eight font choices. Choosing position 2 selects font_4.ttf and saves 4, so the stored
        // font number is the list position plus two.
        assertEquals(8, fonts.getItems().size());
        fonts.expand();
        fonts.getListView().performItemClick(null, 2, 2);
        assertEquals("fonts/font_4.ttf", shadowOf(clock.getTypeface()).getFontDescription().getFamilyName());
        ((EditText) editor.findViewById(R.id.edtWelcome)).setText("Hello lock");
        assertEquals("Hello lock", ((TextView) editor.findViewById(R.id.tvWelcome)).getText().toString());
        // Text colour comes from the preview-colour frame and shadow colour from the select-colour
        // image, each confirmed with the positive button.
        int text = pick(editor.findViewById(R.id.frPreviewColor), R.id.btn_positive);
        int shadow = pick(editor.findViewById(R.id.imgSelectColor), R.id.btn_positive);
        // White is the default text colour, so this shows that the picked colour was really
        // applied.
        assertNotEquals(Color.WHITE, text);
        assertEquals(text, clock.getCurrentTextColor());
        assertEquals(shadow, clock.getShadowColor());
        ((SeekBar) editor.findViewById(R.id.seekBarOpacity)).setProgress(40);
        ((SeekBar) editor.findViewById(R.id.seekBarShadow)).setProgress(50);
        ((SeekBar) editor.findViewById(R.id.seekBarBlur)).setProgress(7);
        // Opacity progress 40 gives alpha 0.4, that is progress / 100.
        assertEquals(0.4f, clock.getAlpha(), 0.001f);
        // Shadow progress 50 gives radius 5.0, that is progress / 10. Blur is checked only by its
        // label.
        assertEquals(5.0f, clock.getShadowRadius(), 0.001f);
        assertEquals("Blur: 7", ((TextView) editor.findViewById(R.id.tvBlur)).getText().toString());

        // The right-hand button saves every edit and finishes the activity. The checks below read
        // the stored values back.
        editor.findViewById(R.id.tvRight).performClick();
        assertEquals(4, settings.getFonts());
        assertEquals("Hello lock", settings.getWellCome());
        assertEquals(text, settings.getTextColor());
        assertEquals(shadow, settings.getTextColorShadow());
        assertEquals(0.4f, settings.getOpacity(), 0.001f);
        assertEquals(5.0f, settings.getRadiusShadow(), 0.001f);
        assertTrue(editor.isFinishing());
    }

    @Test
    public void welcomeTakesAtMostTwentyCharacters() {
        WidgetViewActivity editor = Robolectric.buildActivity(WidgetViewActivity.class).setup().get();
        EditText welcome = editor.findViewById(R.id.edtWelcome);
        // Twenty-six letters go in and only the first twenty are kept, in both the box and the
        // preview.
        welcome.setText("abcdefghijklmnopqrstuvwxyz");
        assertEquals("abcdefghijklmnopqrst", welcome.getText().toString());
        assertEquals("abcdefghijklmnopqrst", ((TextView) editor.findViewById(R.id.tvWelcome)).getText().toString());
    }

    @Test
    public void cancelAppliesNoColourAndBackSavesNothing() {
        AppSettings settings = new AppSettings(RuntimeEnvironment.getApplication());
        WidgetViewActivity editor = Robolectric.buildActivity(WidgetViewActivity.class).setup().get();
        // Cancelling the dialog must leave the text colour at its default of white, even though
        // the wheel was touched.
        pick(editor.findViewById(R.id.imgChangeColor), R.id.btn_negative);
        assertEquals(Color.WHITE, ((TextView) editor.findViewById(R.id.tvTime)).getCurrentTextColor());
        ((EditText) editor.findViewById(R.id.edtWelcome)).setText("Changed");
        // Back finishes without saving, so the stored welcome and colour keep their defaults.
        editor.findViewById(R.id.imgBack).performClick();
        assertTrue(editor.isFinishing());
        assertEquals("Welcome!", settings.getWellCome());
        assertEquals(Color.WHITE, settings.getTextColor());
    }

    @Test
    public void theColourWheelDrawsItsRingsForItsNewSize() {
        ColorsPickerView wheel = new ColorsPickerView(RuntimeEnvironment.getApplication(), null);
        // Laying the view out at 200 and then at 400 checks that the rings are rebuilt for the new
        // size rather than kept at the first one.
        wheel.layout(0, 0, 200, 200);
        wheel.layout(0, 0, 400, 400);
        Canvas canvas = new Canvas(Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888));
        wheel.draw(canvas);
        // The first drawn path is the left half ring. Its bounds span x 24 to 200 and y 24 to 376,
        // that is a radius of 176 about the centre (200, 200).
        RectF leftRing = new RectF();
        ((ShadowLegacyCanvas) Shadow.extract(canvas)).getDrawnPath(0).computeBounds(leftRing, true);
        // width 400: outer radius 176 about the centre (200, 200)
        assertEquals(new RectF(24, 24, 200, 376), leftRing);
    }

    /**
     * Opens a colour dialog, touches its wheel and returns the colour the wheel reports before the
     * dialog is closed with the given button.
     */
    private static int pick(View opener, int button) {
        opener.performClick();
        // Lets the posted click work and the dialog show before the latest dialog is looked up.
        ShadowLooper.idleMainLooper();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ColorsPickerView wheel = dialog.findViewById(R.id.colorPickerView);
        // Touches at a quarter of the width and half the height, which lies on the wheel to the
        // left of its centre.
        wheel.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, wheel.getWidth() / 4f, wheel.getHeight() / 2f, 0));
        int colour = wheel.getColor();
        dialog.findViewById(button).performClick();
        // Lets the dialog's button handler run before the caller checks the preview.
        ShadowLooper.idleMainLooper();
        return colour;
    }
}
