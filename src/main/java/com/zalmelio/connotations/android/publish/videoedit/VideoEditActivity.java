/*
 * Screen for trimming a video before publishing; the range is at most 15 s and the seek bar gets a
 * 3 s minimum. onCreate loads the duration through VideoMetadata and builds a horizontal thumbnail
 * strip that ThumbnailThread fills through the WeakHandler. A RangeSeekBar over the strip holds
 * offsets within the visible window, and playback loops between leftProgress and rightProgress
 * with a moving marker. Scrolling shifts the window by scrollPosMs, and both listeners compute the
 * absolute range as seek bar value plus scrollPosMs. Clipping runs through VideoHandle, whose
 * callbacks post results back to handleMessage, which may compress the output before publishing or
 * returning a result.
 */
package com.zalmelio.connotations.android.publish.videoedit;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import com.zalmelio.connotations.R;
import com.zalmelio.connotations.android.publish.activity.PublishEditActivity;
import com.zalmelio.connotations.android.publish.bean.VideoFileInfo;
import com.zalmelio.connotations.android.publish.util.ScreenUtils;
import com.zalmelio.connotations.android.publish.util.VideoFinder;
import com.zalmelio.connotations.media.player.PlayerManager;

import java.io.File;
import java.util.UUID;

public class VideoEditActivity extends AppCompatActivity implements MessageHandler {
    private static final String TAG = VideoEditActivity.class.getSimpleName();
    private VideoView videoView;
    private RecyclerView thumbnailList;
    private ImageView positionIcon;
    private ValueAnimator progressAnimator;
    private VideoEditAdapter thumbnailAdapter;
    private String videoPath;
    private boolean isFromPublishAdd;
    private RangeSeekBar rangeSeekBar;
    private LinearLayout seekBarLayout;
    private float averageMsPx;//每px所占用的ms毫秒
    private float averagePxMs;//每毫秒所占的px
    private ImageView backButton;
    private TextView nextButton;
    private TextView selectTip;
    /**
     * Receives thumbnail and editor results on the main thread; it is created first in onCreate,
     * before anything that can post to it.
     */
    private WeakHandler handler;
    /**
     * Absolute end of the selected range in ms, i.e. seek bar max plus scrollPosMs; playback jumps
     * back to leftProgress once it reaches this.
     */
    private long rightProgress;
    /**
     * Absolute start of the selected range in ms; the loop restarts here, and clipping starts
     * here.
     */
    private long leftProgress;
    /**
     * Kept open for the whole activity lifetime and released in onDestroy.
     */
    private VideoMetadata metadata;
    private long videoDuration;
    private ThumbnailThread thumbnailThread;
    /**
     * Milliseconds of video scrolled past the window's left edge; it is 0 when the strip is
     * unscrolled.
     */
    private long scrollPosMs = 0;
    private String cacheDir;
    private AlertDialog loadingDialog;//加载动画
    /**
     * Pixel width of the selectable window: screen width minus 120 dp, e.g. 1080 - 360 = 720 px at
     * density 3. It spans 15 s of a long video or all of a short one.
     */
    private int rangeWidth;
    /**
     * True while a thumb is dragged or the strip scrolls; onSeekComplete restarts playback only
     * while this is false.
     */
    private boolean isSeeking;
    private int touchSlop;
    /**
     * Scroll offset at the last onScrolled call that passed the touch-slop test.
     */
    private int lastScrollX;
    private boolean isUserScrolling;

    /**
     * From an Activity the editor is started for a result with request code 1031, so the caller
     * can receive the 123 result from returnResult or RESULT_OK from publishVideo. Any other
     * context starts it plainly, and no result comes back.
     */
    public static void start(Context context, String videoPath, boolean isFromPublishAdd) {
        Intent intent = new Intent(context, VideoEditActivity.class);
        intent.putExtra("videoPath", videoPath);
        intent.putExtra("isFromPublishAdd", isFromPublishAdd);
        if (context instanceof Activity) {
            ((Activity) context).startActivityForResult(intent, 1031);
        } else {
            context.startActivity(intent);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handler = new WeakHandler(this);
        setContentView(R.layout.activity_video_edit);
        videoPath = getIntent().getStringExtra("videoPath");
        isFromPublishAdd = getIntent().getBooleanExtra("isFromPublishAdd", false);
        // Every init step below opens videoPath, so the screen closes before them when the file
        // does not exist.
        if (com.seu.magicfilter.utils.c.a(videoPath) || !new File(videoPath).exists()) {
            finish();
            return;
        }
        // Order matters: initSeekBar needs the duration and rangeWidth from initVideoInfo and the
        // views from initViews, and updateSelectTip shows the progress initSeekBar sets.
        initVideoInfo();
        initViews();
        initSeekBar();
        initPlayer();
        updateSelectTip();
    }

    private void initVideoInfo() {
        if (!new File(videoPath).exists()) {
            Toast.makeText(this, "视频文件不存在", Toast.LENGTH_LONG).show();
            finish();
        }
        metadata = new VideoMetadata(videoPath);
        videoDuration = Long.valueOf(metadata.extractDuration());
        rangeWidth = ScreenUtils.getScreenWidth(this) - ScreenUtils.dpToPx(this, 120);
        //获取能够辨认为拖动的最小距离
        touchSlop = ViewConfiguration.get(this).getScaledTouchSlop();
    }

    private void initViews() {
        seekBarLayout = findViewById(R.id.id_seekBarLayout);
        videoView = findViewById(R.id.uVideoView);
        positionIcon = (ImageView) findViewById(R.id.positionIcon);
        thumbnailList = (RecyclerView) findViewById(R.id.id_rv_id);
        thumbnailList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // Each thumbnail is a tenth of (screen width - 70 dp), the same width initSeekBar asks
        // ThumbnailThread to render.
        thumbnailAdapter = new VideoEditAdapter(this, (ScreenUtils.getScreenWidth(this) - ScreenUtils.dpToPx(this, 70)) / 10);
        thumbnailList.setAdapter(thumbnailAdapter);
        thumbnailList.addOnScrollListener(scrollListener);
        backButton = findViewById(R.id.back);
        backButton.setOnClickListener(v -> onBackPressed());
        nextButton = findViewById(R.id.next);
        // Both buttons clip the current range; the flag travels in ClipCallback as arg1 and
        // decides where message 23 goes next.
        nextButton.setOnClickListener(v -> clipVideo(false));
        selectTip = findViewById(R.id.tvSelectTip);
        findViewById(R.id.ivFramedVideo).setOnClickListener(v -> clipVideo(true));
    }

    private void initSeekBar() {
        long duration = videoDuration;
        boolean isLongVideo = duration > 15000;
        int thumbnailsCount;
        int rangeWidth;
        if (isLongVideo) {//大于15秒
            // Ten thumbnails per 15 s: a 45 000 ms video gives 45000/15000*10 = 30 thumbnails and
            // a strip of 720/10*30 = 2160 px, three window widths.
            thumbnailsCount = (int) (duration * 1.0f / (15000f) * 10);
            rangeWidth = this.rangeWidth / 10 * thumbnailsCount;
        } else {//小于15秒
            thumbnailsCount = 10;
            rangeWidth = this.rangeWidth;
        }
        thumbnailList.addItemDecoration(new ThumbnailSpacingDecoration(ScreenUtils.dpToPx(this, 35), thumbnailsCount));
        if (isLongVideo) {
            // The seek bar never covers more than 15 s; later parts of a long video are reached by
            // scrolling, which adds scrollPosMs.
            rangeSeekBar = new RangeSeekBar(this, 0L, 15000);
            rangeSeekBar.setSelectedMinValue(0L);
            rangeSeekBar.setSelectedMaxValue(15000L);
        } else {
            rangeSeekBar = new RangeSeekBar(this, 0L, duration);
            rangeSeekBar.setSelectedMinValue(0L);
            rangeSeekBar.setSelectedMaxValue(duration);
        }
        rangeSeekBar.setMin_cut_time(3 * 1000);//设置最小裁剪时间
        rangeSeekBar.setNotifyWhileDragging(true);
        rangeSeekBar.setOnRangeSeekBarChangeListener(rangeChangeListener);
        seekBarLayout.addView(rangeSeekBar);
        Log.d(TAG, "-------thumbnailsCount--->>>>" + thumbnailsCount);
        // Milliseconds per strip pixel, using the local strip width that shadows the field: 45000
        // / 2160 ≈ 20.8 ms/px. onScrolled turns scrolled pixels into scrollPosMs with it.
        averageMsPx = 1f * videoDuration * 1f / rangeWidth * 1f;
        Log.d(TAG, "-------rangeWidth--->>>>" + rangeWidth);
        Log.d(TAG, "-------localMedia.getDuration()--->>>>" + videoDuration);
        Log.d(TAG, "-------averageMsPx--->>>>" + averageMsPx);
        cacheDir = FileUtil.getEditCacheDir(this);
        int thumbnailWidth = (ScreenUtils.getScreenWidth(this) - ScreenUtils.dpToPx(this, 70)) / 10;//每段所获取的图像的宽度
        int thumbnailHeight = ScreenUtils.dpToPx(this, 55);
        // Thumbnails cover the whole video, not just the window, and are extracted off the main
        // thread with handler as listener. handleMessage appends each VideoEditInfo received as
        // message 0.
        thumbnailThread = new ThumbnailThread(thumbnailWidth, thumbnailHeight, handler, videoPath, cacheDir, 0, duration, thumbnailsCount);
        thumbnailThread.start();
        // 默认从视频开始到结尾
        this.leftProgress = 0L;
        if (isLongVideo) {
            this.rightProgress = 15000L;
        } else {
            this.rightProgress = duration;
        }
        // Pixels per ms inside the visible window, using the field rangeWidth: 720 px / 15000 ms =
        // 0.048 px/ms; startPositionAnimation places the marker with it.
        averagePxMs = (this.rangeWidth * 1.0f / (rightProgress - leftProgress));
        Log.d(TAG, "------averagePxMs----:>>>>>" + averagePxMs);
    }

    private void initPlayer() {
        videoView.setVideoPath(videoPath);
        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                // Every completed seek restarts playback unless a drag or scroll is in progress.
                // This resumes the loop after updateProgress seeks back to leftProgress, and after
                // a thumb is released.
                mp.setOnSeekCompleteListener(new MediaPlayer.OnSeekCompleteListener() {
                    @Override
                    public void onSeekComplete(MediaPlayer mp) {
                        Log.d(TAG, "------ok----real---start-----");
                        Log.d(TAG, "------isSeeking-----" + isSeeking);
                        if (!isSeeking) {
                            startVideo();
                        }
                    }
                });
            }
        });
        // Called before preparation finishes; VideoView keeps the start request and plays once
        // prepared.
        startVideo();
    }

    /**
     * Approximates the strip's horizontal scroll from the first visible child as position * width
     * - left, assuming equal item widths. Unscrolled, item 0 sits after its 35 dp decoration
     * inset, giving 0 - 35 dp, which onScrolled treats as the start.
     */
    private int getScrollX() {
        LinearLayoutManager layoutManager = (LinearLayoutManager) thumbnailList.getLayoutManager();
        int position = layoutManager.findFirstVisibleItemPosition();
        View firstVisiableChildView = layoutManager.findViewByPosition(position);
        int itemWidth = firstVisiableChildView.getWidth();
        int itemLeftoffset = firstVisiableChildView.getLeft();
        return position * itemWidth - itemLeftoffset;
    }

    /**
     * 动画显示
     */
    private void startPositionAnimation() {
        Log.d(TAG, "--anim--onProgressUpdate---->>>>>>>" + videoView.getCurrentPosition());
        //计算起始点
        if (positionIcon.getVisibility() == View.GONE) {
            positionIcon.setVisibility(View.VISIBLE);
        }
        final FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) positionIcon.getLayoutParams();
        // Marker margins are window-relative: leftProgress 20000, scrollPosMs 18000 and 0.048
        // px/ms start it at 35 dp + 96 px.
        progressAnimator = ValueAnimator.ofInt(
                (int) (ScreenUtils.dpToPx(this, 35) + (leftProgress - scrollPosMs) * averagePxMs),
                (int) (ScreenUtils.dpToPx(this, 35) + (rightProgress - scrollPosMs) * averagePxMs));
        // Reduces to rightProgress - leftProgress, so the marker crosses the range in the same ms
        // that playback takes.
        progressAnimator.setDuration((rightProgress - scrollPosMs) - (leftProgress - scrollPosMs));
        progressAnimator.setInterpolator(new LinearInterpolator());
        progressAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                params.leftMargin = (int) valueAnimator.getAnimatedValue();
                positionIcon.setLayoutParams(params);
            }
        });
        progressAnimator.start();
    }

    @Override
    public void handleMessage(Message msg) {

        switch (msg.what) {
            case 0:
                //添加视频缩略图
                if (thumbnailAdapter != null) {
                    // Message 0 carries one thumbnail; the null check skips it if the adapter is
                    // not yet built.
                    VideoEditInfo editInfo = (VideoEditInfo) msg.obj;
                    thumbnailAdapter.addItem(editInfo);
                }
                break;

            case 23: //视频裁剪成功
                String out_path = msg.obj.toString();
                // arg1 is 1 when the framed-video button started the clip, as set by ClipCallback.
                boolean isFramedVideo = msg.arg1 == 1;
                VideoFileInfo fileInfo = new VideoFinder().getVideoInfo(out_path);
                if (isFramedVideo) {
                    hideLoading();
                    if (fileInfo == null) {
                        Toast.makeText(VideoEditActivity.this, "视频不存在", Toast.LENGTH_SHORT).show();
                    } else {
                        FramedVideoActivity.start(VideoEditActivity.this, fileInfo);
                        finish();
                    }
                } else {
                    if (fileInfo == null) {
                        hideLoading();
                        Toast.makeText(VideoEditActivity.this, "视频不存在", Toast.LENGTH_SHORT).show();
                    } else if (fileInfo.getFileSize() > 2 * 1024 * 1024) {
                        String outpath = getApplicationContext().getExternalCacheDir() + File.separator + "scale_out" + UUID.randomUUID().toString().replace("-", "") + ".mp4";
                        VideoMetadata metadata = new VideoMetadata(fileInfo.getFilePath());
                        int[] widthHeight = metadata.getVideoSize();
                        VideoHandle.Editor.compress(fileInfo.getFilePath(), fileInfo.getFileDuration(), widthHeight[0],
                                widthHeight[1], outpath, new ScaleCallback(handler, outpath));
                    } else {
                        hideLoading();
                        publishVideo(fileInfo);//发表视频
                    }
                }
                break;


            // Both callbacks post this code from onFailure, so a failed clip and a failed
            // compression end here alike.
            case 195:
                hideLoading();
                Toast.makeText(this, "压缩视频失败.", Toast.LENGTH_SHORT).show();
                break;

            case 625:
                Toast.makeText(this, "视频剪辑失败,请重试.", Toast.LENGTH_SHORT).show();
                hideLoading();
                break;
            case 493: //视频压缩成功
                hideLoading();
                // obj is the compressed file path set by ScaleCallback.
                if (msg.obj != null) {
                    VideoFinder finder = new VideoFinder();
                    VideoFileInfo scaledInfo = finder.getVideoInfo(msg.obj.toString());
                    if (scaledInfo == null) {
                        Toast.makeText(this, "视频不存在", Toast.LENGTH_SHORT).show();
                    } else {
                        publishVideo(scaledInfo);
                    }
                }
                break;
        }
    }


    /**
     * Restarts playback, rebuilds the marker animation from the current range and re-posts the 1 s
     * loop. The pending copy is removed first so only one loop runs.
     */
    private void startVideo() {
        Log.d(TAG, "----videoStart----->>>>>>>");
        videoView.start();
        positionIcon.clearAnimation();
        if (progressAnimator != null && progressAnimator.isRunning()) {
            progressAnimator.cancel();
        }
        startPositionAnimation();
        progressHandler.removeCallbacks(progressRunnable);
        progressHandler.post(progressRunnable);
    }

    /**
     * Built during construction on the main thread, so progressRunnable runs there and may touch
     * the VideoView.
     */
    private Handler progressHandler = new Handler();
    private Runnable progressRunnable = new Runnable() {
        @Override
        public void run() {
            updateProgress();
            // Keeps re-posting until pauseVideo or onDestroy removes it, so the end check runs
            // once per second.
            progressHandler.postDelayed(progressRunnable, 1000);
        }
    };

    //重复监听进度,判断视频是否到达结束点
    private void updateProgress() {
        long currentPosition = videoView.getCurrentPosition();
        Log.d(TAG, "----onProgressUpdate-cp---->>>>>>>" + currentPosition);
        //当前进度>可裁剪的终点下标,重置起点,并重新开始动画
        if (currentPosition >= rightProgress) {
            videoView.seekTo((int) leftProgress); //重置起点
            positionIcon.clearAnimation();
            if (progressAnimator != null && progressAnimator.isRunning()) {
                progressAnimator.cancel();
            }
            startPositionAnimation();
        }
    }

    private RangeSeekBar.OnRangeSeekBarChangeListener rangeChangeListener = new RangeSeekBar.OnRangeSeekBarChangeListener() {
        @Override
        public void onRangeSeekBarValuesChanged(RangeSeekBar bar, long minValue, long maxValue, int action, boolean isMin, RangeSeekBar.Thumb pressedThumb) {
            Log.d(TAG, "-----minValue----->>>>>>" + minValue);
            Log.d(TAG, "-----maxValue----->>>>>>" + maxValue);
            // Seek bar values are window-relative; adding scrollPosMs gives absolute video times,
            // e.g. min 2000 with scrollPosMs 16458 is 18458 ms.
            leftProgress = minValue + scrollPosMs;
            rightProgress = maxValue + scrollPosMs;
            Log.d(TAG, "-----leftProgress----->>>>>>" + leftProgress);
            Log.d(TAG, "-----rightProgress----->>>>>>" + rightProgress);
            updateSelectTip();
            switch (action) {
                case MotionEvent.ACTION_DOWN:
                    Log.d(TAG, "-----ACTION_DOWN---->>>>>>");
                    isSeeking = false;
                    pauseVideo();
                    break;
                case MotionEvent.ACTION_UP:
                    Log.d(TAG, "-----ACTION_UP--leftProgress--->>>>>>" + leftProgress);
                    isSeeking = false;
                    videoView.seekTo((int) (leftProgress));
                    break;

                case MotionEvent.ACTION_MOVE:
                    Log.d(TAG, "-----ACTION_MOVE---->>>>>>");
                    // While a thumb moves, the player follows it and isSeeking stops
                    // onSeekComplete from restarting. On release the seek to leftProgress runs
                    // with isSeeking false, so playback resumes.
                    isSeeking = true;
                    videoView.seekTo((int) (pressedThumb == RangeSeekBar.Thumb.MIN ?
                            leftProgress : rightProgress));
                    break;
            }
        }
    };

    private final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            Log.d(TAG, "-------newState:>>>>>" + newState);
            // Any non-idle state counts as seeking; playback pauses here only when onScrolled
            // judged the movement to be the user's.
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                isSeeking = false;
            } else {
                isSeeking = true;
                if (isUserScrolling && videoView != null && videoView.isPlaying()) {
                    pauseVideo();//滚动的时候先停止动画
                }
            }
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            isSeeking = false;
            int scrollX = getScrollX();
            // Moves under touchSlop from the last accepted position are ignored without updating
            // lastScrollX, so small steps add up until they pass the slop.
            if (Math.abs(lastScrollX - scrollX) < touchSlop) {
                isUserScrolling = false;
                return;
            }
            isUserScrolling = true;
            Log.d(TAG, "-------scrollX:>>>>>" + scrollX);
            // -35 dp is what getScrollX reports for the unscrolled strip.
            if (scrollX == -ScreenUtils.dpToPx(VideoEditActivity.this, 35)) { //初始状态,重置区域
                scrollPosMs = 0; //滑动的总距离所占的毫秒数
            } else {
                if (videoView != null && videoView.isPlaying()) {
                    pauseVideo();//滚动的时候先停止动画
                }
                isSeeking = true;
                // Adds the 35 dp pad back so the unscrolled strip maps to 0 ms: scrollX 685 px
                // with 35 dp = 105 px gives 790 px × 20.83 ≈ 16 458 ms.
                scrollPosMs = (long) (averageMsPx * (ScreenUtils.dpToPx(VideoEditActivity.this, 35) + scrollX)); //滑动的总距离所占的毫秒数
                Log.d(TAG, "-------scrollPos:>>>>>" + scrollPosMs);
                //改变区间起点
                leftProgress = rangeSeekBar.getSelectedMinValue() + scrollPosMs;
                rightProgress = rangeSeekBar.getSelectedMaxValue() + scrollPosMs;
                Log.d(TAG, "-------leftProgress:>>>>>" + leftProgress);
                // isSeeking is true here, so this seek does not restart playback mid-scroll.
                videoView.seekTo((int) (leftProgress));
                updateSelectTip();
            }
            lastScrollX = scrollX;
        }
    };

    private void pauseVideo() {
        // Cleared so that the next completed seek may restart playback; onScrolled sets it again
        // right after calling this.
        isSeeking = false;
        if (videoView != null && videoView.isPlaying()) {
            videoView.pause();
            progressHandler.removeCallbacks(progressRunnable);
        }
        Log.d(TAG, "----videoPause----->>>>>>>");
        if (positionIcon.getVisibility() == View.VISIBLE) {
            positionIcon.setVisibility(View.GONE);
        }
        positionIcon.clearAnimation();
        if (progressAnimator != null && progressAnimator.isRunning()) {
            progressAnimator.cancel();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (videoView != null) {
            // Also runs after onCreate; the seek completes into onSeekComplete, which resumes the
            // loop from the range start.
            videoView.seekTo((int) leftProgress);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (videoView != null && videoView.isPlaying()) {
            pauseVideo();
        }
    }

    @Override
    protected void onDestroy() {
        // Stops every source of later callbacks before deleting the working directory. The thread
        // is cancelled and queued messages dropped, so no late thumbnail reaches a destroyed
        // adapter.
        super.onDestroy();
        if (progressAnimator != null) {
            progressAnimator.cancel();
        }
        if (videoView != null) {
            videoView.stopPlayback();
        }
        if (metadata != null) {
            metadata.release();
        }
        if (thumbnailList != null) {
            thumbnailList.removeOnScrollListener(scrollListener);
        }
        if (thumbnailThread != null) {
            thumbnailThread.cancel();
        }
        handler.removeCallbacksAndMessages(null);
        progressHandler.removeCallbacksAndMessages(null);
        if (!TextUtils.isEmpty(cacheDir)) {
            FileUtil.deleteRecursively(new File(cacheDir));
        }
        PlayerManager.getInstance().release();
    }

    public void showLoading() {
        loadingDialog = new AlertDialog.Builder(this).create();
        // An empty ColorDrawable makes the window background transparent around the loading
        // layout.
        loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable());
        loadingDialog.setCancelable(false);
        loadingDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {

            @Override
            public boolean onKey(DialogInterface arg0, int keyCode, KeyEvent arg2) {
                // Consuming back and search keys, together with setCancelable(false), keeps the
                // dialog up until hideLoading.
                if (keyCode == KeyEvent.KEYCODE_SEARCH || keyCode == KeyEvent.KEYCODE_BACK) {
                    return true;
                }
                return false;
            }
        });
        loadingDialog.show();
        // AlertDialog installs its own content when first shown, so the custom layout is set after
        // show to replace it.
        loadingDialog.setContentView(R.layout.loading_alert);
        loadingDialog.setCanceledOnTouchOutside(false);
    }

    public void hideLoading() {
        if (loadingDialog == null) {
            return;
        }
        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    private void clipVideo(boolean isFramed) {
        showLoading();
        videoView.pause();
        try {
            VideoHandle.Video command = new VideoHandle.Video(videoPath);
            // Start and length go in whole seconds, truncated: a 4 500–19 800 ms range becomes
            // clip(4, 15).
            command = command.clip(leftProgress / 1000, (rightProgress - leftProgress) / 1000);
            // A random name in the app's external cache keeps each clip separate; ClipCallback
            // carries this path back as message 23.
            String outPath = getApplication().getExternalCacheDir() + File.separator + "clip_out" + UUID.randomUUID().toString().replace("-", "") + ".mp4";
            VideoHandle.Editor.exec(command, new VideoHandle.Editor.OutputOption(outPath),
                    new ClipCallback(handler, outPath, isFramed));
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(getApplicationContext(), "视频剪辑失败\n" + e.getMessage(), Toast.LENGTH_SHORT).show();
            hideLoading();
        }
    }

    public void updateSelectTip() {
        // Each value is truncated separately, so the shown length can differ from end minus start:
        // 4 800–19 200 ms shows 14 s, from 4 to 19.
        selectTip.setText(String.format("已选择%d秒,从第%d秒到%d秒", ((rightProgress - leftProgress) / 1000), (leftProgress / 1000), (rightProgress / 1000)));
    }

    public void publishVideo(VideoFileInfo contentInfo) {
        // From the publish editor, the path and thumbnail go back to the caller with result code
        // 123. Otherwise PublishEditActivity is opened here and the caller gets RESULT_OK.
        if (isFromPublishAdd) { //上个页面是发布编辑页面
            returnResult(contentInfo.getFilePath(), contentInfo.getFileThumbnais());
        } else {
            PublishEditActivity.startForVideo(this, contentInfo.getFilePath(), contentInfo.getFileThumbnais(), true);
            setResult(RESULT_OK, new Intent());
            finish();
        }
    }

    private void returnResult(String videoPath, String videoThumbnailPath) {
        Intent intent = new Intent();
        intent.putExtra("resultVideoPath", videoPath);
        intent.putExtra("resultVideoThumbnailPath", videoThumbnailPath);
        setResult(123, intent);
        finish();
    }

    /**
     * Static and holding only the WeakHandler, so a long edit does not keep the activity alive.
     * Success posts 23 with the path in obj and the framed flag in arg1; failure posts 195.
     */
    public static class ClipCallback implements VideoHandle.EditorListener {

        private WeakHandler handler;
        private String outputPath;
        private boolean isFramed;

        public ClipCallback(WeakHandler handler, String outputPath, boolean isFramed) {
            this.handler = handler;
            this.outputPath = outputPath;
            this.isFramed = isFramed;
        }

        @Override
        public void onProgress(float progress) {

        }

        @Override
        public void onSuccess() {
            Message message = handler.obtainMessage();
            message.obj = outputPath;
            message.arg1 = isFramed ? 1 : 0;
            message.what = 23;
            message.sendToTarget();
        }

        @Override
        public void onFailure() {
            handler.obtainMessage(195).sendToTarget();
        }
    }

    /**
     * Reports compression as 493 with the output path in obj, or 195 on failure.
     */
    public static class ScaleCallback implements VideoHandle.EditorListener {
        private WeakHandler handler;
        private String outputPath;

        public ScaleCallback(WeakHandler handler, String outputPath) {
            this.handler = handler;
            this.outputPath = outputPath;
        }

        @Override
        public void onProgress(float progress) {

        }

        @Override
        public void onSuccess() {
            Message message = handler.obtainMessage();
            message.obj = outputPath;
            message.what = 493;
            message.sendToTarget();
        }

        @Override
        public void onFailure() {
            handler.obtainMessage(195).sendToTarget();
        }
    }
}
