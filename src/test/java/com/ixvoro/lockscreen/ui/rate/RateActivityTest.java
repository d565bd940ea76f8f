/*
 * Drives the rating screen through its face row and suggestion card. Opening the screen sets the
 * arg_rate flag, and the five faces are titled from Terrible to Great. Picking a face fills in a
 * hidden card. The fifth face makes the card's button open the store through a market link. A
 * lower face makes it send a feedback mail through a chooser. The second test also covers a device
 * where no app takes the market link, so the web store page is opened instead. Every click goes
 * through the click helper, which idles the looper afterwards.
 */
package com.ixvoro.lockscreen.ui.rate;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.ixvoro.lockscreen.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import app.prefs.BooleanPrefs;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RateActivityTest {

    @Test
    public void openingMarksRatedAndFiveFacesFillTheCardAndOpenTheMarket() {
        RateActivity rate = Robolectric.buildActivity(RateActivity.class).setup().get();
        // The flag is read right after setup, before any face is picked, so opening the screen
        // alone sets it.
        assertTrue(BooleanPrefs.readBoolean(rate, "arg_rate"));
        ViewGroup faces = rate.findViewById(R.id.smile_rating);
        String[] titles = {"Terrible", "Bad", "Okay", "Good", "Great"};
        for (int i = 0; i < titles.length; i++) {
            // Each face is a view group whose second child holds its title.
            assertEquals(titles[i], ((TextView) ((ViewGroup) faces.getChildAt(i)).getChildAt(1)).getText().toString());
        }
        View card = rate.findViewById(R.id.cardRateSuggest);
        assertEquals(View.GONE, card.getVisibility());

        // Child 4 is the fifth face, "Great", which is the five-star path.
        click(faces.getChildAt(4));
        Button button = rate.findViewById(R.id.btnSuggest);
        assertEquals(View.VISIBLE, card.getVisibility());
        assertEquals("Thank you very much!", ((TextView) rate.findViewById(R.id.tvTitleSuggest)).getText().toString());
        assertEquals("Please give us five stars in the store.", ((TextView) rate.findViewById(R.id.tvDetail)).getText().toString());
        assertEquals("Give five stars", button.getText().toString());
        // Index 0 of getCompoundDrawables is the left drawable.
        assertEquals(R.drawable.ic_star, shadowOf(button.getCompoundDrawables()[0]).getCreatedFromResId());
        click(button);
        Intent market = shadowOf(rate).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        // A market-scheme link to the app's own package id.
        assertEquals("market://details?id=com.ixvoro.lockscreen", market.getDataString());
    }

    @Test
    public void belowFiveMailsFeedbackAndFiveWithoutAMarketAppOpensTheWebPage() {
        RateActivity rate = Robolectric.buildActivity(RateActivity.class).setup().get();
        ViewGroup faces = rate.findViewById(R.id.smile_rating);
        Button button = rate.findViewById(R.id.btnSuggest);
        // Child 3 is the fourth face, "Good", so the button sends feedback instead.
        click(faces.getChildAt(3));
        assertEquals("Send", button.getText().toString());
        assertEquals(R.drawable.ic_message, shadowOf(button.getCompoundDrawables()[0]).getCreatedFromResId());
        click(button);
        Intent chooser = shadowOf(rate).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the mail intent in EXTRA_INTENT.
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        // The message/rfc822 type limits the chooser to apps that send mail.
        assertEquals("message/rfc822", mail.getType());
        assertArrayEquals(new String[]{"feedback@mail.example"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
        assertEquals("Feedback Emoticon Lock Screen", mail.getStringExtra(Intent.EXTRA_SUBJECT));

        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=com.ixvoro.lockscreen"));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        // Only the web store link is given an activity that resolves it; the market link has none.
        shadowOf(rate.getPackageManager()).addResolveInfoForIntent(web, browser);
        // With checkActivities on, starting an intent that no activity resolves throws
        // ActivityNotFoundException. The market attempt therefore fails, and the screen has to
        // fall back to the web link.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        click(faces.getChildAt(4));
        click(button);
        assertEquals(web.getDataString(), shadowOf(rate).getNextStartedActivity().getDataString());
        // Only one start was recorded, so the failed market attempt left no started intent behind.
        assertNull(shadowOf(rate).getNextStartedActivity());
    }

    // idles after the click: butterknife re-enables clicks (for every later test too) on a main-looper post
    private static void click(View view) {
        view.performClick();
        ShadowLooper.idleMainLooper();
    }
}
