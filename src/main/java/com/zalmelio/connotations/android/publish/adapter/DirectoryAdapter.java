/*
 * Lists image directories for picking, with a synthetic all-pictures row at position 0 followed by
 * one row per directory. Row i maps to directory i - 1, and selectedDir uses the same scheme, so
 * -1 means the all row is current. Each row shows a name, an image count and a Fresco thumbnail of
 * its first image. Tapping a row stores its index, notifies the listener and rebinds every row, so
 * only the current row shows the selection mark.
 */
package com.zalmelio.connotations.android.publish.adapter;

import android.content.Context;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalmelio.connotations.R;
import com.zalmelio.connotations.android.publish.bean.SingleImageDirectories;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

import java.io.File;
import java.util.List;

public class DirectoryAdapter extends RecyclerView.Adapter<DirectoryAdapter.DirectoryViewHolder> {
    private List<SingleImageDirectories> directories;
    private Context context;
    /**
     * Edge length of the square thumbnail in pixels, taken from the wdp_60_0 dimension and used as
     * the decode resize target.
     */
    private int thumbSize;
    /**
     * -1 selects the all row.
     */
    private int selectedDir = -1;
    private OnDirectorySelectListener listener;
    public DirectoryAdapter(Context context, List<SingleImageDirectories> directories){
        this.directories = directories;
        this.context = context;
        thumbSize = (int)context.getResources().getDimension(R.dimen.wdp_60_0);
    }

    public void setListener(OnDirectorySelectListener listener){
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // The extra row is the all row. When there are no directories there are no rows at all, so
        // the all row never reads directories.get(0) from an empty list.
        return directories.size() <= 0 ? 0 : directories.size() + 1;
    }

    @NonNull
    @Override
    public DirectoryViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_select_popupwindow, viewGroup, false);
        return new DirectoryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull DirectoryViewHolder viewHolder, int i) {
        viewHolder.dirName.setTag(i);
        String coverPath;
        if(getItemViewType(i) == 0){
            viewHolder.dirName.setText(R.string.all_pic);
            // Total is the sum of every directory's count; for example, directories of 12 and 30
            // images show 42.
            int size = 0;
            for(SingleImageDirectories item: directories){
                size += item.getImages().getImageCounts();
            }
            viewHolder.count.setText(size + "");
            // The all row uses the first image of the first directory as its cover.
            coverPath = directories.get(0).getImages().getImagePath(0);
            if(selectedDir == -1){
                // The tag mirrors visibility: "picked" on the current row and null on every other
                // row.
                viewHolder.selectedMark.setTag("picked");
                viewHolder.selectedMark.setVisibility(View.VISIBLE);
            } else {
                viewHolder.selectedMark.setTag(null);
                viewHolder.selectedMark.setVisibility(View.INVISIBLE);
            }
        } else {

            // Shifted by one to step past the all row.
            viewHolder.count.setText(directories.get(i - 1).getImages().getImageCounts() + "");

            if(selectedDir == i - 1){
                viewHolder.selectedMark.setTag("picked");
                viewHolder.selectedMark.setVisibility(View.VISIBLE);
            } else {
                viewHolder.selectedMark.setTag(null);
                viewHolder.selectedMark.setVisibility(View.INVISIBLE);
            }
            File dirFile = new File(directories.get(i - 1).getDirectoryPath());
            // Only the last path segment is shown, followed by a trailing space.
            viewHolder.dirName.setText(dirFile.getName() + " ");
            coverPath = directories.get(i - 1).getImages().getImagePath(0);
        }

        ImageRequest request = ImageRequestBuilder.newBuilderWithSource(Uri.parse("file://" + coverPath))
                .setResizeOptions(new ResizeOptions(thumbSize, thumbSize))
                .build();
        DraweeController controller = Fresco.newDraweeControllerBuilder().setOldController(viewHolder.cover.getController()).setImageRequest(request).build();
        viewHolder.cover.setController(controller);

        viewHolder.itemLayout.setOnClickListener((v) -> {
            // Position 0 yields -1, which returns to all images. setListener must have been called
            // before any tap, since the listener is invoked without a check.
            this.selectedDir = i - 1;
            listener.onDirectorySelected(selectedDir);
            // Rebinding every row clears the mark on the previously selected row.
            notifyDataSetChanged();
        });
    }

    @Override
    public int getItemViewType(int position) {
        if(position == 0){
            // View type 0 marks the all row, which onBindViewHolder fills differently.
            return 0;
        }
        return 1;
    }

    class DirectoryViewHolder extends RecyclerView.ViewHolder{
        private SimpleDraweeView cover, selectedMark;
        private TextView dirName, count;
        private RelativeLayout itemLayout;

        public DirectoryViewHolder(@NonNull View itemView) {
            super(itemView);
            cover = itemView.findViewById(R.id.sdv);
            selectedMark = itemView.findViewById(R.id.select);
            dirName = itemView.findViewById(R.id.imageDir);
            count = itemView.findViewById(R.id.imageSize);
            itemLayout = itemView.findViewById(R.id.itemLayout);
        }
    }

    public interface OnDirectorySelectListener{
        void onDirectorySelected(int index);
    }
}
