/*
 * Grid for picking up to nine images from either the full image list or a single directory, with a
 * camera entry leading the full list. directoryIndex selects the source: at -1, position 0 is the
 * camera and position i shows images[i - 1]; otherwise position i shows that directory's image i.
 * Tapping a check toggles the path in an internal selection list under the same nine-image limits,
 * which include pickedCount, and the listener is told after each change. Tapping an image reports
 * either the camera or the raw position with its directory. setData, setDirectoryIndex and
 * setSelectedPaths each rebind the whole grid.
 */
package com.zalmelio.connotations.android.publish.adapter;

import android.content.Context;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.zalmelio.connotations.R;
import com.zalmelio.connotations.android.publish.bean.SingleImageDirectories;
import com.zalmelio.connotations.android.publish.bean.SingleImageModel;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

import java.util.ArrayList;
import java.util.List;

public class SelectImageAdapter extends RecyclerView.Adapter<SelectImageAdapter.ImageViewHolder>{

    private List<SingleImageModel> images;
    private List<SingleImageDirectories> directories;
    /**
     * -1 means the full image list with the camera cell; any other value indexes directories.
     */
    private int directoryIndex = -1;
    private Context context;
    /**
     * Owned by this adapter: setSelectedPaths copies entries into it, but onSelectionChanged hands
     * out this list itself.
     */
    private List<String> selectedPaths = new ArrayList<>();
    private OnImageItemListener listener;
    /**
     * Images already chosen elsewhere; they count toward the cap when adding.
     */
    private int pickedCount;
    private int itemSize;
    private int itemMargin;
    public SelectImageAdapter(Context context, List<SingleImageModel> images, List<SingleImageDirectories> directories){
        this.context = context;
        this.images = images;
        this.directories = directories;

        WindowManager windowManager = (WindowManager)context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(displayMetrics);
        // Three cells per row after subtracting the wdp_40_0 inset from the screen width.
        itemSize = (displayMetrics.widthPixels - (int)context.getResources().getDimension(R.dimen.wdp_40_0)) / 3 ;
        itemMargin = (int)context.getResources().getDimension(R.dimen.wdp_8_0);
    }

    public void setPickedCount(int pickedCount){
        this.pickedCount = pickedCount;
    }

    public void setListener(OnImageItemListener listener){
        this.listener = listener;
    }

    @NonNull
    @Override
    public ImageViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_image_adapter, viewGroup, false);
        return new ImageViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ImageViewHolder viewHolder, int i) {

        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(itemSize, itemSize);
        layoutParams.setMargins(0, itemMargin, 0, 0);
        viewHolder.image.setLayoutParams(layoutParams);
        // when no directory is chosen, the first cell is the camera entry
        if(directoryIndex == -1 && i == 0){
            // The camera cell shows fixed resources and has no check, so it cannot be selected.
            viewHolder.image.setBackgroundResource(R.mipmap.chooser_item_camera_bg);
            viewHolder.image.setImageURI(Uri.parse("res:///2131558415"));
            viewHolder.checkView.setVisibility(View.GONE);
        }else {
            // The offset skips the camera cell only in the full list. For example, i 5 with
            // directoryIndex -1 reads images[4], but with directory 2 it reads that directory's
            // image 5.
            int index = directoryIndex == -1 ? i - 1 : i;
            viewHolder.checkView.setVisibility(View.VISIBLE);
            final String path = getPathAt(index);
            // The check icon comes from membership in the selection, so it survives rebinding
            // after setSelectedPaths.
            if(selectedPaths.contains(path)){
                viewHolder.checkView.setImageResource(R.drawable.radio_circle_bg);
            } else {
                viewHolder.checkView.setImageResource(R.mipmap.radio_button_normal);
            }
            ImageRequest request = ImageRequestBuilder.newBuilderWithSource(Uri.parse("file://" + path))
                    .setResizeOptions(new ResizeOptions(itemSize, itemSize))
                    .build();
            DraweeController controller = Fresco.newDraweeControllerBuilder().setOldController(viewHolder.image.getController()).setImageRequest(request).build();
            viewHolder.image.setController(controller);

            viewHolder.checkView.setOnClickListener(v -> {
                // A full list of nine refuses new paths but still lets an already selected path be
                // removed.
                if(selectedPaths.size() >= 9 && !selectedPaths.contains(path)){
                    Toast.makeText(context.getApplicationContext(), "最多只能选择9张图片", Toast.LENGTH_SHORT).show();
                    return;
                }
                if(selectedPaths.contains(path)){
                    selectedPaths.remove(path);
                    viewHolder.checkView.setImageResource(R.mipmap.radio_button_normal);
                } else {
                    // Adds are also capped with pickedCount. For example, pickedCount 2 with 7
                    // selected reaches 9, and the toast names 9 - 2 = 7 as this round's limit.
                    if(selectedPaths.size() + pickedCount >= 9){
                        Toast.makeText(context.getApplicationContext(), "本次最多只能选择" + (9 - pickedCount) + "张图片", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    selectedPaths.add(path);
                    viewHolder.checkView.setImageResource(R.drawable.radio_circle_bg);
                }
                // Called without a null check, so setListener must precede any tap.
                listener.onSelectionChanged(selectedPaths);
            });
        }

        viewHolder.image.setOnClickListener(view -> {
            if(directoryIndex == -1 && i == 0){
                listener.onCameraClick();
            } else {
                // Passes the raw adapter position i, which still includes the camera offset when
                // dir is -1.
                listener.onImageClick(i, directoryIndex);
            }
        });
    }

    private String getPathAt(int position){
        // Chooses the same source as getItemCount.
        if(directoryIndex == -1){
            return images.get(position).getPath();
        } else {
            return directories.get(directoryIndex).getImages().getImagePath(position);
        }
    }

    @Override
    public int getItemCount() {
        // Adds one for the camera cell in the full list; a directory has no camera cell.
        return directoryIndex == -1 ? images.size() + 1 : directories.get(directoryIndex).getImages().getImageCounts();
    }

    public void setData(List<SingleImageModel> images, List<SingleImageDirectories> directories){
        this.images = images;
        this.directories = directories;
        notifyDataSetChanged();
    }

    public void setDirectoryIndex(int index){
        this.directoryIndex = index;
        notifyDataSetChanged();
    }

    public void setSelectedPaths(List<String> paths) {
        // Clearing and refilling keeps this adapter's own list object instead of adopting the
        // caller's list.
        this.selectedPaths.clear();
        this.selectedPaths.addAll(paths);
        notifyDataSetChanged();
    }

    class ImageViewHolder extends RecyclerView.ViewHolder{

        private SimpleDraweeView image;
        private ImageView checkView;

        public ImageViewHolder(@NonNull View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.sdv);
            checkView = itemView.findViewById(R.id.checkBox);
        }
    }

    public interface OnImageItemListener{
        void onCameraClick();
        void onImageClick(int position, int dir);
        void onSelectionChanged(List<String> paths);
    }
}
