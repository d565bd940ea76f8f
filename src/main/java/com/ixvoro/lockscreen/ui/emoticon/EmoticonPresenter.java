/*
 * Opens the chooser for a tapped slot and passes the chosen emoticon back to the view. openChooser
 * starts the chooser with request code 200 and the slot position. onActivityResult accepts only
 * that code together with RESULT_OK, and forwards the position and name to the view.
 */
package com.ixvoro.lockscreen.ui.emoticon;

import android.app.Activity;
import android.content.Intent;

import com.ixvoro.lockscreen.R;
import com.ixvoro.lockscreen.ui.base.BasePresenter;
import com.ixvoro.lockscreen.ui.emoticon.choose.ChooseEmoticonActivity;

public class EmoticonPresenter implements BasePresenter<EmoticonView> {

    private EmoticonView view;


    private long lastClickTime;

    /**
     * Rejects calls that come within 1000 ms of the last accepted one: if a call at 5000 is
     * accepted, one at 5600 is rejected and one at 6100 is accepted. Only accepted calls move
     * lastClickTime.
     */
    private boolean isRapidClick() {
        if (System.currentTimeMillis() - lastClickTime < 1000L) {
            return true;
        }
        lastClickTime = System.currentTimeMillis();
        return false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 200 && resultCode == Activity.RESULT_OK) {
            // These keys must match the ones written by ChooseEmoticonActivity.returnResult; a
            // missing position falls back to slot 0.
            int position = data.getIntExtra("arg_position", 0);
            String name = data.getStringExtra("key_name_emoji");
            view.setEmoticon(position, name);
        }
    }

    public void attachView(EmoticonView view) {
        this.view = view;
    }

    public void openChooser(int position) {
        if (isRapidClick()) {
            return;
        }

        Intent intent = new Intent(view.getContext(), ChooseEmoticonActivity.class);
        intent.putExtra("arg_position", position);
        view.getActivity().startActivityForResult(intent, 200);
        view.getActivity().overridePendingTransition(R.anim.dialog_in, R.anim.translate_still);
    }
}
