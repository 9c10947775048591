// Stands in for the CJT camera library's JCameraView (cjt.library.wheel:camera), which no registry serves.
package com.cjt2325.cameralibrary;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.hardware.Camera;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.cjt2325.cameralibrary.callback.FinishListener;
import com.cjt2325.cameralibrary.callback.ProgressListener;
import com.cjt2325.cameralibrary.util.CameraOrientation;
import com.cjt2325.cameralibrary.util.Logger;

import java.io.File;
import java.util.List;

/**
 * The camera view of the recording screen: a preview through android.hardware.Camera, a record
 * button (tap to start, tap again to stop; it stops by itself at the longest duration) and a switch
 * between the cameras. The clip is written as MP4 by MediaRecorder into the save folder. The host
 * calls onResume and onPause from its own.
 */
public class JCameraView extends FrameLayout implements SurfaceHolder.Callback {

    private static final String TAG = "JCameraView";
    /** Shorter clips are dropped: the editor cuts no less than 3 s. */
    private static final long MIN_DURATION = 3000;

    private final SurfaceView surfaceView;
    private final TextView recordButton;
    private final TextView switchButton;
    /**
     * Bound to the main looper, so tick runs on the UI thread and may set the button text;
     * stopRecord removes tick from this handler.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private Camera camera;
    private int cameraId = 0;
    private MediaRecorder recorder;
    /**
     * openCamera starts the preview only while this is true. A call from onResume made before the
     * surface exists just opens the camera, and surfaceCreated starts the preview later.
     */
    private boolean surfaceReady;
    private boolean recording;
    /**
     * Taken from elapsedRealtime, which is unaffected by wall-clock changes, so elapsed times stay
     * right.
     */
    private long startTime;
    /**
     * Longest clip in ms; the default of 15000 stops a recording at 15 s.
     */
    private int duration = 15000;
    private String saveVideoPath;
    /**
     * Set by startRecord before recording begins, and put back to null when the clip is dropped.
     */
    private String videoPath;
    private ProgressListener progressListener;
    private FinishListener finishListener;

    /**
     * Reposts itself every 100 ms while recording. Example: at 2350 ms elapsed it shows 2s, by
     * integer division, and reports 2350 to the listener. The first run at or past duration calls
     * stopRecord instead of reposting, so a clip can run up to about 100 ms over the limit.
     */
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            long elapsed = SystemClock.elapsedRealtime() - startTime;
            recordButton.setText(elapsed / 1000 + "s");
            if (progressListener != null) {
                progressListener.onProgress(elapsed);
            }
            if (elapsed >= duration) {
                stopRecord();
            } else {
                handler.postDelayed(this, 100);
            }
        }
    };

    public JCameraView(Context context) {
        this(context, null);
    }

    /**
     * Builds the whole view in code: a full-size SurfaceView, a round record button at the bottom
     * centre and a switch label at the top end. attrs go only to FrameLayout.
     */
    public JCameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        surfaceView = new SurfaceView(context);
        surfaceView.getHolder().addCallback(this);
        addView(surfaceView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // Sizes are given in dp and scaled by density. At density 3, the 72 dp button is 216 px
        // across and sits 120 px above the bottom.
        float density = getResources().getDisplayMetrics().density;

        recordButton = new TextView(context);
        recordButton.setGravity(Gravity.CENTER);
        recordButton.setTextColor(Color.BLACK);
        recordButton.setText("拍摄");
        int size = (int) (72 * density);
        LayoutParams recordParams = new LayoutParams(size, size, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        recordParams.bottomMargin = (int) (40 * density);
        addView(recordButton, recordParams);
        recordButton.setOnClickListener(v -> {
            if (recording) {
                stopRecord();
            } else {
                startRecord();
            }
        });

        switchButton = new TextView(context);
        switchButton.setTextColor(Color.WHITE);
        switchButton.setText("切换");
        int padding = (int) (16 * density);
        switchButton.setPadding(padding, padding, padding, padding);
        addView(switchButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        switchButton.setOnClickListener(v -> switchCamera());
        // Hidden on devices with a single camera; switchCamera also checks the count again.
        switchButton.setVisibility(Camera.getNumberOfCameras() > 1 ? VISIBLE : GONE);
        showRecording(false);
    }

    /** The folder the clips are written to. */
    public void setSaveVideoPath(String saveVideoPath) {
        this.saveVideoPath = saveVideoPath;
    }

    /** The longest clip, in ms. */
    public void setDuration(int duration) {
        // tick reads this value on each run, so a change during a recording moves that recording's
        // limit.
        this.duration = duration;
    }

    public void setProgressListener(ProgressListener progressListener) {
        this.progressListener = progressListener;
    }

    /** Called when a clip is saved; getVideoPath() gives its file. */
    public void setFinishListener(FinishListener finishListener) {
        this.finishListener = finishListener;
    }

    /**
     * The path of the clip being recorded or last saved; null before any recording and after a
     * dropped clip.
     */
    public String getVideoPath() {
        return videoPath;
    }

    public boolean isRecording() {
        return recording;
    }

    public void onResume() {
        openCamera();
    }

    /**
     * Stops first, so a running clip is finished or dropped and its listeners are told, before the
     * camera is released.
     */
    public void onPause() {
        stopRecord();
        releaseCamera();
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        surfaceReady = true;
        openCamera();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Cleared first, so an openCamera call made afterwards does not attach the preview to the
        // surface that is going away.
        surfaceReady = false;
        stopRecord();
        releaseCamera();
    }

    /**
     * Opens the camera if it is not open yet, and starts the preview once the surface is there.
     */
    private void openCamera() {
        try {
            // Opens only once. onResume and surfaceCreated can both call this method, and the
            // second call reuses the open camera and only sets up the preview.
            if (camera == null) {
                camera = Camera.open(cameraId);
                camera.setDisplayOrientation(CameraOrientation.getInstance().getDisplayOrientation(getContext(), cameraId));
                Camera.Parameters parameters = camera.getParameters();
                List<String> focusModes = parameters.getSupportedFocusModes();
                // Continuous video focus is set only when the camera lists it; a null list skips
                // the step.
                if (focusModes != null && focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO)) {
                    parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO);
                    camera.setParameters(parameters);
                }
            }
            if (surfaceReady) {
                camera.setPreviewDisplay(surfaceView.getHolder());
                camera.startPreview();
            }
        } catch (Exception e) {
            Logger.logError(TAG, "open camera " + cameraId + " failed: " + e);
            // Leaves camera null, which is how startRecord learns that opening failed and returns
            // without creating a recorder.
            releaseCamera();
            if (progressListener != null) {
                progressListener.onError("无法打开相机");
            }
        }
    }

    private void releaseCamera() {
        if (camera != null) {
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    private void switchCamera() {
        if (recording || Camera.getNumberOfCameras() < 2) {
            return;
        }
        releaseCamera();
        // Steps to the next camera and wraps around; with two cameras, the id goes 0, 1, 0.
        cameraId = (cameraId + 1) % Camera.getNumberOfCameras();
        openCamera();
    }

    public void startRecord() {
        if (recording) {
            return;
        }
        // Ensures there is a camera and, once a surface exists, a preview. If opening failed, the
        // error has already been reported and nothing more happens.
        openCamera();
        if (camera == null) {
            return;
        }
        File dir = new File(saveVideoPath != null ? saveVideoPath : getContext().getCacheDir().getPath());
        dir.mkdirs();
        videoPath = new File(dir, "VID_" + System.currentTimeMillis() + ".mp4").getPath();
        // Fetched before recording to set the file's orientation hint. Example: a display
        // orientation of 90 is written as 90 for the back camera and as (360 - 90) % 360 = 270 for
        // the front one; 0 stays 0 either way because of the % 360.
        int displayOrientation = CameraOrientation.getInstance().getDisplayOrientation(getContext(), cameraId);
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(cameraId, info);
        recorder = new MediaRecorder();
        try {
            // The camera must be unlocked before MediaRecorder.setCamera. The setters below follow
            // MediaRecorder's required order: sources, then output format, then encoders and
            // settings, then output file, prepare and start.
            camera.unlock();
            recorder.setCamera(camera);
            recorder.setAudioSource(MediaRecorder.AudioSource.CAMCORDER);
            recorder.setVideoSource(MediaRecorder.VideoSource.CAMERA);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            recorder.setVideoEncoder(MediaRecorder.VideoEncoder.H264);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            Camera.Size size = videoSize(camera.getParameters());
            if (size != null) {
                recorder.setVideoSize(size.width, size.height);
            }
            // 2 * 1024 * 1024 is 2,097,152 bit/s, about 2 Mbit/s.
            recorder.setVideoEncodingBitRate(2 * 1024 * 1024);
            // the front camera's preview is mirrored, so its file is turned the other way
            recorder.setOrientationHint(info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT
                    ? (360 - displayOrientation) % 360 : displayOrientation);
            recorder.setOutputFile(videoPath);
            recorder.setPreviewDisplay(surfaceView.getHolder().getSurface());
            recorder.prepare();
            recorder.start();
        } catch (Exception e) {
            Logger.logError(TAG, "start record failed: " + e);
            // Frees the half-set-up recorder and locks the camera again so that it can keep
            // previewing.
            releaseRecorder();
            // Deletes any file that was started and clears videoPath, so getVideoPath does not
            // name the failed clip.
            new File(videoPath).delete();
            videoPath = null;
            if (progressListener != null) {
                progressListener.onError("无法录制视频");
            }
            return;
        }
        recording = true;
        startTime = SystemClock.elapsedRealtime();
        showRecording(true);
        if (progressListener != null) {
            progressListener.onStart();
        }
        handler.post(tick);
    }

    /**
     * Stops a running recording. A clip shorter than 3 s, or one the recorder could not finish, is
     * deleted and reported as an error; else the finish listener is called.
     */
    public void stopRecord() {
        if (!recording) {
            return;
        }
        // Cleared before the listeners run, so a stopRecord call made from one of them returns at
        // once.
        recording = false;
        // Needed when stopRecord comes from the button or from onPause; when tick itself calls it,
        // tick has not reposted.
        handler.removeCallbacks(tick);
        // Example: stopped at 2900 ms, 2900 < 3000, so the clip is dropped; stopped at 3000 ms, it
        // is kept.
        boolean saved = SystemClock.elapsedRealtime() - startTime >= MIN_DURATION;
        try {
            recorder.stop();
        } catch (RuntimeException e) {
            // stop() throws when no frame was written
            saved = false;
        }
        releaseRecorder();
        showRecording(false);
        if (progressListener != null) {
            progressListener.onStop();
        }
        if (!saved) {
            new File(videoPath).delete();
            videoPath = null;
            if (progressListener != null) {
                progressListener.onError("录制时间不能少于3秒");
            }
        } else if (finishListener != null) {
            finishListener.onFinish();
        }
    }

    /**
     * Used by both a failed start and stopRecord: it resets and releases the recorder, then
     * relocks the camera. A failed lock is logged rather than thrown, so the cleanup still
     * completes.
     */
    private void releaseRecorder() {
        if (recorder != null) {
            recorder.reset();
            recorder.release();
            recorder = null;
        }
        if (camera != null) {
            try {
                camera.lock();
            } catch (RuntimeException e) {
                Logger.logError(TAG, "lock camera failed: " + e);
            }
        }
    }

    /**
     * The largest size the camera records at that is no wider than 1280, or null when it names none.
     */
    private Camera.Size videoSize(Camera.Parameters parameters) {
        // Prefers the video sizes. Android returns null there when the camera has no separate
        // video sizes, and the preview sizes are used in that case.
        List<Camera.Size> sizes = parameters.getSupportedVideoSizes();
        if (sizes == null) {
            sizes = parameters.getSupportedPreviewSizes();
        }
        Camera.Size best = null;
        if (sizes != null) {
            for (Camera.Size size : sizes) {
                // Example: from 1920x1080, 1280x720 and 640x480 it picks 1280x720. Widths above
                // 1280 never qualify, and between two sizes of equal width the first one listed is
                // kept.
                if (size.width <= 1280 && (best == null || size.width > best.width)) {
                    best = size;
                }
            }
        }
        return best;
    }

    private void showRecording(boolean recording) {
        GradientDrawable circle = new GradientDrawable();
        circle.setShape(GradientDrawable.OVAL);
        circle.setColor(recording ? 0xFFFF6880 : Color.WHITE);
        recordButton.setBackground(circle);
        recordButton.setTextColor(recording ? Color.WHITE : Color.BLACK);
        // While recording, tick owns the button text, so only the idle state resets it.
        if (!recording) {
            recordButton.setText("拍摄");
        }
        switchButton.setEnabled(!recording);
    }
}
