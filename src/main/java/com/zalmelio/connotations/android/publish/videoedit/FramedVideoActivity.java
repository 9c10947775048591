/*
 * Shows the video passed in by start() in one looping player, lets the user pick a second video
 * from a grid or record one, and previews both side by side or stacked before merging them into
 * one file with ffmpeg. onCreate must run its steps in order: the intent data gives the path, the
 * path gives the display size, and the size picks the initial layout and swap icon. VideoLoader
 * fills the grid on a background thread. VideoMerger copies the activity's selection, mute and
 * swap state when built, then builds and runs an ffmpeg command. It reports results as Messages
 * with code 131 (failure) or 469 (output path), which handleMessage turns into a toast or a
 * hand-off to PublishEditActivity before finishing.
 */
package com.zalmelio.connotations.android.publish.videoedit;

import VideoHandle.CmdList;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import com.zalmelio.connotations.R;
import com.zalmelio.connotations.android.publish.activity.PublishEditActivity;
import com.zalmelio.connotations.android.publish.activity.TakeVideoActivity;
import com.zalmelio.connotations.android.publish.adapter.VideoAdapter;
import com.zalmelio.connotations.android.publish.bean.VideoFileInfo;
import com.zalmelio.connotations.android.publish.util.ScreenUtils;
import com.zalmelio.connotations.android.publish.util.VideoFinder;
import com.zalmelio.connotations.android.publish.util.VolumeUtils;
import com.zalmelio.connotations.util.ConstraintBuilder;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.List;
import java.util.UUID;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.Observer;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * 视频编辑页面--视频同框
 *
 */
public class FramedVideoActivity extends AppCompatActivity implements VideoAdapter.OnVideoSelectListener,MessageHandler{
    /**
     * Gallery list shown in the grid; it stays null until VideoLoader delivers, and
     * onActivityResult appends to it.
     */
    List<VideoFileInfo> videos;
    VideoAdapter adapter;
    RecyclerView recyclerView;
    /**
     * The video this screen was opened with, rebuilt from intent extras; it always plays in
     * firstPlayer.
     */
    VideoFileInfo videoInfo;
    /**
     * Video picked from the grid or just recorded; null until a choice is made, and the next
     * button refuses to merge while it is null.
     */
    VideoFileInfo selectedInfo;
    VideoView firstPlayer;
    VideoView secondPlayer;
    ImageView firstVoiceButton;
    ImageView secondVoiceButton;
    ImageView swapButton;
    /**
     * Primary starts audible and the selected video starts silent; VideoMerger reads these flags
     * to choose input order, -an and amix.
     */
    boolean firstMuted = false;
    boolean secondMuted = true;
    /**
     * When true, applyLayout exchanges the two wrapper views and the merge filter puts the
     * selected video first (top or left).
     */
    boolean swapped = false;
    ConstraintLayout playerWrapper;
    ConstraintBuilder layoutHelper;
    AlertDialog dialog;
    WeakHandler handler;
    /**
     * Display size of the primary video after rotation; width greater than height selects the
     * stacked layout.
     */
    int displayWidth;
    int displayHeight;
    /**
     * Holds the loader subscription so onDestroy can clear it.
     */
    CompositeSubscription subscriptions = new CompositeSubscription();

    /**
     * Passes each VideoFileInfo field as a separate extra, because the activity rebuilds the
     * object in loadVideoInfoFromIntent under the same keys. From an Activity it starts for a
     * result with request code 1031; from any other Context it uses a plain start and gets no
     * result back.
     */
    public static void start(Context context,VideoFileInfo videoFileInfo){
        Intent intent = new Intent(context,FramedVideoActivity.class);
        intent.putExtra("filePath",videoFileInfo.getFilePath());
        intent.putExtra("fileDuration",videoFileInfo.getFileDuration());
        intent.putExtra("fileSize",videoFileInfo.getFileSize());
        intent.putExtra("fileThumbnais",videoFileInfo.getFileThumbnais());
        intent.putExtra("id",videoFileInfo.getId());
        if(context instanceof Activity){
            ((Activity)context).startActivityForResult(intent,1031);
        }else {
            context.startActivity(intent);
        }
    }

    /**
     * Missing numeric extras become 0 and missing strings become null, so a bad intent gives a
     * VideoFileInfo with a null path.
     */
    private void loadVideoInfoFromIntent(){
        Intent intent = getIntent();
        String path = intent.getStringExtra("filePath");
        long duration = intent.getLongExtra("fileDuration", 0);
        long size = intent.getLongExtra("fileSize", 0);
        String thumb = intent.getStringExtra("fileThumbnais");
        int id = intent.getIntExtra("id", 0);
        videoInfo = new VideoFileInfo();
        videoInfo.setFileDuration(duration);
        videoInfo.setFilePath(path);
        videoInfo.setFileSize(size);
        videoInfo.setFileThumbnais(thumb);
        videoInfo.setId(id);
    }

    @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_framed_video);
        loadVideoInfoFromIntent();
        // Must follow loadVideoInfoFromIntent because it reads the path, and must come before
        // initViews, which picks the swap icon from displayWidth and displayHeight.
        computeDimensions();
        initViews();
        // Runs after initViews because setVideos writes into the adapter that initViews creates.
        loadVideos(this);
        // Needs layoutHelper, which initViews creates.
        applyLayout();
        handler = new WeakHandler(this);
        firstPlayer.setVideoPath(videoInfo.getFilePath());
        firstPlayer.start();
    }

    @Override protected void onDestroy() {
        super.onDestroy();
        firstPlayer.stopPlayback();
        secondPlayer.stopPlayback();
        // Clearing unsubscribes the loader so a late result is not delivered to this destroyed
        // activity.
        subscriptions.clear();
    }

    private void initViews(){
        firstPlayer = (VideoView) findViewById(R.id.player1);
        secondPlayer = (VideoView) findViewById(R.id.player2);
        // Both players loop, so a short clip keeps playing next to a longer one during the
        // preview.
        firstPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener(){

            @Override public void onPrepared(MediaPlayer mp) {
                mp.setLooping(true);
                firstPlayer.start();
            }
        });
        secondPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener(){

            @Override public void onPrepared(MediaPlayer mp) {
                mp.setLooping(true);
                secondPlayer.start();
            }
        });
        firstVoiceButton = (ImageView) findViewById(R.id.voice1);
        secondVoiceButton = (ImageView) findViewById(R.id.voice2);
        firstVoiceButton.setOnClickListener(v->{
            firstMuted = !firstMuted;
            updateVolumes();
        });
        secondVoiceButton.setOnClickListener(v->{
            secondMuted = !secondMuted;
            updateVolumes();
        });
        recyclerView = (RecyclerView) findViewById(R.id.recycler);
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        // videos is still null here; the real list arrives later through setVideos.
        adapter = new VideoAdapter(videos,this);
        adapter.setListener(this);
        recyclerView.setAdapter(adapter);
        playerWrapper = (ConstraintLayout) findViewById(R.id.playerWrapper);
        layoutHelper = new ConstraintBuilder(playerWrapper);
        swapButton = (ImageView) findViewById(R.id.ivVideoPositionTransfer);
        // For a wide primary video the players are stacked, so the swap control gets the up/down
        // icon and label.
        if(displayWidth > displayHeight){
            swapButton.setImageResource(R.drawable.ic_up_down_transfer);
            TextView tvVideoPositionTransfer = (TextView) findViewById(R.id.tvVideoPositionTransfer);
            tvVideoPositionTransfer.setText("上下");
        }
        swapButton.setOnClickListener(v->{
            swapped = !swapped;
            applyLayout();
        });

        findViewById(R.id.back).setOnClickListener(v->{
            onBackPressed();
        });

        // Merging needs a selection. Both previews are paused first, and merge() then runs on the
        // UI thread up to the point where it hands the command to VideoHandle.Editor.
        findViewById(R.id.next).setOnClickListener(v->{
            if(selectedInfo == null){
                Toast.makeText(FramedVideoActivity.this,"请选择要同框合并的视频.",Toast.LENGTH_SHORT).show();
                return;
            }
            showLoadingDialog();
            firstPlayer.pause();
            secondPlayer.pause();
            new VideoMerger(this).merge();
        });
    }


    private void loadVideos(Context context){
        new VideoLoader(this).load();
    }

    /**
     * Called on the main thread by VideoLoader; it closes the loading dialog that load() opened.
     */
    public void setVideos(List<VideoFileInfo>list){
        dismissLoadingDialog();
        this.videos = list;
        adapter.setVideos(videos);
    }

    /**
     * Keeps only a weak reference to the activity so the result handlers can tell when the screen
     * is gone and skip the update.
     */
    public static class VideoLoader{
        private WeakReference<FramedVideoActivity> activityRef;
        public VideoLoader(FramedVideoActivity activity){
            activityRef = new WeakReference<FramedVideoActivity>(activity);
        }

        static final String[]projection = {"_data","video_id"};
        public void load(){
            FramedVideoActivity activity = activityRef.get();
            if(activity == null){
                return;
            }
            // The dialog stays up until setVideos or onError dismisses it.
            activity.showLoadingDialog();
            Subscription subscribe = Observable.create(subscriber -> {
                Uri uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                ContentResolver contentResolver = activity.getContentResolver();

                String order = "title";
                Cursor cursor = contentResolver.query(uri,null,null,null,order);
                if(cursor != null){
                    cursor.close();
                }
                // The list is built on a new thread and then handed to the main thread by
                // observeOn, because setVideos touches views.
                List<VideoFileInfo>list = new VideoFinder().findAllVideos(activity);
                subscriber.onNext(list);

            }).subscribeOn(Schedulers.newThread())
              .observeOn(AndroidSchedulers.mainThread())
              .subscribe(new Observer(){
                  @Override public void onCompleted() {

                  }

                  // On failure the grid stays empty, but the dialog is still dismissed so the
                  // screen does not stay blocked.
                  @Override public void onError(Throwable e) {
                      e.printStackTrace();
                      FramedVideoActivity activity = activityRef.get();
                      if (activity != null) {
                          activity.dismissLoadingDialog();
                      }
                  }

                  @Override public void onNext(Object o) {
                      deliverVideos((List<VideoFileInfo>) o);
                  }

                  public void deliverVideos(List<VideoFileInfo>o){
                      FramedVideoActivity activity = activityRef.get();
                      if (activity != null) {
                          activity.setVideos(o);
                      }
                  }
              });

            activity.subscriptions.add(subscribe);
        }
    }

    /**
     * The second player is reloaded only when a selection exists. Passing true also restarts the
     * primary so both previews start together.
     */
    private void refreshPlayers(boolean player1){
        if(selectedInfo != null){
            secondPlayer.setVideoPath(selectedInfo.getFilePath());
            secondPlayer.start();
        }
        if(player1){
            firstPlayer.setVideoPath(videoInfo.getFilePath());
            firstPlayer.start();
        }
    }

    private void computeDimensions(){
        VideoMetadata metadata = new VideoMetadata(videoInfo.getFilePath());
        int w = metadata.getWidth();
        int h = metadata.getHeight();
        int rotation = metadata.getRotation();
        metadata.release();
        // Quarter turns decide the orientation: 0° or 180° gives 0 (or 2), 90/90%2 = 1 and
        // 270/90%2 = 1. For example, a 1920x1080 clip with rotation 90 gets display size
        // 1080x1920.
        boolean rotate = rotation/90%2 == 0;
        if(rotate){
            displayWidth = w;
            displayHeight = h;
        }else {
            displayWidth = h;
            displayHeight = w;
        }
    }

    /**
     * Rebuilds the constraints for both player wrappers each time, so it can be called again after
     * each swap toggle.
     */
    private void applyLayout(){
        View first = findViewById(R.id.playerWrapper1);
        View second = findViewById(R.id.playerWrapper2);
        if(swapped){
            View tmp = second;
            second = first;
            first = tmp;
        }
        ConstraintBuilder.ConstraintEditor editor = layoutHelper.getBuilder();
        // Old constraints are cleared first so the side-by-side and stacked rules never mix.
        editor.clearConstraints(new int[]{first.getId(),second.getId()});
        // Stacked mode: both heights are 0 (match constraints), each with vertical weight 0.5, so
        // they split the wrapper's height equally, with 32dp side margins.
        if(displayWidth > displayHeight){
            editor.connectTopToParent(first.getId());
            editor.connectLeftToParent(first.getId());
            editor.connectRightToParent(first.getId());
            editor.connectBottomToTop(first.getId(),second.getId());
            editor.setHeight(first.getId(),0);
            editor.setLeftMargin(first.getId(), ScreenUtils.dpToPx(this,32));
            editor.setRightMargin(first.getId(),ScreenUtils.dpToPx(this,32));
            editor.setVerticalWeight(first.getId(),0.5f);
            editor.connectBottomToParent(second.getId());
            editor.connectLeftToParent(second.getId());
            editor.connectRightToParent(second.getId());
            editor.connectTopToBottom(second.getId(),first.getId());
            editor.setHeight(second.getId(),0);
            editor.setLeftMargin(second.getId(),ScreenUtils.dpToPx(this,32));
            editor.setRightMargin(second.getId(),ScreenUtils.dpToPx(this,32));
            editor.setVerticalWeight(second.getId(),0.5f);
        }else {
            //first
            editor.connectLeftToParent(first.getId());
            editor.connectTopToParent(first.getId());
            editor.connectBottomToParent(first.getId());
            editor.connectRightToLeft(first.getId(),second.getId());
            editor.setMatchConstraintHeight(first.getId());
            editor.setWidth(first.getId(),0);
            editor.setLeftMargin(first.getId(),ScreenUtils.dpToPx(this,32));
            editor.setHorizontalWeight(first.getId(),0.5f);
            //second
            editor.connectBottomToBottom(second.getId(),R.id.playerWrapper);
            editor.connectTopToTop(second.getId(),R.id.playerWrapper);
            editor.connectRightToRight(second.getId(),R.id.playerWrapper);
            editor.connectLeftToRight(second.getId(),first.getId());
            editor.setMatchConstraintHeight(second.getId());
            editor.setWidth(second.getId(),0);
            editor.setRightMargin(second.getId(),ScreenUtils.dpToPx(this,32));
            editor.setHorizontalWeight(second.getId(),0.5f);
        }
        editor.apply();

    }



    /**
     * Applies both mute flags together, so it is also called after a new selection, because a
     * freshly loaded player starts at full volume.
     */
    private void updateVolumes(){
        if(firstMuted){
            VolumeUtils.setVolume(0.0f,firstPlayer);
            firstVoiceButton.setImageResource(R.drawable.ic_voice_disabled);
        }else {
            firstVoiceButton.setImageResource(R.drawable.ic_voice);
            VolumeUtils.setVolume(1.0f,firstPlayer);
        }
        if(secondMuted){
            VolumeUtils.setVolume(0.0f,secondPlayer);
            secondVoiceButton.setImageResource(R.drawable.ic_voice_disabled);
        }else {
            VolumeUtils.setVolume(1.0f,secondPlayer);
            secondVoiceButton.setImageResource(R.drawable.ic_voice);
        }
    }

    /**
     * Each call builds a new undismissable dialog. Back and search keys are consumed so a load or
     * merge in progress cannot be left by key press.
     */
    public void showLoadingDialog() {
        dialog = new AlertDialog.Builder(this).create();
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable());
        dialog.setCancelable(false);
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_SEARCH || keyCode == KeyEvent.KEYCODE_BACK)
                    return true;
                else
                    return false;
            }
        });
        dialog.show();
        dialog.setContentView(R.layout.loading_alert);
        dialog.setCanceledOnTouchOutside(false);
    }

    public void dismissLoadingDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @Override public void onCameraClick() {
        TakeVideoActivity.start(this);
    }

    /**
     * A position outside the current list is ignored.
     */
    @Override public void onVideoSelected(int position) {
        if(videos.size() > position){
            selectedInfo = videos.get(position);
            refreshPlayers(true);
            updateVolumes();
        }
    }

    /**
     * Handles results with request code 1031 that carry resultVideoPath. The recorded video is
     * appended to the grid, selected and previewed, and nothing happens if VideoFinder cannot find
     * it by path.
     */
    @Override protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1031 && data != null) {
            String videoPath = data.getStringExtra("resultVideoPath");
            VideoFinder finder = new VideoFinder();
            VideoFileInfo findVideo = finder.findVideoByPath(this, videoPath);
            if(findVideo != null){
                videos.add(findVideo);
                adapter.setVideos(videos);
                selectedInfo = findVideo;
                refreshPlayers(true);
                updateVolumes();
            }
        }
    }

    /**
     * Takes a snapshot of the activity's state in the constructor, so later toggles do not change
     * a merge already running.
     */
    public static class VideoMerger{
        private WeakReference<FramedVideoActivity> activityRef;
        private VideoFileInfo primaryInfo;
        private VideoFileInfo secondaryInfo;
        private boolean firstMuted,secondMuted,swapped;
        public VideoMerger(FramedVideoActivity activity){
            activityRef = new WeakReference<>(activity);
           primaryInfo = activity.videoInfo;
           secondaryInfo = activity.selectedInfo;
           swapped = activity.swapped;
           firstMuted = activity.firstMuted;
           secondMuted = activity.secondMuted;
        }

        /**
         * Posts code 131 with the text as obj, and handleMessage shows it as a toast after closing
         * the dialog.
         */
        public void reportError(String message){
            FramedVideoActivity activity = activityRef.get();
            if (activity == null) {
                return;
            }
            Message msg = activity.handler.obtainMessage(131);
            msg.obj = message;
            msg.sendToTarget();
        }

        public void merge(){
            //先获取两个视频的分辨率
            VideoMetadata metadata1 = new VideoMetadata(primaryInfo.getFilePath());
            VideoMetadata metadata2 = new VideoMetadata(secondaryInfo.getFilePath());
            // The orientation choice below uses the primary video's size from getVideoSize, not
            // the rotation-adjusted displayWidth and displayHeight.
            int[] size1 = metadata1.getVideoSize();
            int w1 = size1[0];
            int h1 = size1[1];
            int[] size2 = metadata2.getVideoSize();
            int w2 = size2[0];
            int h2 = size2[1];
            metadata1.release();
            metadata2.release();
            long duration1 = primaryInfo.getFileDuration();
            Log.d("lhp","video1 w: "+w1+"  h:"+h1);
            Log.d("lhp","video2 w: "+w2+"  h:"+h2);
            CmdList cmdList = new CmdList();
            cmdList.a("ffmpeg");
            cmdList.a("-y");
            cmdList.a("-i");
            // When the primary is muted, the selected video becomes input 0 and the primary input
            // 1; v1 and v2 record which index each ended up at, so the filter still finds the
            // right picture.
            cmdList.a(firstMuted?secondaryInfo.getFilePath():primaryInfo.getFilePath());
            cmdList.a("-i");
            cmdList.a(firstMuted?primaryInfo.getFilePath():secondaryInfo.getFilePath());
            int v1 = firstMuted?1:0;//主视频在输入中的序号
            int v2 = firstMuted?0:1;//另一个视频在输入中的序号
            cmdList.a("-ss");
            cmdList.a("0");
            // The duration divided by 1000 and capped at 15 sets the -t output length. For
            // example, 42000 gives 15 and 9500 gives 9, since integer division truncates.
            cmdList.a("-t").a(Math.min(duration1/1000,15));
            // With both sources muted the output has no audio track at all.
            if(firstMuted && secondMuted){
                cmdList.a("-an");//静音
            }
            cmdList.a("-filter_complex");
            String filter;
            if(w1 > h1){//横屏：两个视频缩放后上下拼接
                int scaledW1 = Math.min(640,w1);
                int scaledH1 = Math.min(360,h1);
                // The ratio is 2 when the video is wider than 16:9, 1 when exactly 16:9 and 0 when
                // narrower. For 2560x1080: 640 x (1080*640/2560) = 640x270. For 1920x1080 it stays
                // min-clamped at 640x360. For 1440x1080: (1440*360/1080) x 360 = 480x360.
                int ratio1 = Integer.signum(w1*360 - h1*640) + 1;
                if(ratio1 > 1){
                    scaledH1 = h1*scaledW1/w1;
                }else if(ratio1 < 1){
                    scaledW1 = w1*scaledH1/h1;
                }
                // Same fitting rule as for the primary video, applied to the selected video.
                int scaledW2 = Math.min(640,w2);
                int scaledH2 = Math.min(360,h2);
                int ratio2 = Integer.signum(w2*360 - h2*640) + 1;
                if(ratio2 > 1){
                    scaledH2 = h2*scaledW2/w2;
                }else if(ratio2 < 1){
                    scaledW2 = w2*scaledH2/h2;
                }
                // Each scaled clip is padded to a 640x360 cell and centered horizontally. The top
                // cell's picture sits at its bottom (oh-ih) and the bottom cell's at its top, so
                // the two touch in the middle of a 640x720 frame; swapped puts the selected video
                // on top.
                if(swapped){
                    filter = "["+v2+":v]scale="+scaledW2+":"+scaledH2+"[tmp0];["+v1+":v]scale="+scaledW1+":"+scaledH1+"[tmp1]"
                            +";[tmp0]pad=640:360:(ow-iw)/2:(oh-ih)[tmp01];[tmp1]pad=640:360:(ow-iw)/2:0[tmp11];[tmp01][tmp11]vstack";
                }else {
                    filter = "["+v1+":v]scale="+scaledW1+":"+scaledH1+"[tmp0];["+v2+":v]scale="+scaledW2+":"+scaledH2+"[tmp1]"
                            +";[tmp0]pad=640:360:(ow-iw)/2:(oh-ih)[tmp01];[tmp1]pad=640:360:(ow-iw)/2:0[tmp11];[tmp01][tmp11]vstack";
                }

            }else {//竖屏：两个视频缩放后左右拼接

                int scaledW1 = Math.min(360,w1);
                int scaledH1 = Math.min(640,h1);
                // The ratio is 1 when the video is wider than 9:16, 0 when exactly 9:16 and -1 when
                // narrower. For 720x720 that gives 360 x (720*360/720) = 360x360. For 1080x1440 it
                // gives 360x480. For 1080x1920 it is 0, leaving the clamp at 360x640.
                int ratio1 = Integer.signum(w1*640 - h1*360);
                if(ratio1 > 0){
                    scaledH1 = h1*scaledW1/w1;
                }else if(ratio1 < 0){
                    scaledW1 = w1*scaledH1/h1;
                }
                // Same fitting rule as for the primary video, applied to the selected video.
                int scaledW2 = Math.min(360,w2);
                int scaledH2 = Math.min(640,h2);
                int ratio2 = Integer.signum(w2*640 - h2*360);
                if(ratio2 > 0){
                    scaledH2 = h2*scaledW2/w2;
                }else if(ratio2 < 0){
                    scaledW2 = w2*scaledH2/h2;
                }
                // The cells are 360x640 and centered vertically. The left picture is pushed to its
                // cell's right edge (ow-iw) and the right picture to its left edge, giving a
                // 720x640 frame with the selected video on the left when swapped.
                if(swapped){
                    filter = "["+v2+":v]scale="+scaledW2+":"+scaledH2+"[tmp0];["+v1+":v]scale="+scaledW1+":"+scaledH1+"[tmp1]"
                            +";[tmp0]pad=360:640:(ow-iw):(oh-ih)/2[tmp01];[tmp1]pad=360:640:0:(oh-ih)/2[tmp11];[tmp01][tmp11]hstack";
                }else {
                    filter = "["+v1+":v]scale="+scaledW1+":"+scaledH1+"[tmp0];["+v2+":v]scale="+scaledW2+":"+scaledH2+"[tmp1]"
                            +";[tmp0]pad=360:640:(ow-iw):(oh-ih)/2[tmp01];[tmp1]pad=360:640:0:(oh-ih)/2[tmp11];[tmp01][tmp11]hstack";
                }

            }
            // Only when both sources are audible are their audio streams mixed.
            if(!firstMuted && !secondMuted){
                filter += ";amix";
            }
            cmdList.a(filter);
            cmdList.a("-b:v");
            cmdList.a("512k");
            // The activity is needed only for the cache directory; if it has been collected, the
            // command is never run.
            FramedVideoActivity activity = activityRef.get();
            if (activity == null) {
                return;
            }
            // A dash-free random UUID gives each merge its own file under the external cache
            // directory, so earlier outputs are never overwritten.
            String path = activity.getExternalCacheDir() + File.separator
                    + "merge_out"
                    + UUID.randomUUID()
                    .toString()
                    .replace("-", "") + ".mp4";
            cmdList.a(path);
            Log.d("lhp","merge: "+cmdList.toString());
            // The callbacks only post Messages to the activity's handler rather than touching
            // views, and each first checks that the activity still exists.
            VideoHandle.Editor.execCmd(cmdList, primaryInfo.getFileDuration(),new VideoHandle.EditorListener(){
                @Override public void onSuccess() {
                    FramedVideoActivity activity = activityRef.get();
                    if (activity == null) {
                        return;
                    }
                    Message msg = activity.handler.obtainMessage(469);
                    msg.obj = path;
                    msg.sendToTarget();
                }

                @Override public void onFailure() {
                    reportError("合并失败");
                }

                @Override public void onProgress(float v) {
                    FramedVideoActivity activity = activityRef.get();
                    if (activity == null) {
                        return;
                    }
                    Message msg = activity.handler.obtainMessage(42);
                    // Progress is sent as a whole percentage in arg1; for example, 0.37 becomes
                    // 37.
                    msg.arg1 = (int) (v*100);
                    msg.sendToTarget();
                }
            });
        }
    }

    /**
     * Code 131 carries an error text (or null, which gets a generic text) and 469 carries the
     * output path. Any other code falls through without action.
     */
    @Override public void handleMessage(Message msg) {
        switch (msg.what){
            case 131:
                dismissLoadingDialog();
                if (msg.obj != null) {
                    Toast.makeText(this, msg.obj.toString(), Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(this, "合并失败.", Toast.LENGTH_SHORT).show();
                }
                break;
            case 469://finish
                dismissLoadingDialog();
                String out = msg.obj.toString();
                Log.d("lhp","merge out path: "+out);
                // Passes the merged file and its thumbnail path to the publish screen, then
                // returns result 111 to whoever started this screen and closes it.
                PublishEditActivity.startForVideo(this,out,VideoFinder.getThumbnailPath(out),true);
                setResult(111,new Intent());
                finish();
                break;
        }
    }
}
