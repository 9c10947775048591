/*
 * A RecyclerView adapter that shows one thumbnail per VideoEditInfo, loading each image with Glide
 * from the item's local path. Items arrive only through addItem, which appends and announces just
 * the new row. Every holder forces its image to the width passed to the constructor, so all
 * thumbnails share one width.
 */
package com.zalmelio.connotations.android.publish.videoedit;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.zalmelio.connotations.R;

import java.util.ArrayList;
import java.util.List;

public class VideoEditAdapter extends RecyclerView.Adapter {
    private List<VideoEditInfo> items = new ArrayList<>();
    private int itemWidth;

    private LayoutInflater inflater;
    private Context context;

    public VideoEditAdapter(Context context, int sizeWidth) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.itemWidth = sizeWidth;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ImageHolder(inflater.inflate(R.layout.video_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        ImageHolder mHolder = (ImageHolder) holder;
        Glide.with(context).load("file://" + items.get(position).path).into(mHolder.thumbnail);

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    private final class ImageHolder extends RecyclerView.ViewHolder {

        public ImageView thumbnail;

        ImageHolder(View itemView) {
            super(itemView);
            thumbnail = itemView.findViewById(R.id.id_image);
            // The cast assumes the image's parent in video_item is a LinearLayout; any other
            // parent throws ClassCastException here.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams)thumbnail.getLayoutParams();
            layoutParams.width = itemWidth;
            thumbnail.setLayoutParams(layoutParams);
        }
    }

    public void addItem(VideoEditInfo videoEditInfo) {
        items.add(videoEditInfo);
        // Notify only after adding, so that size - 1 is the new row's index and only that row gets
        // bound.
        notifyItemInserted(items.size() - 1);
    }
}
