/*
 * Lets the user choose an image for each slot of the lock view and save the choices. initView
 * attaches the presenter, then builds the screen from AppSettings: the background image, the
 * highlight mode and the current emoticon array. Tapping a slot asks the presenter to open the
 * chooser. A returned pick comes back through setEmoticon, which updates both the lock view and
 * the emoticons array. The right header button writes that array to settings before leaving, while
 * the back button leaves without calling setEmoticons.
 */
package com.ixvoro.lockscreen.ui.emoticon;

import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.ixvoro.lockscreen.R;
import com.ixvoro.lockscreen.ui.base.BaseActivity;
import com.ixvoro.lockscreen.ui.base.BasePresenter;
import com.ixvoro.lockscreen.view.customView.LockView;
import com.ixvoro.lockscreen.view.item.Header;
import com.bumptech.glide.Glide;
import app.lockscreen.AppSettings;
import app.lockscreen.NetworkUtils;

public class EmoticonActivity extends BaseActivity implements EmoticonView {

    @BindView(R.id.imgContent)
    ImageView mImgContent;

    @BindView(R.id.llAds)
    LinearLayout mLlAds;

    @BindView(R.id.tvGuide)
    TextView mTvGuide;

    @BindView(R.id.lockView)
    LockView mLockView;

    @BindView(R.id.header)
    Header mHeader;

    /**
     * Assigned only in createPresenter, and initView and the slot listener both use it, so
     * createPresenter must run before initView.
     */
    private EmoticonPresenter presenter;

    private AppSettings settings;

    /**
     * Working copy of the selected emoticons: setupViews fills it, setEmoticon edits it, and only
     * the right header click saves it.
     */
    private String[] emoticons;

    /**
     * -1: initial state
     * <p>
     * 0: no network when the screen was set up
     * <p>
     * 1: network became available afterwards
     */
    private int adState = -1;

    /**
     * Moves adState from 0 to 1 once a connection appears; when adState is -1 or 1 it changes
     * nothing.
     */
    private void updateAdState() {
        if (adState == 0) { // network was unavailable at setup
            if (NetworkUtils.isNetworkAvailable(this)) {
                adState = 1;
            }
        }
    }

    private void setupHeaderListener() {
        mHeader.setHeaderClickListener(new Header.SimpleHeaderClickListener() {
            @Override
            public void onBackClick() {
                onBackPressed();
            }

            @Override
            public void onRightClick() {
                settings.setEmoticons(emoticons);
                onBackPressed();
            }
        });
    }

    private void setupLockViewListener() {
        mLockView.setOnClickImageListener(new LockView.OnLockInputAdapter() {
            @Override
            public void onDigit(int position) {
                presenter.openChooser(position);
            }
        });
    }

    /**
     * Records 0 only while the state is still -1, so a later call cannot reset a state that has
     * already reached 1. The ads layout is hidden whatever the network state is.
     */
    private void setupAds() {
        // no network connection
        if (!NetworkUtils.isNetworkAvailable(this) && adState == -1) {
            adState = 0;
        }
        mLlAds.setVisibility(View.GONE);
    }

    private void setupViews() {
        mTvGuide.setShadowLayer(0.2F, 1, 1, Color.BLACK);
        mTvGuide.setTypeface(Typeface.createFromAsset(getContext().getAssets(), "fonts/font_1.ttf"));

        // Keeps an existing settings instance and creates one only when none exists yet.
        if (settings == null) {
            settings = new AppSettings(this);
        }

        // Background image
        String uri = settings.getPathBackground();

        // If the stored background cannot be loaded, image_error is shown instead.
        Glide.with(this)
                .load(Uri.parse(uri))
                .error(R.drawable.image_error)
                .into(mImgContent);

        // Slots are highlighted only when the background-emoticon option is off.
        mLockView.setLayoutsHighlighted(!settings.isShowBackgroundEmoticon());

        // Load image
        emoticons = settings.getEmoticonSelected(this);
        mLockView.loadImages(emoticons);
    }

    @Override
    public void onNetworkChanged() {
        updateAdState();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_emoticon;
    }

    @Override
    public BasePresenter createPresenter() {
        presenter = new EmoticonPresenter();
        return presenter;
    }

    @Override
    public void initView(Bundle bundle, Bundle savedInstanceState) {
        // The presenter needs this view before the lock listener set below can call openChooser.
        presenter.attachView(this);

        setupAds();

        setupViews();

        setupLockViewListener();

        setupHeaderListener();

    }

    @Override
    public void setEmoticon(int position, String emoticon) {
        mLockView.loadImage(emoticon, position);
        // The position must fall inside the array loaded by setupViews. The change stays in memory
        // until the right header button saves it.
        emoticons[position] = emoticon;
    }

    @Override
    protected void onResume() {
        super.onResume();

        updateAdState();
    }
}
