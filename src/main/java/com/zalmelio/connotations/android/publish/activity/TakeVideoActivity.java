/*
 * Records a video with the camera view and returns it to the caller together with a thumbnail.
 * When recording finishes, the presenter is given the saved file's path to make a thumbnail.
 * onPhoneVerified receives the video and thumbnail paths, registers the video with the media store
 * and finishes with both paths as the result. The camera view is paused and resumed along with the
 * activity.
 */
package com.zalmelio.connotations.android.publish.activity;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.widget.Toast;

import com.cjt2325.cameralibrary.callback.ProgressListener;
import com.zalmelio.connotations.R;
import com.zalmelio.connotations.android.publish.presenter.ThumbnailPresenter;
import com.zalmelio.connotations.android.publish.videoedit.VideoMetadata;
import com.zalmelio.connotations.android.publish.view.PhoneVerifyView;
import com.zalmelio.connotations.base.BaseActivity;
import com.zalmelio.connotations.binding.CameraBinding;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;

import java.io.File;

/**
 * <p>录制视频</p>
 * Records a clip with the camera view, makes its thumbnail, and hands both back (request code 1031,
 * extras resultVideoPath and resultVideoThumbnailPath, RESULT_OK).
 */
public class TakeVideoActivity extends BaseActivity implements PhoneVerifyView {

    /**
     * Only an Activity context receives the result under 1031, which is where SelectVideoActivity
     * reads it.
     */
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
        // Clips are saved under the public Movies directory, so they remain on storage after this
        // screen closes.
        cameraBinding.jcameraview.setSaveVideoPath(
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES).getPath());
        // The finish listener reads the saved path from the camera view and passes it to the
        // presenter. No result is set until onPhoneVerified runs.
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
                // Errors are only shown as a toast, and the screen stays open.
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
        // The camera view pauses before super.onPause and resumes after super.onResume, mirroring
        // the activity lifecycle.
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
        // Known to the media store before the caller looks it up there (the duet screen does).
        ContentValues row = new ContentValues();
        // A failed duration read is logged and skipped, and the row is inserted without a
        // duration. The inner finally releases the metadata reader even when extraction throws.
        try {
            VideoMetadata metadata = new VideoMetadata(videoPath);
            try {
                row.put(MediaStore.Video.Media.DURATION, metadata.extractDuration());
            } finally {
                metadata.release();
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
        row.put(MediaStore.Video.Media.DATA, videoPath);
        row.put(MediaStore.Video.Media.TITLE, new File(videoPath).getName());
        // SIZE is the file length in bytes; File.length gives 0 when the file is missing.
        row.put(MediaStore.Video.Media.SIZE, new File(videoPath).length());
        getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, row);
        Intent intent = new Intent();
        intent.putExtra("resultVideoPath", videoPath);
        intent.putExtra("resultVideoThumbnailPath", thumbnailPath);
        // RESULT_OK with a non-empty resultVideoPath is what SelectVideoActivity treats as a new
        // recording to add to its grid.
        setResult(RESULT_OK, intent);
        finish();
    }
}
