/*
 * Grid of local videos with a camera cell at position 0 and one cell per video after it, where
 * cell position p shows video p - 1. Thumbnails load with Glide, which falls back to the video
 * file itself when no thumbnail path is stored, and each cell shows its formatted duration.
 * selectedPos holds the single chosen video index. A tap updates it, tells the listener and
 * rebinds every cell, so only that video shows the mark.
 */
package com.zalmelio.connotations.android.publish.adapter;

import android.content.Context;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zalmelio.connotations.R;
import com.zalmelio.connotations.android.publish.bean.VideoFileInfo;
import com.zalmelio.connotations.android.publish.util.VideoUtils;

import java.util.List;

public class VideoAdapter extends RecyclerView.Adapter<VideoAdapter.VideoViewHolder> {
    private List<VideoFileInfo> videos;
    private Context context;
    /**
     * Starts at 0, so the first video is marked before any tap.
     */
    private int selectedPos = 0;
    private int itemSize;
    private int itemMargin;
    private OnVideoSelectListener listener;
    public VideoAdapter(List<VideoFileInfo> videos, Context context){
        this.videos = videos;
        this.context = context;
        WindowManager windowManager = (WindowManager)context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(displayMetrics);
        // Three cells per row after subtracting the wdp_40_0 inset from the screen width.
        itemSize = (displayMetrics.widthPixels - (int)context.getResources().getDimension(R.dimen.wdp_40_0)) / 3 ;
        itemMargin = (int)context.getResources().getDimension(R.dimen.wdp_8_0);
    }

    public void setListener(OnVideoSelectListener listener){
        this.listener = listener;
    }

    public void setVideos(List<VideoFileInfo> videos){
        this.videos = videos;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public VideoViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_select_video, viewGroup, false);
        return new VideoViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull VideoViewHolder videoViewHolder, int position) {
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(itemSize, itemSize);
        layoutParams.setMargins(0, itemMargin, 0, 0);
        videoViewHolder.cover.setLayoutParams(layoutParams);
        // The mark gets the same size and margin as the cover so it overlays it exactly.
        videoViewHolder.selectMark.setLayoutParams(layoutParams);
        videoViewHolder.selectMark.setImageResource(R.drawable.select_video_shape);
        // Position 0 is the camera cell: duration and mark are hidden and fixed resources are
        // shown.
        if(position == 0){
            videoViewHolder.duration.setVisibility(View.GONE);
            videoViewHolder.cover.setBackgroundResource(R.mipmap.chooser_item_camera_bg);
            videoViewHolder.cover.setImageResource(R.mipmap.chooser_item_camere_icon);
            videoViewHolder.selectMark.setVisibility(View.GONE);
        } else {
            int index = position - 1;
            videoViewHolder.duration.setVisibility(View.VISIBLE);
            String path = videos.get(index).getFileThumbnais();
            String path2 = videos.get(index).getFilePath();
            // An empty or null thumbnail path falls back to the video file path.
            String lastPath = TextUtils.isEmpty(path) ? path2 : path;
            // Decoding is capped at the cell size, and the fade is disabled.
            Glide.with(context).load(Uri.parse("file://" + lastPath)).dontAnimate().override(itemSize, itemSize).into(videoViewHolder.cover);
            if(selectedPos == index){
                videoViewHolder.selectMark.setVisibility(View.VISIBLE);
            } else {
                videoViewHolder.selectMark.setVisibility(View.GONE);
            }
            // The duration is cast to int, then integer division by 1000 truncates; for example,
            // 65500 becomes 65 before formatting.
            videoViewHolder.duration.setText(VideoUtils.formatDuration((int)videos.get(index).getFileDuration() / 1000));
        }

        videoViewHolder.cover.setOnClickListener(v -> {
            if(position == 0){
                if(listener != null){
                    listener.onCameraClick();
                }
            } else {
                selectedPos = position - 1;
                // Marks this cell at once; the full rebind that follows clears the previous mark.
                videoViewHolder.selectMark.setVisibility(View.VISIBLE);
                if(listener != null){
                    listener.onVideoSelected(selectedPos);
                }
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        // The camera cell remains even when the list is null or empty, so the count is never below
        // 1.
        return (videos == null || videos.size() <= 0) ? 1 : videos.size() + 1;
    }

    class VideoViewHolder extends RecyclerView.ViewHolder{
        private ImageView cover, selectMark;
        private TextView duration;
        
        public VideoViewHolder(@NonNull View itemView) {
            super(itemView);
            cover = itemView.findViewById(R.id.sdv);
            duration = itemView.findViewById(R.id.time);
            selectMark = itemView.findViewById(R.id.select);
        }
    }
    
    public interface OnVideoSelectListener{
        void onVideoSelected(int position);
        void onCameraClick();
    }
}
