/*
 * Shows a three-column grid of chosen image paths for editing a post. When the grid is not
 * editable and fewer than nine paths are present, a trailing add cell is appended. In editable
 * mode the count equals the number of paths and every cell shows the play icon; otherwise the
 * extra cell asks for more images through onAddClick. Removing a cell deletes the entry from the
 * list passed to setPaths, rebinds the grid and reports the position to the listener. setEditable
 * does not rebind on its own, so it takes effect on the next setPaths or notify.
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

import com.zalmelio.connotations.R;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

import java.util.ArrayList;
import java.util.List;

public class EditImageAdapter extends RecyclerView.Adapter<EditImageAdapter.EditViewHolder>{

    private Context context;
    /**
     * Starts empty, so the grid has zero cells before setPaths is called.
     */
    private List<String> paths = new ArrayList<>();
    private int itemSize;
    private int itemMargin;
    private OnEditImageListener listener;
    private boolean editable;

    public EditImageAdapter(Context context){
        this.context = context;
        WindowManager windowManager = (WindowManager)context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(displayMetrics);
        // Cell edge is the screen width minus wdp_40_0, divided by three; for example, 1080 px
        // width with a 40 px inset gives 346 px.
        itemSize = (displayMetrics.widthPixels - (int)context.getResources().getDimension(R.dimen.wdp_40_0)) / 3 ;
        itemMargin = (int)context.getResources().getDimension(R.dimen.wdp_8_0);
    }

    public void setPaths(List<String> paths){
        // Kept by reference, so removals made here change the caller's list.
        this.paths = paths;
        notifyDataSetChanged();
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
    }

    public List<String> getPaths(){
        return paths;
    }

    public void setListener(OnEditImageListener listener){
        this.listener = listener;
    }

    @NonNull
    @Override
    public EditViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_public_edit_image, viewGroup, false);
        return new EditViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull EditViewHolder editViewHolder, int position) {
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(itemSize, itemSize);
        layoutParams.setMargins(0, itemMargin, 0, 0);
        // Only the image is resized; the badge and icon keep their layout sizes.
        editViewHolder.image.setLayoutParams(layoutParams);

        editViewHolder.playIcon.setVisibility(editable ? View.VISIBLE : View.GONE);

        // the trailing cell adds more images while fewer than 9 are chosen
        if(!editable && position == getItemCount() - 1 && paths != null && paths.size() < 9){
            // The add cell shows a fixed resource image instead of a file, and its remove badge is
            // hidden.
            editViewHolder.image.setImageURI(Uri.parse("res:///2131558490"));
            editViewHolder.checkView.setVisibility(View.GONE);
        } else {
            editViewHolder.checkView.setVisibility(View.VISIBLE);
            ImageRequest request = ImageRequestBuilder.newBuilderWithSource(Uri.parse("file://" + paths.get(position)))
                    .setResizeOptions(new ResizeOptions(itemSize, itemSize))
                    .build();
            DraweeController controller = Fresco.newDraweeControllerBuilder().setOldController(editViewHolder.image.getController()).setImageRequest(request).build();
            editViewHolder.image.setController(controller);
            // Removes the entry at the position bound here, rebinds all cells, then passes the
            // holder's layout position to the listener.
            editViewHolder.checkView.setOnClickListener(v -> {
                paths.remove(position);
                notifyDataSetChanged();
                if(listener != null){
                    listener.onImageRemove(editViewHolder.getLayoutPosition());
                }
            });
        }

        editViewHolder.image.setOnClickListener(v -> {
            if(listener != null){
                // Uses the same test as the add-cell branch, so tapping that cell asks for more
                // images and any other cell reports its position.
                if(!editable && position == getItemCount() - 1 && paths.size() < 9){
                    listener.onAddClick();
                } else {
                    listener.onImageClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Null or empty paths give zero cells, so there is no add cell either. Nine or more paths,
        // or editable mode, show only the paths; otherwise one extra cell is added, so 4 paths
        // give 5 cells.
        return paths == null || paths.size() == 0 ? 0 : (paths.size() >= 9 || editable ? paths.size() : paths.size() + 1);
    }

    class EditViewHolder extends RecyclerView.ViewHolder{
        private SimpleDraweeView image;
        private ImageView checkView, playIcon;

        public EditViewHolder(@NonNull View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.sdv);
            checkView = itemView.findViewById(R.id.checkBox);
            playIcon = itemView.findViewById(R.id.playIcon);
        }
    }

    public interface OnEditImageListener{
        void onImageClick(int position);
        void onImageRemove(int position);
        void onAddClick();
    }

}
