/*
 * Carries out the rating screen's actions through the attached view's activity and context, so
 * attachView must run before openMarket or sendFeedbackEmail.
 */
package com.ixvoro.lockscreen.ui.rate;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import com.ixvoro.lockscreen.R;

public class RatePresenterImpl implements RatePresenter {
    private RateView view;

    @Override
    public void openMarket() {
        // Built from this app's own package name, so the listing opened is always this app's.
        Uri uri = Uri.parse("market://details?id=" + view.getContext().getPackageName());
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        // NO_HISTORY keeps the store screen out of the back stack once left, and NEW_DOCUMENT with
        // MULTIPLE_TASK opens it as a task of its own.
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_MULTIPLE_TASK | Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
        try {
            view.getActivity().startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // Reached when no installed app handles the market scheme, so the same listing is
            // opened as a web page by package name.
            view.getActivity().startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id=" + view.getContext().getPackageName())));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

    @Override
    public void sendFeedbackEmail() {
        final String title = view.getActivity().getString(R.string.feed_back) + " " + view.getActivity().getString(R.string.app_name);
        Intent emailIntent;
        // Below API 26, SENDTO with a mailto URI carries the address. From 26 on, SEND with the
        // message/rfc822 type and the address in EXTRA_EMAIL is used.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            Uri uri = Uri.fromParts("mailto", "feedback@mail.example", null);
            emailIntent = new Intent(Intent.ACTION_SENDTO, uri);
        } else {
            emailIntent = new Intent(Intent.ACTION_SEND);
            emailIntent.setType("message/rfc822");
            emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{"feedback@mail.example"});
        }
        // The subject is the feedback label, a space and the app name, and the body starts with
        // the feedback label and a colon.
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, title);
        emailIntent.putExtra(Intent.EXTRA_TEXT, view.getActivity().getString(R.string.feed_back) + ":");
        try {
            // Wrapped in a chooser titled with the recipient; if nothing can handle it, the
            // exception is caught and nothing happens.
            view.getActivity().startActivity(Intent.createChooser(emailIntent, view.getActivity().getString(R.string.send_email_to) + " feedback@mail.example"));
        } catch (ActivityNotFoundException ignored) {

        }
    }

    @Override
    public void attachView(RateView view) {
        this.view = view;
    }
}
