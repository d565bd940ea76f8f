/*
 * Shows a grid of emoticon images, one cell per asset path in the given array, and loads each
 * image from the app's assets with Glide.
 */
package com.ixvoro.lockscreen.ui.emoticon.choose.fragment;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvoro.lockscreen.R;
import com.bumptech.glide.Glide;

public class EmoticonGridAdapter extends RecyclerView.Adapter<EmoticonGridAdapter.EmoticonViewHolder> {

    private String[] emoticons;
    private Context context;

    EmoticonGridAdapter(Context context, String[] emoticons) {
        this.context = context;
        this.emoticons = emoticons;
    }

    @Override
    public int getItemCount() {
        // A null array gives an empty grid rather than an exception.
        return emoticons != null ? emoticons.length : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Defers to the base class, so every cell shares one view type.
        return super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(EmoticonViewHolder holder, int position) {
        if (emoticons != null && emoticons.length > 0) {
            String pathAsset = "file:///android_asset/" + emoticons[position];

            Glide.with(context)
                    .load(Uri.parse(pathAsset))
                    .into(holder.imageView);
        }

    }

    @Override
    public EmoticonViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // attachToRoot is false because the RecyclerView adds the view itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_emoticon, parent, false);

        return new EmoticonViewHolder(view);
    }

    class EmoticonViewHolder extends RecyclerView.ViewHolder {

        private ImageView imageView;

        EmoticonViewHolder(View itemView) {
            super(itemView);
            // Looked up once per holder, so binding only has to reload the image.
            imageView = itemView.findViewById(R.id.imgImage);
        }
    }

}
