package com.zalmelio.connotations.android.publish.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.widget.Toast;

import com.cjt2325.cameralibrary.callback.ProgressListener;
import com.zalmelio.connotations.R;
import com.zalmelio.connotations.android.publish.presenter.ThumbnailPresenter;
import com.zalmelio.connotations.android.publish.view.PhoneVerifyView;
import com.zalmelio.connotations.base.BaseActivity;
import com.zalmelio.connotations.binding.CameraBinding;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;

/**
 * <p>录制视频</p>
 * Records a clip with the camera view, makes its thumbnail, and hands both back (request code 1031,
 * extras resultVideoPath and resultVideoThumbnailPath, RESULT_OK).
 */
public class TakeVideoActivity extends BaseActivity implements PhoneVerifyView {

    public static void start(Context context) {
        Intent intent = new Intent(context, TakeVideoActivity.class);
        if (context instanceof Activity) {
            ((Activity) context).startActivityForResult(intent, 1031);
        } else {
            context.startActivity(intent);
        }
    }

    ThumbnailPresenter presenter;

    @NonNull
    @Override
    public MvpPresenter createPresenter() {
        return presenter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        inflateContent(R.layout.camera);
        CameraBinding cameraBinding = (CameraBinding) binding;
        cameraBinding.jcameraview.setSaveVideoPath(
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES).getPath());
        cameraBinding.jcameraview.setFinishListener(
                () -> presenter.loadThumbnail(cameraBinding.jcameraview.getVideoPath()));
        cameraBinding.jcameraview.setProgressListener(new ProgressListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onProgress(long millisecond) {
            }

            @Override
            public void onError(String error) {
                Toast.makeText(TakeVideoActivity.this, error, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onStop() {
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        ((CameraBinding) binding).jcameraview.onResume();
    }

    @Override
    protected void onPause() {
        ((CameraBinding) binding).jcameraview.onPause();
        super.onPause();
    }

    @Override
    protected void initContentView(int layoutResId) {

    }

    /**
     * The thumbnail is ready ("" when none could be made): the clip goes to the media store and
     * back to the caller.
     */
    @Override
    public void onPhoneVerified(String videoPath, String thumbnailPath) {
        MediaScannerConnection.scanFile(getApplicationContext(), new String[]{videoPath}, null, null);
        Intent intent = new Intent();
        intent.putExtra("resultVideoPath", videoPath);
        intent.putExtra("resultVideoThumbnailPath", thumbnailPath);
        setResult(RESULT_OK, intent);
        finish();
    }
}
