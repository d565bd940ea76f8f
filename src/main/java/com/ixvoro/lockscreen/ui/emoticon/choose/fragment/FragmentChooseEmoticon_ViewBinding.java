/*
 * Binds the fragment's recycler view by id from the inflated root. It throws an exception naming
 * the field if the view is missing or is not a RecyclerView. The field must stay non-private for
 * this direct assignment.
 */
package com.ixvoro.lockscreen.ui.emoticon.choose.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvoro.lockscreen.R;

public class FragmentChooseEmoticon_ViewBinding implements Unbinder {
    private FragmentChooseEmoticon target;

    public FragmentChooseEmoticon_ViewBinding(FragmentChooseEmoticon target, View source) {
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {

    }
}
