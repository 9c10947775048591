/*
 * Shows the device's images in a three-column grid, grouped into folders chosen from a drop-down,
 * and lets the user pick images or take a photo. The presenter hands all images to showImages,
 * which rebuilds the folder list and the popup and refreshes the adapter. Tapping an image opens a
 * full-size preview that returns the updated selection as request 2. When opened from the editor
 * (isFromPublish), picks return as the picList extra with result code 100; otherwise the picker
 * opens a new editor itself.
 */
package com.zalmelio.connotations.android.publish.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;

import com.zalmelio.connotations.R;
import com.zalmelio.connotations.android.publish.adapter.SelectImageAdapter;
import com.zalmelio.connotations.android.publish.bean.ImageDirectoryModel;
import com.zalmelio.connotations.android.publish.bean.SingleImageDirectories;
import com.zalmelio.connotations.android.publish.bean.SingleImageModel;
import com.zalmelio.connotations.android.publish.presenter.ImageListPresenter;
import com.zalmelio.connotations.android.publish.util.StorageUtils;
import com.zalmelio.connotations.android.publish.view.ImageListView;
import com.zalmelio.connotations.base.BaseActivity;
import com.zalmelio.connotations.binding.PhotoPickerBinding;
import com.zalmelio.connotations.dialog.DirectoryPopupWindow;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;

import java.io.File;
import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * <p>选择图片</p>
 */
public class SelectPicActivity extends BaseActivity implements ImageListView, SelectImageAdapter.OnImageItemListener, DirectoryPopupWindow.DirectorySelectListener {

    /**
     * No prior picks and isFromPublish false, so Finish opens a new editor instead of returning.
     */
    public static void start(Context context) {
        startForResult(context, false, 0);
    }

    /**
     * 返回值
     *
     * @param isFromPublish true 返回ArrayList 键 picList
     * @param selectedPics  已经选择的图片数量
     */
    public static void startForResult(Context context, boolean isFromPublish, int selectedPics) {
        Intent intent = new Intent(context, SelectPicActivity.class);
        intent.putExtra("isFromPublish", isFromPublish);
        intent.putExtra("selectedCount", selectedPics);
        // Request 1010 matches the editor's picker handling; a non-Activity context starts
        // nothing.
        if (context instanceof Activity) {
            ((Activity) context).startActivityForResult(intent, 1010);
        }
    }

    /**
     * The fragment receives the result under request 501.
     */
    public static void startFromFragment(Fragment fragment, boolean isFromPublish, int selectedPics) {
        Intent intent = new Intent(fragment.getActivity(), SelectPicActivity.class);
        intent.putExtra("isFromPublish", isFromPublish);
        intent.putExtra("selectedCount", selectedPics);
        fragment.startActivityForResult(intent, 501);
    }

    ImageListPresenter presenter;


    boolean isFromPublish;

    /**
     * Number of images already in the editor; it is passed to the adapter and to the preview
     * screen.
     */
    int alreadySelectedCount;

    @NonNull
    @Override
    public MvpPresenter createPresenter() {
        return getPresenter();
    }

    private SelectImageAdapter picAdapter;
    private List<SingleImageModel> allImages = new ArrayList<>();

    private DirectoryPopupWindow directoryPopup;

    private List<SingleImageDirectories> directories = new ArrayList<>();
    /**
     * -1 means all images are shown; any other value is an index into directories.
     */
    private int currentDirectory = -1;

    /**
     * Replaced by the adapter's list in onSelectionChanged, and cast to ArrayList when it is
     * returned or forwarded.
     */
    private List<String> selectedPaths = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTopMarginEnabled(true);
        inflateContent(R.layout.activity_select_pic);
        bindListeners();
        setupGrid();
        // Loading starts after setupGrid so that picAdapter exists by the time showImages runs.
        presenter.loadImages();
    }

    private void setupGrid() {
        updateDirectoryTitle();
        updateSelectedCount();
        picAdapter = new SelectImageAdapter(this, allImages, directories);
        ((PhotoPickerBinding) binding).recycler.setHasFixedSize(true);
        ((PhotoPickerBinding) binding).recycler.setLayoutManager(new GridLayoutManager(this, 3));
        ((PhotoPickerBinding) binding).recycler.setAdapter(picAdapter);
        picAdapter.setListener(this);
        picAdapter.setSelectedPaths(selectedPaths);
        picAdapter.setPickedCount(alreadySelectedCount);
    }

    private void updateSelectedCount() {
        // With nothing selected, the counter hides and Finish is greyed out; Finish's click
        // handler also ignores taps then.
        if (selectedPaths.size() <= 0) {
            ((PhotoPickerBinding) binding).count.setVisibility(View.GONE);
            ((PhotoPickerBinding) binding).finish.setTextColor(getResources().getColor(R.color.color_c2c2c2));
        } else {
            ((PhotoPickerBinding) binding).count.setVisibility(View.VISIBLE);
            ((PhotoPickerBinding) binding).count.setText(selectedPaths.size() + "");
            ((PhotoPickerBinding) binding).finish.setTextColor(getResources().getColor(R.color.color_ff6880));
        }
    }

    private void updateDirectoryTitle() {
        if (currentDirectory == -1) {
            ((PhotoPickerBinding) binding).title.setText(R.string.all_pic);
        } else {
            // The title shows the folder's last path segment, e.g. /sdcard/DCIM/Camera shows
            // Camera.
            File file = new File(directories.get(currentDirectory).getDirectoryPath());
            ((PhotoPickerBinding) binding).title.setText(file.getName() + " ");
        }
    }

    private void bindListeners() {
        ((PhotoPickerBinding) binding).back.setOnClickListener(v -> finish());
        ((PhotoPickerBinding) binding).title.setOnClickListener(v -> {
            // The popup is created only in buildDirectories, so taps before the first load do
            // nothing.
            if (directoryPopup != null) {
                directoryPopup.showAsDropDown(((PhotoPickerBinding) binding).title);
                showArrowUp();
            }
        });
        ((PhotoPickerBinding) binding).finish.setOnClickListener(v -> {
            if (selectedPaths.size() <= 0) return;
            if (!isFromPublish) {
                // Outside the editor flow, the picks open a new editor and this picker closes.
                PublishEditActivity.startForImages(SelectPicActivity.this, (ArrayList<String>) selectedPaths, true);
                SelectPicActivity.this.finish();
            } else {
                returnSelected();
            }
        });
    }

    private void returnSelected() {
        Intent intent = new Intent();
        intent.putStringArrayListExtra("picList", (ArrayList<String>) selectedPaths);
        // Result code 100; the editor reads only the picList extra, not the code.
        setResult(100, intent);
        finish();
    }

    private void showArrowUp() {
        Drawable drawable = getResources().getDrawable(R.mipmap.chooser_up_arrow_icon);
        ((PhotoPickerBinding) binding).title.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
    }

    private void showArrowDown() {
        Drawable drawable = getResources().getDrawable(R.mipmap.chooser_down_arrow_icon);
        ((PhotoPickerBinding) binding).title.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
    }

    @NonNull
    public ImageListPresenter getPresenter() {
        return presenter;
    }

    @Override
    protected void initContentView(int layoutResId) {

    }

    @Override
    public void showImages(List<SingleImageModel> list) {
        // Replaces the reference; buildDirectories then hands the new list to the adapter.
        allImages = list; // 都是相对于全部图片而言;
        buildDirectories();
    }

    private void buildDirectories() {
        // Clearing first means a repeated load rebuilds the folders without duplicates.
        directories.clear();
        for (SingleImageModel imageModel : allImages) {
            String originPath = imageModel.getPath();
            // Each image is grouped under its path's parent directory.
            addImageToDirectory(new File(originPath).getParent(), originPath, imageModel.getDate(), imageModel.getId());
        }
        // A new popup is built on every load so that it shows the current folders.
        directoryPopup = new DirectoryPopupWindow(this, directories);
        // Dismissing the popup turns the title arrow back down.
        directoryPopup.setOnDismissListener(this::showArrowDown);
        directoryPopup.setListener(this);
        picAdapter.setData(allImages, directories);
    }

    private void addImageToDirectory(String directory, String originPath, long date, long id) {

        // findDirectory scans the list in order, so grouping n images into d folders takes up to
        // n×d comparisons.
        ImageDirectoryModel imageDirectoryModel = findDirectory(directory);
        if (imageDirectoryModel == null) {
            imageDirectoryModel = new ImageDirectoryModel();
            SingleImageDirectories single = new SingleImageDirectories();
            single.setImages(imageDirectoryModel);
            single.setDirectoryPath(directory);
            directories.add(single);
        }
        imageDirectoryModel.addImage(originPath, date, id);
    }

    private ImageDirectoryModel findDirectory(String directory) {
        for (SingleImageDirectories directories1 : directories) {
            // Path comparison ignores case, so folders whose paths differ only in case are merged.
            if (directories1.getDirectoryPath().equalsIgnoreCase(directory)) {
                return directories1.getImages();
            }
        }
        return null;
    }

    @Override
    public void onDirectorySelected(int position) {
        directoryPopup.dismiss();
        currentDirectory = position;
        updateDirectoryTitle();
        picAdapter.setDirectoryIndex(position);
    }

    @Override
    public void onCameraClick() {
        openCamera();
    }

    @Override
    public void onImageClick(int index, int fileIndex) {
        Intent intent = new Intent(SelectPicActivity.this, ShowBigImageActivity.class);
        intent.putExtra("select_position", index);
        intent.putExtra("current_position", fileIndex);
        // -1 means the tap came from the all-images view, so the full image list is sent;
        // otherwise the folder list is sent along with fileIndex.
        if (fileIndex == -1) {
            intent.putExtra("all_image", (Serializable) allImages);
        } else {
            intent.putExtra("image_directory", (Serializable) directories);
        }
        intent.putExtra("alreadySelectedCount", alreadySelectedCount);
        intent.putExtra("file_path", (Serializable) selectedPaths);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // The preview's answer comes back as request 2.
        startActivityForResult(intent, 2);
    }

    @Override
    public void onSelectionChanged(List<String> selected) {
        selectedPaths = selected;
        updateSelectedCount();
    }

    private String cameraPhotoPath = null;

    /**
     * 相机
     */
    private void openCamera() {
        // The folder and an empty file are created first so that FileProvider can give the camera
        // a content URI for the file.
        if (!new File(StorageUtils.getStoragePath()).exists()) {
            new File(StorageUtils.getStoragePath()).mkdirs();
        }
        // The millisecond timestamp keeps file names unique between shots.
        cameraPhotoPath = StorageUtils.getStoragePath() + System.currentTimeMillis() + ".jpg";
        File photoFile = new File(cameraPhotoPath);
        try {
            if (photoFile.exists()) photoFile.delete();
            photoFile.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The authority must match a FileProvider declared in the manifest, or getUriForFile
        // throws.
        Uri fileUri = FileProvider.getUriForFile(this, "com.enyida.xiaoshipin.provider", photoFile);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri);
        // The camera result comes back as request 1.
        startActivityForResult(intent, 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1:
                if (resultCode == RESULT_OK) {
                    // The media-scanner broadcast makes the new photo visible to the gallery.
                    Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                    File f = new File(cameraPhotoPath);
                    Uri contentUri = Uri.fromFile(f);
                    intent.setData(contentUri);
                    sendBroadcast(intent);
                    // A camera shot replaces any grid selection with just the new photo.
                    selectedPaths.clear();
                    selectedPaths.add(cameraPhotoPath);
                    if (isFromPublish) {
                        returnSelected();
                    } else {
                        PublishEditActivity.startForImages(SelectPicActivity.this, (ArrayList<String>) selectedPaths, true);
                    }
                }
                break;
            case 2:
                // The preview returns its full selection, which replaces the local one.
                if (data != null) { // 返回当前预览图片选中的数量;
                    ArrayList<String> strings = data.getStringArrayListExtra("file_path");
                    selectedPaths.clear();
                    selectedPaths.addAll(strings);
                    updateSelectedCount();
                    // isFinish means the user confirmed in the preview, so in the editor flow the
                    // picks are returned at once; otherwise the grid is refreshed with them.
                    if (isFromPublish && data.getBooleanExtra("isFinish", false)) {
                        returnSelected();
                    } else {
                        picAdapter.setSelectedPaths(strings);
                    }
                }
                break;
            // 1036 is the request the editor was opened with; when it returns, this picker closes
            // as well.
            case 1036:
                finish();
                break;
        }
    }
}
