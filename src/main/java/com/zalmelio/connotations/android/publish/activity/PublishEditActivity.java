/*
 * Lets the user write a post, attach either images or one video, pick a topic and publish it
 * through the presenter. Images from the picker (request 1010) are converted on background threads
 * into .webp files in a thumbnail folder next to each source. pendingThumbnailTasks counts running
 * batches, and isNeedPublish holds back a publish tap until the last batch lands on the UI thread.
 * A user with neither a phone number nor a third-party platform must first verify a phone in a
 * dialog, where a 60-second countdown limits resends. The publish button stays disabled until
 * there is media or at least ten non-blank characters.
 */
package com.zalmelio.connotations.android.publish.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.telephony.PhoneNumberUtils;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.zalmelio.connotations.AppConfiguration;
import com.zalmelio.connotations.R;
import com.zalmelio.connotations.android.main.activity.VideoFullActivity;
import com.zalmelio.connotations.android.main.bean.NewsItemBean;
import com.zalmelio.connotations.android.main.bean.UserBean;
import com.zalmelio.connotations.android.main.bean.VerifyCodeBean;
import com.zalmelio.connotations.android.mine.activity.LoginActivity;
import com.zalmelio.connotations.android.publish.adapter.EditImageAdapter;
import com.zalmelio.connotations.android.publish.presenter.PublishPresenter;
import com.zalmelio.connotations.android.publish.view.PublishView;
import com.zalmelio.connotations.base.BaseActivity;
import com.zalmelio.connotations.binding.PublishActivityBinding;
import com.zalmelio.connotations.dialog.VerifyCodeDialog;
import com.zalmelio.connotations.util.GlideImageLoader;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.hct.libcore.Core;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * <p>发布</p>
 */
public class PublishEditActivity extends BaseActivity implements View.OnClickListener, PublishView, EditImageAdapter.OnEditImageListener {

    /**
     * Plain launch with no extras, so nothing is preselected and no result returns to the caller.
     */
    public static void start2(Context context) {
        Intent intent = new Intent(context, PublishEditActivity.class);
        context.startActivity(intent);
    }

    @NonNull
    @Override
    public MvpPresenter createPresenter() {
        return getPresenter();
    }

    /**
     * Request code 1031 identifies the result for the caller; from a non-Activity context nothing
     * starts.
     */
    public static void startForVideo(Context context, String videoPath, String videoThumbnailPath, boolean selectedVideo) {
        Intent intent = new Intent(context, PublishEditActivity.class);
        intent.putExtra("videoPath", videoPath);
        intent.putExtra("selectedVideo", selectedVideo);
        intent.putExtra("videoThumbnailPath", videoThumbnailPath);
        if (context instanceof Activity) {
            ((Activity) context).startActivityForResult(intent, 1031);
        }
    }


    /**
     * Unlike startForVideo, a non-Activity context still starts the editor, but then no result
     * reaches the caller. The picker launches with 1036 and closes itself when that result
     * arrives.
     */
    public static void startForImages(Context context, ArrayList<String> picList, boolean selectedImage) {
        Intent intent = new Intent(context, PublishEditActivity.class);
        intent.putStringArrayListExtra("picList", picList);
        intent.putExtra("selectedImage", selectedImage);
        if (context instanceof Activity) {
            ((Activity) context).startActivityForResult(intent, 1036);
        } else {
            context.startActivity(intent);
        }
    }

    PublishPresenter presenter;

    EditImageAdapter imageAdapter;

    /**
     * Source paths shown in the grid; thumbnailPaths holds the converted .webp copies that are
     * actually uploaded, appended as each batch finishes.
     */
    ArrayList<String> picPaths;

    boolean selectedVideo;
    String videoPath;
    String videoThumbnailPath;

    boolean selectedImage;

    /**
     * True while the resend countdown runs; onCodeEntered ignores requests for a new code while it
     * is set.
     */
    private boolean isCounting;

    /**
     * Code returned with the send response; onConfirmed compares the typed code against it.
     */
    private String smsCode;

    private String phoneNumber;
    private List<String> thumbnailPaths = new ArrayList<>();
    /**
     * Set when publish is tapped while conversions are pending; the batch that brings
     * pendingThumbnailTasks to zero clears it and publishes.
     */
    private boolean isNeedPublish;
    private int pendingThumbnailTasks;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        inflateContent(R.layout.activity_publish_edit);
        setupImageList();
        bindClickListeners();
        // Runs after setupImageList so that its selectedImage check overrides the VISIBLE state
        // setupImageList gives the grid.
        updateMediaViews();
        updatePublishButton();
    }

    @Override
    protected void onDestroy() {
        // Cancelling keeps countdown ticks from reaching the dialog after the activity is gone.
        countDownTimer.cancel();
        super.onDestroy();
    }

    private void bindClickListeners() {
        ((PublishActivityBinding) binding).ivVideoImage.setOnClickListener(this);
        ((PublishActivityBinding) binding).ivDelete.setOnClickListener(this);
        ((PublishActivityBinding) binding).ivVideoIcon.setOnClickListener(this);
        ((PublishActivityBinding) binding).ivImageIcon.setOnClickListener(this);
        ((PublishActivityBinding) binding).tvPublic.setOnClickListener(this);
        ((PublishActivityBinding) binding).back.setOnClickListener(this);
        ((PublishActivityBinding) binding).tvTopic.setOnClickListener(this);
        ((PublishActivityBinding) binding).etPublish.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Re-checks the ten-character rule on every edit.
                updatePublishButton();
            }
        });
    }

    private void setupImageList() {
        ((PublishActivityBinding) binding).recycler.setHasFixedSize(true);
        ((PublishActivityBinding) binding).recycler.setLayoutManager(new GridLayoutManager(this, 3));
        ((PublishActivityBinding) binding).recycler.setAdapter(imageAdapter);
        imageAdapter.setListener(this);
        imageAdapter.setPaths(picPaths);
        ((PublishActivityBinding) binding).recycler.setVisibility(View.VISIBLE);
        // Starts converting any images the editor was opened with; a null list returns at once
        // inside generateThumbnails.
        generateThumbnails(picPaths);
    }

    private void updateMediaViews() {
        if (selectedVideo) {
            // When no thumbnail path is given, the video path itself is handed to the image
            // loader.
            GlideImageLoader.loadImageFixedSize(this, TextUtils.isEmpty(videoThumbnailPath) ? videoPath : videoThumbnailPath, ((PublishActivityBinding) binding).ivVideoImage);
        }
        ((PublishActivityBinding) binding).videoContainer.setVisibility(selectedVideo ? View.VISIBLE : View.INVISIBLE);
        ((PublishActivityBinding) binding).recycler.setVisibility(selectedImage ? View.VISIBLE : View.INVISIBLE);
    }

    private void updatePublishButton() {
        // Example: with no media, "  hello  " trims to 5 characters and the button is disabled; 10
        // or more trimmed characters, or any selected media, enable it.
        if (!selectedImage && !selectedVideo && ((PublishActivityBinding) binding).etPublish.getText().toString().trim().length() < 10) {
            ((PublishActivityBinding) binding).tvPublic.setEnabled(false);
            ((PublishActivityBinding) binding).tvPublic.setTextColor(getResources().getColor(R.color.color_gray_dark));
            ((PublishActivityBinding) binding).tvPublic.setBackground(getResources().getDrawable(R.drawable.guanzhu_gray_bg_shape));
        } else {
            ((PublishActivityBinding) binding).tvPublic.setEnabled(true);
            ((PublishActivityBinding) binding).tvPublic.setTextColor(getResources().getColor(R.color.colorWhite));
            ((PublishActivityBinding) binding).tvPublic.setBackground(getResources().getDrawable(R.drawable.guanzhu_bg_shape));
        }
    }

    @NonNull
    public PublishPresenter getPresenter() {
        return presenter;
    }

    @Override
    protected void initContentView(int layoutResId) {

    }

    @Override
    public void onAddClick() {
        // Passes the current image count to the picker; its selection comes back as request 1010.
        SelectPicActivity.startForResult(this, true, picPaths.size());
    }

    @Override
    public void onImageClick(int index) {
        ShowBigImageActivity.start(this, true, picPaths, index);
    }

    @Override
    public void onImageRemove(int index) {
        // Removes the thumbnail at the same index as the removed image, relying on thumbnailPaths
        // following picPaths order. The size check skips the removal when that entry has not been
        // converted yet.
        if (thumbnailPaths.size() > index) {
            thumbnailPaths.remove(index);
        }
        // The adapter count decides whether any images remain, which feeds both the button rule
        // and the check that keeps photos and video apart.
        selectedImage = imageAdapter.getItemCount() != 0;
        updatePublishButton();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 1010 is the image picker; only the presence of data is checked, not resultCode.
        if (requestCode == 1010 && data != null) {
            ArrayList<String> picList = data.getStringArrayListExtra("picList");
            if (picList != null) {
                // When a video was selected, the new images replace the old lists instead of
                // extending them.
                if (selectedVideo) {
                    picPaths.clear();
                    thumbnailPaths.clear();
                }
                picPaths.addAll(picList); // 加数据
                // Only the new batch is converted, and its thumbnails are appended after the
                // existing ones.
                generateThumbnails(picList); // 增加压缩之后的数据
            }
            imageAdapter.notifyDataSetChanged();
            selectedImage = imageAdapter.getItemCount() != 0;
            updateMediaViews();
        }
        // Request 1011 carries a chosen video. An empty path leaves the current video in place,
        // but videoThumbnailPath is overwritten either way.
        if (requestCode == 1011 && data != null) {
            String videoPath1 = data.getStringExtra("videoPath");
            videoThumbnailPath = data.getStringExtra("videoThumbnailPath");
            if (!TextUtils.isEmpty(videoPath1)) {
                videoPath = videoPath1;
                selectedVideo = true;
                updateMediaViews();
            }
        }
        // Request 111 is the AddTopicActivity result; an empty name keeps the current topic text.
        if (requestCode == 111 && data != null) {
            String topicName = data.getStringExtra("topicName");
            if (!TextUtils.isEmpty(topicName)) {
                ((PublishActivityBinding) binding).tvTopic.setText(topicName);
            }
        }
        // Runs for every request code, because any result may change the media or text state.
        updatePublishButton();
    }

    @Override
    public void onPublishSuccess(NewsItemBean bean) {
        // The bean is marked as awaiting review before it is posted on EventBus to other
        // subscribers.
        bean.setNeedReview(true);
        EventBus.getDefault().post(bean);
        // The dialog cannot be cancelled, so only the OK tap closes it; that tap sets RESULT_OK
        // and finishes the editor.
        new AlertDialog.Builder(this).setTitle("发布成功").setCancelable(false).setMessage(R.string.publish_success_tips).setPositiveButton("确定", (dialog, which) -> {
            dialog.dismiss();
            setResult(RESULT_OK, new Intent());
            finish();
        }).show();
    }

    @Override
    public void onUploadFail() {
        Toast.makeText(this, "onUploadFail", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void saveUser(UserBean user) {
        // Registration is complete, so the phone dialog closes. The user is saved on a background
        // thread to keep the save off the UI thread.
        if (phoneDialog!=null){
            phoneDialog.dismiss();
        }
        if (user != null) {
            new Thread(() -> {
                AppConfiguration.getInstance().setUserBean(user).save();
            }).start();
        }
    }

    @Override
    public void onVerifyCodeReceived(VerifyCodeBean code) {
        if (code != null) {
            smsCode = code.getSmscode();
        }
        // The 60-second lock starts even when the response has no code; smsCode then keeps its
        // previous value.
        isCounting = true;
        countDownTimer.start();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.ivDelete:
                // Clearing the video lets the image icon be used again; the button refresh at the
                // end of onClick picks up the change.
                selectedVideo = false;
                videoPath = "";
                videoThumbnailPath = "";
                ((PublishActivityBinding) binding).videoContainer.setVisibility(View.INVISIBLE);
                break;
            case R.id.ivImageIcon:
                // Photos and video are exclusive: each icon is refused while the other kind is
                // selected.
                if (selectedVideo) {
                    Toast.makeText(this, "不能同时选择照片和视频", Toast.LENGTH_SHORT).show();
                    return;
                }
                onAddClick();
                break;
            case R.id.ivVideoIcon:
                if (selectedImage) {
                    Toast.makeText(this, "不能同时选择照片和视频", Toast.LENGTH_SHORT).show();
                    return;
                }
                SelectVideoActivity.start(this, true);
                break;
            case R.id.ivVideoImage:
                VideoFullActivity.start(this, videoPath);
                break;
            case R.id.tvPublic:
                try {
                    UserBean userBean = AppConfiguration.getInstance().getUserBean();
                    // Without a phone number or a third-party login, the user must verify a phone
                    // first. The return skips the button refresh at the end of onClick.
                    if (TextUtils.isEmpty(userBean.getUserPhone()) && TextUtils.isEmpty(userBean.getThirdPlatform())) { // 没有手机号,显示输入手机号码弹窗
                        phoneDialog = new VerifyCodeDialog(this);
                        phoneDialog.setListener(dialogListener);
                        phoneDialog.show();
                        return;
                    }
                    // While batches are still converting, publishing waits. The loading indicator
                    // shows, and the batch that finishes last calls publish.
                    if (pendingThumbnailTasks > 0) {
                        showLoading();
                        isNeedPublish=true;
                        break;
                    }
                    publish();
                }catch (Exception e){
                    e.printStackTrace();
                    Toast.makeText(this, "请登录", Toast.LENGTH_SHORT).show();
                    LoginActivity.start(this);
                    return;
                }
                break;
            case R.id.tvTopic:
                AddTopicActivity.start(this);
                break;
        }
        updatePublishButton();
    }

    private void publish() {
        // Images take priority over video if both flags are set; with neither, the post is sent as
        // text with an empty file list.
        String type = "text";
        List<String> files = new ArrayList<>();
        if (selectedImage) {
            type = "image";
            // The converted .webp files are uploaded, not the originals.
            files.addAll(thumbnailPaths);
        } else if (selectedVideo) {
            type = "video";
            files.add(videoPath);
            // Inserting at index 0 gives the order [thumbnail, video].
            files.add(0, videoThumbnailPath);
        }
        // The placeholder text 添加话题 means no topic was picked, so an empty topic is sent.
        presenter.uploadNewsImages(((PublishActivityBinding) binding).etPublish.getText().toString().trim(), type, files, "添加话题".equals(((PublishActivityBinding) binding).tvTopic.getText().toString()) ? "" : ((PublishActivityBinding) binding).tvTopic.getText().toString());
    }

    private void generateThumbnails(ArrayList<String> list) {
        if (list == null) {
            return;
        }
        // Copying the list means later changes to the caller's list cannot reach the worker
        // thread.
        ArrayList<String> sources = new ArrayList<>(list);
        // The counter goes up on the UI thread before the thread starts, so a publish tap in
        // between already sees the pending batch.
        pendingThumbnailTasks++;
        new Thread(() -> {
            List<String> generated = new ArrayList<>();
            for (String s : sources) {
                // Example: /sdcard/DCIM/a.jpg gives the parent /sdcard/DCIM/thumbnail and the name
                // a, so the target is /sdcard/DCIM/thumbnail/a.webp.
                String parent = s.substring(0, s.lastIndexOf("/")) + "/thumbnail";
                String name = s.substring(s.lastIndexOf("/") + 1).replaceFirst("\\.[^.]*$", "");
                if (!new File(parent).exists()) {
                    new File(parent).mkdir();
                }
                String thumbnail = parent + File.separator + name + ".webp";
                // An existing .webp is reused without converting again. The path is added to the
                // results whatever the call returns; that return value is only logged.
                if (!new File(thumbnail).exists()) {
                    Log.e("hctConvertImageToWebp", "" + Core.b(s, thumbnail));
                }
                generated.add(thumbnail);
            }
            // Results and the counter change only on the UI thread, so they need no locking
            // against onClick.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    thumbnailPaths.addAll(generated);
                    pendingThumbnailTasks--;
                    // Only the batch that brings the count to zero runs the held-back publish.
                    // isNeedPublish is cleared first so that publish happens once.
                    if (pendingThumbnailTasks == 0) {
                        if (isNeedPublish) {
                            isNeedPublish = false;
                            publish();
                        }
                    }
                }
            });
        }).start();
    }

    VerifyCodeDialog.VerifyCodeListener dialogListener = new VerifyCodeDialog.VerifyCodeListener() {
        @Override
        public void onCodeEntered(String phoneNumber) {
            // No new code can be requested until the countdown finishes.
            if (isCounting) {
                return;
            }
            if (!PhoneNumberUtils.isGlobalPhoneNumber(phoneNumber)) {
                Toast.makeText(PublishEditActivity.this, "请输入正确的手机号码", Toast.LENGTH_SHORT).show();
                return;
            }
            PublishEditActivity.this.phoneNumber = phoneNumber;
            // The number is stored first so that onConfirmed can register it after the code check.
            presenter.sendVerifyCode(phoneNumber);
        }

        @Override
        public void onConfirmed(String verifyCode) {
            if (!TextUtils.isEmpty(verifyCode)) {
                // Compared without regard to case with the code from the send response; a match
                // registers the phone number stored by onCodeEntered.
                if (!verifyCode.equalsIgnoreCase(smsCode)) {
                    Toast.makeText(PublishEditActivity.this, "验证码错误", Toast.LENGTH_SHORT).show();
                    return;
                }
                presenter.register(phoneNumber, verifyCode);
            } else {
                Toast.makeText(PublishEditActivity.this, "请输入验证码", Toast.LENGTH_SHORT).show();
            }
        }
    };

    private VerifyCodeDialog phoneDialog;

    /**
     * Counts 60 seconds in one-second ticks.
     */
    private CountDownTimer countDownTimer = new CountDownTimer(60 * 1000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            isCounting = true;
            if (phoneDialog != null) {
                // Each tick shows the remaining whole seconds in the dialog, e.g. 59000 ms shows
                // 59.
                phoneDialog.setErrorMessage(millisUntilFinished / 1000 + "");
            }
        }

        @Override
        public void onFinish() {
            isCounting = false;
            phoneDialog.setErrorMessage("0");
        }
    };
}
