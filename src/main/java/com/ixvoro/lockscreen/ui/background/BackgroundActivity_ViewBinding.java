/*
 * Connects the activity_background layout to BackgroundActivity: ButterKnife.bind(this) in
 * BaseActivity builds it, which fills the activity's four view fields and routes the camera and
 * pick buttons to clickCamera and clickPickPhoto. unbind reverses each assignment and may run only
 * once.
 */
package com.ixvoro.lockscreen.ui.background;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvoro.lockscreen.R;
import com.ixvoro.lockscreen.view.item.Header;

public class BackgroundActivity_ViewBinding implements Unbinder {
    private BackgroundActivity target;

    private View btnPickView;
    private View btnCameraView;

    public BackgroundActivity_ViewBinding(final BackgroundActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType fails with the quoted field description when the id is missing or
        // the view has another type, so layout ids and field types must stay in step.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mImgContent = Utils.findRequiredViewAsType(source, R.id.imgContent, "field 'mImgContent'", ImageView.class);
        target.mHeader = Utils.findRequiredViewAsType(source, R.id.header, "field 'mHeader'", Header.class);
        target.mLlAds = Utils.findRequiredViewAsType(source, R.id.llAds, "field 'mLlAds'", LinearLayout.class);

        btnPickView = Utils.findRequiredView(source, R.id.btnPick, "method 'clickPickPhoto'");
        // DebouncingOnClickListener drops a second tap that arrives before the first is handled,
        // so a quick double tap does not open the gallery twice.
        btnPickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickPickPhoto();
            }
        });


        btnCameraView = Utils.findRequiredView(source, R.id.btnCamera, "method 'clickCamera'");
        btnCameraView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickCamera();
            }
        });
    }

    @Override
    public void unbind() {
        BackgroundActivity target = this.target;
        // A second unbind throws, since target is cleared on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.mImgContent = null;
        target.mHeader = null;
        target.mLlAds = null;

        // Listeners are removed because they reference the activity; left in place, the views
        // would keep it reachable.
        btnPickView.setOnClickListener(null);
        btnPickView = null;

        btnCameraView.setOnClickListener(null);
        btnCameraView = null;
    }
}
