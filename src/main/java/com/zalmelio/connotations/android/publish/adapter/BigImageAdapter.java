package com.zalmelio.connotations.android.publish.adapter;

import android.content.Context;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import com.zalmelio.connotations.R;
import com.zalmelio.connotations.android.publish.bean.SingleImageDirectories;
import com.zalmelio.connotations.android.publish.bean.SingleImageModel;
import com.zalmelio.connotations.android.publish.util.ScreenUtils;
import com.zalmelio.connotations.view.ZoomableDraweeView;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

import java.util.List;

public class BigImageAdapter extends PagerAdapter {

    private List<SingleImageModel> imageModels;
    private List<SingleImageDirectories> directories;
    /**
     * Held by reference, not copied, so toggling a page changes the caller's list, and the
     * listener receives that same list.
     */
    private List<String> selectedPaths;
    /**
     * -1 means no directory. It is only read when imageModels is null or empty, and then it must
     * index a real entry.
     */
    private int directoryIndex = -1;
    /**
     * When true, the pages show selectedPaths and the select toggle is hidden.
     */
    private boolean editMode;
    private Context context;
    private OnImageSelectListener listener;
    /**
     * Number of images already chosen elsewhere. It counts against the nine-image cap only when
     * adding.
     */
    private int pickedCount;


    public BigImageAdapter(Context context, List<SingleImageModel> images, List<SingleImageDirectories> directories){

        this.context = context;
        this.imageModels = images;
        this.directories = directories;
    }

    public void setListener(OnImageSelectListener listener){
        this.listener = listener;
    }

    public void setSelectedPaths(List<String> selectedPaths) {
        this.selectedPaths = selectedPaths;
    }

    public void setDirectoryIndex(int directoryIndex) {
        this.directoryIndex = directoryIndex;
    }

    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
    }

    public void setPickedCount(int pickedCount){
        this.pickedCount = pickedCount;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View)object);
    }

    @Override
    public int getCount() {
        // Uses the same source order as getPathAt: selected paths in edit mode, then the flat list
        // when it is non-empty, then the chosen directory's image count.
        return editMode ? selectedPaths.size() : (imageModels != null && imageModels.size() > 0 ? imageModels.size() : directories.get(directoryIndex).getImages().getImageCounts());
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // instantiateItem returns the page view itself as the key, so comparing the view with the
        // key is enough.
        return view.equals(object);
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // Not attached here because the view is added explicitly at the end of instantiateItem.
        View view = LayoutInflater.from(context).inflate(R.layout.item_big_image, container, false);
        assert view != null;
        ZoomableDraweeView zoomableImage = view.findViewById(R.id.image);
        ImageView selectImage = view.findViewById(R.id.imageSelect);
        String path;
        if(editMode){
            // INVISIBLE rather than GONE keeps the toggle's layout space.
            selectImage.setVisibility(View.INVISIBLE);
            path = selectedPaths.get(position);
        } else  {
            path = getPathAt(position);
            // The initial icon reflects whether this path is already in the shared selection.
            if(selectedPaths.contains(path)){
                selectImage.setImageResource(R.mipmap.chooser_bg_editing_select_icon);
            } else {
                selectImage.setImageResource(R.mipmap.chooser_bg_editing_icon_normal);
            }
            // path is assigned in two branches, so the lambda needs this single-assignment copy.
            final String lambdaPath = path;
            selectImage.setOnClickListener((v) -> {
                // First guard: with nine already selected, a new path is refused, but a path
                // already in the list can still be deselected.
                if(selectedPaths.size() >= 9 && !selectedPaths.contains(lambdaPath)){
                    Toast.makeText(context.getApplicationContext(), "最多只能选择9张图片", Toast.LENGTH_SHORT).show();
                    return;
                }
                if(selectedPaths.contains(lambdaPath)){
                    selectImage.setImageResource(R.mipmap.chooser_bg_editing_icon_normal);
                    selectedPaths.remove(lambdaPath);
                } else {
                    // The second guard also counts pickedCount. For example, pickedCount 4 with 5
                    // selected reaches 9, and the toast names 9 - 4 = 5 as the limit for this
                    // round.
                    if(selectedPaths.size() + pickedCount >= 9){
                        Toast.makeText(context.getApplicationContext(), "本次最多只能选择" + (9 - pickedCount) + "张图片", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    selectImage.setImageResource(R.mipmap.chooser_bg_editing_select_icon);
                    selectedPaths.add(lambdaPath);
                }
                // Fires after every successful add or remove and passes the live list.
                listener.onSelectionChanged(selectedPaths);
            });
        }
        // The resize hint makes Fresco downsample toward screen width by list height instead of
        // decoding the full-size file.
        ImageRequest request = ImageRequestBuilder.newBuilderWithSource(Uri.parse("file://" + path))
                .setResizeOptions(new ResizeOptions(ScreenUtils.getScreenWidth(context), ScreenUtils.getListHeight(context)))
                .build();
        // Passing the old controller lets Fresco reuse it for the new request.
        DraweeController controller = Fresco.newDraweeControllerBuilder().setOldController(zoomableImage.getController()).setImageRequest(request).build();
        zoomableImage.setController(controller);
        container.addView(view, 0);
        return view;
    }

    private String getPathAt(int position){
        return imageModels != null && imageModels.size() > 0 ? imageModels.get(position).getPath() : directories.get(directoryIndex).getImages().getImagePath(position);
    }

    public interface OnImageSelectListener{
        void onSelectionChanged(List<String> paths);
    }
}
