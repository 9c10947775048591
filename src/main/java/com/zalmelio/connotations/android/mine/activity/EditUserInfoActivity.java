/*
 * Lets the signed-in user edit their name, signature, gender and avatar, then passes the values to
 * the profile presenter. onCreate reads the stored user, fills the form from it and wires
 * throttled click streams. An avatar tap opens a two-choice dialog that starts either the gallery
 * picker (request 101) or the camera (request 100). Both results go through the presenter's crop
 * step (request 102), and imagePath is set only once that crop result returns. A successful update
 * arrives through showUser, which closes the screen.
 */
package com.zalmelio.connotations.android.mine.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.widget.Toast;

import com.zalmelio.connotations.AppConfiguration;
import com.zalmelio.connotations.R;
import com.zalmelio.connotations.android.main.bean.UserBean;
import com.zalmelio.connotations.android.mine.presenter.ProfilePresenter;
import com.zalmelio.connotations.android.mine.view.UserInfoView;
import com.zalmelio.connotations.base.BaseActivity;
import com.zalmelio.connotations.binding.EditProfileBinding;
import com.zalmelio.connotations.dialog.PublishTypeSelectorDialog;
import com.zalmelio.connotations.util.GlideImageLoader;
import com.zalmelio.connotations.util.RxView;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;

import java.util.concurrent.TimeUnit;

public class EditUserInfoActivity extends BaseActivity implements UserInfoView {

    ProfilePresenter presenter;

    /**
     * Starts as an empty bean, so if reading the stored user fails, this default is what
     * showUserInfo reads while the screen is finishing.
     */
    private UserBean userInfo = new UserBean();
    PublishTypeSelectorDialog chooserDialog;
    /**
     * The camera writes its photo to this Uri. The camera branch of onActivityResult reads it from
     * here rather than from the result intent.
     */
    public Uri captureUri;
    /**
     * Set only when a crop result arrives. While it is null or empty, submitInfo sends "" as the
     * avatar path.
     */
    public String imagePath;
    /**
     * Path returned by presenter.cropImage when the crop starts. It is held until the crop result
     * copies it into imagePath.
     */
    private String cropPath;
    /**
     * Source image from the camera or gallery. After the crop it is used for the avatar preview.
     */
    public Uri imageUri = null;

    @NonNull @Override public MvpPresenter createPresenter() {
        return getPresenter();
    }

    public static void start(Context context){
        Intent intent = new Intent(context,EditUserInfoActivity.class);
        context.startActivity(intent);
    }

    @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        inflateContent(R.layout.activity_edit_user_info);

        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        if(Build.VERSION.SDK_INT >= 24){
            builder.detectFileUriExposure();
        }

        // If the stored user cannot be read, the login screen opens and this one finishes.
        // showUserInfo and bindClicks still run afterwards on the default bean.
        try {
            UserBean userBean = AppConfiguration.getInstance().getUserBean();
            userInfo = userBean;
        } catch (Exception e) {
            e.printStackTrace();
            LoginActivity.start(this);
            finish();
        }
        showUserInfo();
        bindClicks();
    }

    @Override protected void initContentView(int layoutResID) {
        // DO NOTHING HERE
    }

    //将界面显示为用户现有的信息
    private void showUserInfo() {
        ((EditProfileBinding) binding).userNameEdit.setText(userInfo.getUserName());
        GlideImageLoader.loadImage(this, userInfo.getUserIcon(), ((EditProfileBinding) binding).userIcon);
        ((EditProfileBinding) binding).signatureEdit.setText(userInfo.getOwnDesc());
        // Mapping: "男" selects sexMan, "女" selects sexWoman, and any other value selects sexAlien,
        // as does an empty or null one. submitInfo reverses this and writes "外星人" for the third
        // button.
        if (!TextUtils.isEmpty(userInfo.getGender())) {
            int checkedId;
            if (userInfo.getGender().equals("男")) {
                checkedId = R.id.sexMan;
            } else if (userInfo.getGender().equals("女")) {
                checkedId = R.id.sexWoman;
            } else {
                checkedId = R.id.sexAlien;
            }
            ((EditProfileBinding) binding).sexGroup.check(checkedId);
        } else {
            ((EditProfileBinding) binding).sexGroup.check(R.id.sexAlien);
        }
    }

    private void bindClicks(){
        // throttleFirst keeps only the first click in each 500 ms window, so a quick double tap on
        // finish sends one update request.
        RxView.clicks(((EditProfileBinding) binding).finishText).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(v->{
            submitInfo();
        });
        RxView.clicks(((EditProfileBinding) binding).backButton).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(v->{
            finish();
        });
        RxView.clicks(((EditProfileBinding) binding).userIcon).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(v->{
            // All three permissions must already be granted. Nothing is requested here; if any one
            // is missing, only a snackbar points the user to the settings.
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                    && ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
                    && ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED){
                showImageChooser();
            } else
                Snackbar.make(((EditProfileBinding) binding).finishText,"请到设置中开启权限",Snackbar.LENGTH_SHORT).show();

        });
    }
    //显示头像修改选择
    private void showImageChooser() {
        // The dialog is built once and reused on later taps. Listener positions follow the item
        // order: 0 is the gallery, 1 is the camera.
        if (chooserDialog == null) {
            CharSequence[] items = new CharSequence[]{"从相册中选择","拍照"};
            chooserDialog = new PublishTypeSelectorDialog(this, items, getResources().getColor(R.color.colorPrimary));
            chooserDialog.setListener(new PublishTypeSelectorDialog.OnTypeSelectedListener() {
                @Override public void onTypeSelected(int position) {
                    switch (position){
                        case 0:
                            pickFromGallery();
                            break;
                        case 1://拍照
                            takePhoto();
                            break;
                    }
                }

                @Override public void onCancel() {
                    chooserDialog.dismiss();
                }
            });
        }
        chooserDialog.show();
    }

    //提交信息
    private void submitInfo() {
        // The name is trimmed, so a name of only spaces counts as empty and stops the submit
        // before the presenter is called.
        String userName = ((EditProfileBinding) binding).userNameEdit.getText().toString().trim();
        if (TextUtils.isEmpty(userName)) {
            Snackbar.make(((EditProfileBinding) binding).finishText,"名称不能为空！",Snackbar.LENGTH_SHORT).show();
            return;
        }
        String signature = ((EditProfileBinding) binding).signatureEdit.getText().toString().trim();
        // A blank signature is replaced by the default text instead of being rejected.
        if (TextUtils.isEmpty(signature)) {
            signature = "这家伙很懒，什么都没留下！";
        }
        String gender;
        switch (((EditProfileBinding) binding).sexGroup.getCheckedRadioButtonId()) {
            case R.id.sexMan:
                gender = "男";
                break;
            case R.id.sexWoman:
                gender = "女";
                break;
            default:
                gender = "外星人";
                break;
        }
        // The avatar path is "" when no crop has finished, for example when only the name was
        // changed.
        presenter.updateProfile(userName,signature,gender,TextUtils.isEmpty(imagePath) ? "" : imagePath);
    }
    @NonNull public ProfilePresenter getPresenter(){
        return presenter;
    }

    /**
     * Called back after a successful update: shows a toast and closes the screen.
     */
    @Override public void showUser(UserBean bean) {
        Toast.makeText(this, "更新成功！", Toast.LENGTH_SHORT).show();
        finish();
    }

    @Override public void showMessage(String msg) {
        Snackbar.make(((EditProfileBinding) binding).finishText, msg, Snackbar.LENGTH_SHORT).show();
    }

    /**
     * 从相册选照片
     */
    private void pickFromGallery() {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        // Request code 101 routes the picked image to the gallery branch of onActivityResult.
        startActivityForResult(Intent.createChooser(intent, "选择图片"), 101);
    }

    /**
     * 拍照
     */
    private void takePhoto() {
        //调用系统相机
        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        try {
            // If creating the target Uri or starting the camera throws, the error is shown as a
            // toast and no camera request is pending.
            captureUri = presenter.createImageUri(this);
            cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, captureUri);
            startActivityForResult(cameraIntent, 100);
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(this, "拍照失败", Toast.LENGTH_SHORT).show();
        }
    }

    @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed results are ignored for all three codes, so a cancelled crop leaves
        // imagePath as it was.
        if (resultCode != RESULT_OK) return;
        switch (requestCode) {
            case 100://拍照完回调
                // With EXTRA_OUTPUT the photo was written to captureUri, so that is used instead
                // of data.
                imageUri = captureUri;
                if (imageUri != null)
                    cropPath = presenter.cropImage(imageUri, this, 102);
                break;
            case 101://选取照片完回调
                // The gallery returns the picked image's Uri in data, and a null one is skipped.
                if (data != null) {
                    imageUri = data.getData();
                    if (imageUri != null)
                        cropPath = presenter.cropImage(imageUri, this, 102);
                }
                break;
            case 102://裁剪完回调
                // Only from here on will the next submit carry the cropped file. The preview is
                // loaded from the source imageUri.
                imagePath = cropPath;
                if (imageUri != null) {
                    GlideImageLoader.loadImage(this, imageUri.toString(), ((EditProfileBinding) binding).userIcon);
                }
                break;
        }
    }
}
