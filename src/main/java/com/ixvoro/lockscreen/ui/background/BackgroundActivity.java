/*
 * Shows the bundled backgrounds listed in array_background as a three-column grid and saves the
 * tapped one as the lock screen background. A tap turns the entry into an asset URI, stores it
 * through AppSettings and closes the screen. The camera and gallery buttons hand off to
 * BackgroundPresenter, which gets its activity results through BaseActivity.onActivityResult.
 * adState goes from -1 to 0 when setup finds no network, and from 0 to 1 once a connection is seen
 * on resume or on a connectivity broadcast.
 */
package com.ixvoro.lockscreen.ui.background;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import app.lockscreen.AppSettings;
import app.lockscreen.NetworkUtils;

import com.ixvoro.lockscreen.R;
import com.ixvoro.lockscreen.ui.base.BaseActivity;
import com.ixvoro.lockscreen.ui.base.BasePresenter;
import com.ixvoro.lockscreen.view.item.Header;
import com.ixvoro.lockscreen.view.item.RecyclerItemClickListener;
import com.bumptech.glide.Glide;

public class BackgroundActivity extends BaseActivity implements BackgroundView {
    private BackgroundPresenter backgroundPresenter;
    private String[] backgroundFiles;
    /**
     * -1 before setup, 0 when setup ran offline, 1 after a connection followed; no other values
     * are assigned.
     */
    private int adState = -1;

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.imgContent)
    ImageView mImgContent;
    @BindView(R.id.header)
    Header mHeader;
    @BindView(R.id.llAds)
    LinearLayout mLlAds;

    private void enableAdsIfConnected() {
        // Only the 0 to 1 step happens here, so a screen that started online stays at -1.
        if (adState == 0 && NetworkUtils.isNetworkAvailable(this)) {
            adState = 1;
        }
    }

    private void setupHeader() {
        mHeader.setHeaderClickListener(new Header.SimpleHeaderClickListener() {
            @Override
            public void onBackClick() {
                onBackPressed();
            }
        });
    }

    private void setupAds() {
        if (!NetworkUtils.isNetworkAvailable(this) && adState == -1) {
            adState = 0;
        }
        // The ad container is hidden whatever adState holds.
        mLlAds.setVisibility(View.GONE);
    }

    private void setupRecycler() {
        // Must be the same array BackgroundAdapter reads, or a tapped position would pick a
        // different file than the one shown in that cell.
        backgroundFiles = getResources().getStringArray(R.array.array_background);
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));

        BackgroundAdapter adapter = new BackgroundAdapter(this);
        mRecyclerView.setAdapter(adapter);

        mRecyclerView.addOnItemTouchListener(new RecyclerItemClickListener(this, mRecyclerView, new RecyclerItemClickListener.SimpleOnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                String newBackground = "file:///android_asset/" + backgroundFiles[position];
                new AppSettings(BackgroundActivity.this).setPathBackground(newBackground);
                closeScreen();
            }
        }));
    }

    @Override
    public void onNetworkChanged() {
        enableAdsIfConnected();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_background;
    }

    @Override
    public BasePresenter createPresenter() {
        // Also kept in a typed field, because BaseActivity holds the presenter only as
        // BasePresenter and the button handlers need BackgroundPresenter methods.
        backgroundPresenter = new BackgroundPresenter();
        return backgroundPresenter;
    }

    @OnClick(R.id.btnCamera)
    void clickCamera() {
        backgroundPresenter.onCameraClicked();
    }

    @OnClick(R.id.btnPick)
    void clickPickPhoto() {
        backgroundPresenter.openGallery();
    }

    @Override
    public void initView(Bundle bundle, Bundle savedInstanceState) {
        // Attaches first: the presenter builds its permission helper here, and every later
        // presenter call goes through this view.
        backgroundPresenter.attachView(this);

        setupAds();
        setupRecycler();
        Glide.with(this).load(R.drawable.image_error).into(mImgContent);
        setupHeader();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 2 retries, and only when the permission is now granted; a denial
        // leaves the camera closed.
        if (requestCode == 2) {
            if (backgroundPresenter.hasCameraPermission()) {
                backgroundPresenter.onCameraClicked();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        enableAdsIfConnected();
    }
}
