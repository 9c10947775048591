/*
 * Runs in one of two modes, chosen by isOnlyShow in onCreate. Viewing mode gives the adapter
 * imagePaths as its selected paths and hides the count and done controls. Picking mode gives the
 * adapter the current selection, the folder and the earlier count. The adapter reports each toggle
 * through onSelectionChanged, which replaces selectedPaths and refreshes the counter. Leaving by
 * the back button, hardware back or done returns the list.
 */
package com.zalmelio.connotations.android.publish.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;

import com.zalmelio.connotations.R;
import com.zalmelio.connotations.android.publish.adapter.BigImageAdapter;
import com.zalmelio.connotations.android.publish.presenter.PublishPresenter2;
import com.zalmelio.connotations.android.publish.view.EmptyView;
import com.zalmelio.connotations.base.BaseActivity;
import com.zalmelio.connotations.binding.PhotoPreviewBinding;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>大图预览</p>
 * From the picker: pages through all pictures or one folder, starting at the tapped one, and toggles
 * the selection; back and done return it (extras file_path, isFinish). With isOnlyShow it pages
 * through the given paths (picList), starting at selectedPosition, and returns nothing.
 */
public class ShowBigImageActivity extends BaseActivity implements EmptyView, BigImageAdapter.OnImageSelectListener {

    /**
     * Starts without requesting a result, so nothing is read back from this screen.
     */
    public static void start(Context context, boolean isOnlyShow, ArrayList<String> picList, int selectedPosition) {
        Intent intent = new Intent(context, ShowBigImageActivity.class);
        intent.putExtra("isOnlyShow", isOnlyShow);
        intent.putStringArrayListExtra("picList", picList);
        intent.putExtra("selectedPosition", selectedPosition);
        context.startActivity(intent);
    }

    PublishPresenter2 presenter;
    BigImageAdapter adapter;
    /** The tapped grid position (select_position); in the all-pictures grid it counts the camera cell. */
    int currentIndex;
    /** The folder shown (current_position), -1 for all pictures. */
    int startPosition;
    /** Pictures chosen before this round (alreadySelectedCount). */
    int selectedPosition;
    List<String> imagePaths;
    boolean isOnlyShow;
    List<String> selectedPaths;
    /** The page to open with isOnlyShow (selectedPosition). */
    int startPage;

    @NonNull
    @Override
    public MvpPresenter createPresenter() {
        return presenter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        inflateContent(R.layout.photo_preview);
        PhotoPreviewBinding previewBinding = (PhotoPreviewBinding) binding;
        adapter.setListener(this);
        if (isOnlyShow) {
            adapter.setEditMode(true);
            adapter.setSelectedPaths(imagePaths);
            previewBinding.finish.setVisibility(View.GONE);
            previewBinding.count.setVisibility(View.GONE);
            previewBinding.back.setOnClickListener(v -> finish());
            previewBinding.viewPager.setAdapter(adapter);
            previewBinding.viewPager.setCurrentItem(startPage);
            // Returns early so none of the picking setup below runs in viewing mode.
            return;
        }
        adapter.setSelectedPaths(selectedPaths);
        adapter.setDirectoryIndex(startPosition);
        adapter.setPickedCount(selectedPosition);
        previewBinding.viewPager.setAdapter(adapter);
        // In the all-pictures grid the camera cell comes first, so each page sits one behind its
        // grid position: tapping grid cell 4 opens page 3. Inside a folder (startPosition not -1),
        // cell 4 opens page 4.
        previewBinding.viewPager.setCurrentItem(startPosition == -1 ? currentIndex - 1 : currentIndex);
        previewBinding.back.setOnClickListener(v -> returnSelected(false));
        previewBinding.finish.setOnClickListener(v -> {
            // Done does nothing while nothing is chosen, but back still returns the empty list.
            if (!selectedPaths.isEmpty()) {
                returnSelected(true);
            }
        });
        // Runs once here so the counter and the done colour match the selection passed in, before
        // any toggle.
        updateCount();
    }

    private void updateCount() {
        PhotoPreviewBinding previewBinding = (PhotoPreviewBinding) binding;
        // An empty selection hides the counter; otherwise it shows the size, for example "3" for
        // three pictures. Done switches between the two colour resources accordingly.
        if (selectedPaths.isEmpty()) {
            previewBinding.count.setVisibility(View.GONE);
            previewBinding.finish.setTextColor(getResources().getColor(R.color.color_c2c2c2));
        } else {
            previewBinding.count.setVisibility(View.VISIBLE);
            previewBinding.count.setText(selectedPaths.size() + "");
            previewBinding.finish.setTextColor(getResources().getColor(R.color.color_ff6880));
        }
    }

    private void returnSelected(boolean isFinish) {
        Intent intent = new Intent();
        // Copied into a new ArrayList because the extra needs an ArrayList, while selectedPaths is
        // typed only as a List.
        intent.putStringArrayListExtra("file_path", new ArrayList<>(selectedPaths));
        // Tells the caller whether done (true) or back (false) ended the preview.
        intent.putExtra("isFinish", isFinish);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onBackPressed() {
        // Viewing mode just closes, while picking mode returns the selection, so hardware back
        // acts like the back button.
        if (isOnlyShow) {
            super.onBackPressed();
        } else {
            returnSelected(false);
        }
    }

    @Override
    public void onSelectionChanged(List<String> paths) {
        // Keeps a reference to the adapter's list rather than a copy.
        selectedPaths = paths;
        updateCount();
    }

    @Override
    protected void initContentView(int layoutResId) {

    }
}
