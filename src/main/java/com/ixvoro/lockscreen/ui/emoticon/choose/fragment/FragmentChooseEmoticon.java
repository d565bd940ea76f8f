/*
 * Shows one category of emoticons as a five-column grid and reports a tap to the hosting chooser
 * activity. initView reads the category from the arguments, and loadEmoticons picks the matching
 * string array of asset paths. setupRecyclerView then builds the grid and its tap handling around
 * that array.
 */
package com.ixvoro.lockscreen.ui.emoticon.choose.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ixvoro.lockscreen.R;
import com.ixvoro.lockscreen.ui.base.BaseFragment;
import com.ixvoro.lockscreen.ui.emoticon.choose.ChooseEmoticonActivity;
import com.ixvoro.lockscreen.view.item.RecyclerItemClickListener;

public class FragmentChooseEmoticon extends BaseFragment {
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    private int category;
    private String[] emoticons;

    private void loadEmoticons() {
        // The case order follows the activity's tab icons. A value outside 0 to 6 leaves emoticons
        // null, which the grid adapter shows as an empty grid.
        switch (category) {
            case 0:
                emoticons = getResources().getStringArray(R.array.arrayEmoticon);
                break;
            case 1:
                emoticons = getResources().getStringArray(R.array.arrayAnimal);
                break;
            case 2:
                emoticons = getResources().getStringArray(R.array.arrayPokemon);
                break;
            case 3:
                emoticons = getResources().getStringArray(R.array.arrayCountry);
                break;
            case 4:
                emoticons = getResources().getStringArray(R.array.arrayHeart);
                break;
            case 5:
                emoticons = getResources().getStringArray(R.array.arraySnowMan);
                break;
            case 6:
                emoticons = getResources().getStringArray(R.array.arrayMore);
                break;
        }

        // Runs after the switch so that the adapter and the click handler see the loaded array.
        setupRecyclerView();
    }

    public static FragmentChooseEmoticon newInstance(Bundle bundle) {
        FragmentChooseEmoticon fragmentChooseEmoticon = new FragmentChooseEmoticon();
        // A null bundle sets no arguments at all.
        if (bundle != null) {
            fragmentChooseEmoticon.setArguments(bundle);
        }
        return fragmentChooseEmoticon;
    }

    private void setupRecyclerView() {
        // A span count of 5 puts five emoticons in each row.
        mRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 5));
        EmoticonGridAdapter adapter = new EmoticonGridAdapter(getActivity(), emoticons);
        mRecyclerView.setAdapter(adapter);

        // The tap reads the same array the adapter shows, so position picks the emoticon of the
        // tapped cell.
        mRecyclerView.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), mRecyclerView, new RecyclerItemClickListener.SimpleOnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Skips the tap when the fragment is detached or hosted elsewhere; returnResult
                // also finishes the activity.
                if (getActivity() != null && getActivity() instanceof ChooseEmoticonActivity) {
                    ((ChooseEmoticonActivity) getActivity()).returnResult(emoticons[position]);
                }
            }

        }));

        // Refreshes the grid once the adapter is set.
        adapter.notifyDataSetChanged();
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_choose_emoticon;
    }

    @Override
    public void initView(View rootView, Bundle bundle, Bundle savedInstanceState) {
        if (bundle != null) {
            // Without arguments the category stays 0.
            this.category = bundle.getInt("arg_position");
        }

        loadEmoticons();

    }


}
