/*
 * Supplies the cells of the background picker grid: each cell shows one bundled asset from
 * array_background, loaded by Glide. Cells are sized in ThumbnailHolder from the screen width so
 * three fit across in a 3:4 portrait shape.
 */
package com.ixvoro.lockscreen.ui.background;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.lockscreen.DisplayUtils;

import com.ixvoro.lockscreen.R;
import com.bumptech.glide.Glide;

public class BackgroundAdapter extends RecyclerView.Adapter<BackgroundAdapter.ThumbnailHolder> {
    private Context context;
    private String[] backgrounds;

    BackgroundAdapter(Context context) {
        this.context = context;
        backgrounds = context.getResources().getStringArray(R.array.array_background);
    }

    @Override
    public int getItemCount() {
        // A missing array yields an empty grid instead of a crash.
        return backgrounds == null ? 0 : backgrounds.length;
    }

    @Override
    public void onBindViewHolder(ThumbnailHolder thumbnailHolder, final int position) {
        if (backgrounds != null && backgrounds.length > 0) {
            thumbnailHolder.bindImage(backgrounds[position]);
        }
    }

    @Override
    public ThumbnailHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        return new ThumbnailHolder(inflater.inflate(R.layout.item_background, parent, false));
    }

    class ThumbnailHolder extends RecyclerView.ViewHolder {
        private final ImageView imageView;

        ThumbnailHolder(View view) {
            super(view);
            imageView = view.findViewById(R.id.imgView);
            // The cast requires imgView's parent in item_background to be a LinearLayout; any
            // other parent makes the holder throw ClassCastException.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) imageView.getLayoutParams();
            // Integer math from left to right: a 1080-pixel-wide screen gives 1080 / 3 = 360, then
            // 360 * 4 = 1440, then 1440 / 3 = 480, so each cell is a third of the width and four
            // thirds as tall.
            params.height = DisplayUtils.getScreenWidth(context) / 3 * 4 / 3;
            imageView.setLayoutParams(params);
        }

        void bindImage(String path) {
            // Same prefix as the activity's tap handler, so the image shown and the background
            // stored match.
            String drawablePath = "file:///android_asset/" + path;
            Glide.with(context).load(drawablePath).into(imageView);
        }
    }
}
