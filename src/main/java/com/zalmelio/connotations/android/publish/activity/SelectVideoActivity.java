/*
 * Lets the user pick, record, trim or duet a video, then routes the result. The presenter loads
 * the media store's videos into showVideos, which refills the shared videoFiles list and selects
 * the first entry. Taps go through onVideoSelected, which sets selected and plays that video on a
 * loop. Next, clip and framed each need a selection. onActivityResult handles only request code
 * 1031: it hands a video on, adds a recording to the grid, or closes this screen.
 */
package com.zalmelio.connotations.android.publish.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.Toast;
import android.widget.VideoView;

import com.zalmelio.connotations.R;
import com.zalmelio.connotations.android.publish.adapter.VideoAdapter;
import com.zalmelio.connotations.android.publish.bean.VideoFileInfo;
import com.zalmelio.connotations.android.publish.util.VideoFinder;
import com.zalmelio.connotations.android.publish.presenter.VideoListPresenter;
import com.zalmelio.connotations.android.publish.videoedit.FramedVideoActivity;
import com.zalmelio.connotations.android.publish.videoedit.VideoEditActivity;
import com.zalmelio.connotations.android.publish.videoedit.VideoMetadata;
import com.zalmelio.connotations.android.publish.view.VideoListView;
import com.zalmelio.connotations.base.BaseActivity;
import com.zalmelio.connotations.binding.VideoEditBinding;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;

import java.io.File;
import java.util.List;

/**
 * <p>选择视频</p>
 * Grid of the media store's videos behind a camera cell, with a preview of the chosen one. Next
 * hands a video of at most 15 s on as it is, a longer one goes to the trimmer first; clip trims,
 * framed makes a duet. From publish or a comment (isFromPublish) the video goes back to the caller
 * (request code 1011, extras videoPath and videoThumbnailPath), otherwise on to PublishEditActivity.
 */
public class SelectVideoActivity extends BaseActivity implements VideoListView, VideoAdapter.OnVideoSelectListener {

    /**
     * A limit in milliseconds. A 15000 ms clip is handed on directly, and a 15001 ms clip goes to
     * the trimmer.
     */
    private static final long MAX_DURATION = 15000;

    /**
     * Starts without the isFromPublish extra and without waiting for a result.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, SelectVideoActivity.class);
        context.startActivity(intent);
    }

    /**
     * Only an Activity context can receive the result under 1011; any other context starts the
     * screen without asking for a result.
     */
    public static void start(Context context, boolean isFromPublish) {
        Intent intent = new Intent(context, SelectVideoActivity.class);
        intent.putExtra("isFromPublish", isFromPublish);
        if (context instanceof Activity) {
            ((Activity) context).startActivityForResult(intent, 1011);
        } else {
            context.startActivity(intent);
        }
    }

    /**
     * Starting through the fragment routes the 1011 result to that fragment's onActivityResult.
     */
    public static void startFromFragment(Fragment fragment, boolean isFromPublish) {
        Intent intent = new Intent(fragment.getActivity(), SelectVideoActivity.class);
        intent.putExtra("isFromPublish", isFromPublish);
        fragment.startActivityForResult(intent, 1011);
    }

    VideoListPresenter presenter;
    List<VideoFileInfo> videoFiles;
    VideoAdapter adapter;
    boolean isFromPublish;

    private VideoFileInfo selected;
    private VideoView player;

    @NonNull
    @Override
    public MvpPresenter createPresenter() {
        return presenter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        inflateContent(R.layout.video_edit);
        VideoEditBinding videoBinding = (VideoEditBinding) binding;
        // The player is built in code and added to the player container, filling it (-1 is
        // MATCH_PARENT) and centred.
        player = new VideoView(this);
        // Looping is switched on each time media is prepared, so every newly chosen video repeats
        // until another one is picked.
        player.setOnPreparedListener(mp -> mp.setLooping(true));
        videoBinding.player.addView(player, new FrameLayout.LayoutParams(-1, -1, Gravity.CENTER));
        videoBinding.recycler.setHasFixedSize(true);
        videoBinding.recycler.setLayoutManager(new GridLayoutManager(this, 3));
        videoBinding.recycler.setAdapter(adapter);
        adapter.setListener(this);
        videoBinding.back.setOnClickListener(v -> finish());
        videoBinding.next.setOnClickListener(v -> {
            if (checkSelected()) {
                // Example: a 20000 ms video is over the limit and goes to the trimmer, while a
                // 9000 ms video is handed on at once with its thumbnail.
                if (selected.getFileDuration() > MAX_DURATION) {
                    VideoEditActivity.start(this, selected.getFilePath(), isFromPublish);
                } else {
                    handOn(selected.getFilePath(), selected.getFileThumbnais());
                }
            }
        });
        videoBinding.ivClip.setOnClickListener(v -> {
            if (checkSelected()) {
                VideoEditActivity.start(this, selected.getFilePath(), isFromPublish);
            }
        });
        videoBinding.ivFramedVideo.setOnClickListener(v -> {
            if (checkSelected()) {
                FramedVideoActivity.start(this, selected);
            }
        });
        // Loading starts only after the adapter and player exist, because showVideos uses both.
        presenter.loadVideos();
    }

    private boolean checkSelected() {
        if (selected == null) {
            Toast.makeText(this, "请选择视频", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    @Override
    public void showVideos(List<VideoFileInfo> videoFileInfos) {
        // Refills the same list instance instead of replacing it, so the adapter and this activity
        // keep working on one list.
        videoFiles.clear();
        videoFiles.addAll(videoFileInfos);
        adapter.setVideos(videoFiles);
        // the adapter marks the first video until another is tapped
        onVideoSelected(0);
    }

    @Override
    public void onVideoSelected(int position) {
        // Covers the empty case. showVideos calls this with 0 even when no video was found, and
        // then nothing is selected or played.
        if (position >= videoFiles.size()) {
            return;
        }
        selected = videoFiles.get(position);
        player.setVideoPath(selected.getFilePath());
        player.start();
    }

    @Override
    public void onCameraClick() {
        // The recording comes back under request code 1031, where onActivityResult adds it to the
        // grid.
        TakeVideoActivity.start(this);
    }

    /**
     * To the caller when it asked for a video, else to the publish page.
     */
    private void handOn(String videoPath, String thumbnailPath) {
        // With isFromPublish, the paths become the result for whatever request code the caller
        // used. Otherwise the publish page opens with the video. In both cases this screen then
        // finishes.
        if (isFromPublish) {
            Intent intent = new Intent();
            intent.putExtra("videoPath", videoPath);
            intent.putExtra("videoThumbnailPath", thumbnailPath);
            setResult(RESULT_OK, intent);
        } else {
            PublishEditActivity.startForVideo(this, videoPath, thumbnailPath, true);
        }
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results under 1031, the code TakeVideoActivity.start uses when started from an
        // Activity, are handled here.
        if (requestCode != 1031) {
            return;
        }
        // A null Intent gives a null path, which fails both isEmpty checks below, so only the last
        // branch can match.
        String path = data == null ? null : data.getStringExtra("resultVideoPath");
        // Branch order matters. Code 123 with a path is handed on, and RESULT_OK with a path is a
        // new recording. RESULT_OK without a path, or 111, only closes this screen; for example,
        // 111 with no data finishes.
        if (resultCode == 123 && !TextUtils.isEmpty(path)) {
            // trimmed for a caller
            handOn(path, data.getStringExtra("resultVideoThumbnailPath"));
        } else if (resultCode == RESULT_OK && !TextUtils.isEmpty(path)) {
            // recorded: it joins the grid as the chosen video
            VideoFileInfo recorded = recordedVideo(path, data.getStringExtra("resultVideoThumbnailPath"));
            // recordedVideo returns null only when the file is neither found by VideoFinder nor
            // present on disk; in that case the grid stays as it is.
            if (recorded != null) {
                // Inserted at index 0 so that onVideoSelected(0) picks it.
                videoFiles.add(0, recorded);
                adapter.setVideos(videoFiles);
                onVideoSelected(0);
            }
        } else if (resultCode == RESULT_OK || resultCode == 111) {
            // the trimmer or the duet screen went on to publish
            finish();
        }
    }

    private VideoFileInfo recordedVideo(String path, String thumbnailPath) {
        // A VideoFinder match is returned as is. An entry is built by hand only when there is no
        // match and the file exists.
        VideoFileInfo info = new VideoFinder().findVideoByPath(this, path);
        if (info != null || !new File(path).exists()) {
            return info;
        }
        info = new VideoFileInfo();
        info.setFilePath(path);
        info.setFileSize(new File(path).length());
        info.setFileThumbnais(thumbnailPath);
        try {
            VideoMetadata metadata = new VideoMetadata(path);
            // An empty duration is stored as 0, which is under MAX_DURATION, so Next hands that
            // clip on without trimming. A non-numeric string throws NumberFormatException, a
            // RuntimeException, which leaves the duration unset.
            String duration = metadata.extractDuration();
            metadata.release();
            info.setFileDuration(TextUtils.isEmpty(duration) ? 0 : Long.parseLong(duration));
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
        return info;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Playback pauses with the activity. onResume restarts it only when a video was chosen,
        // since before that no path has been set.
        player.pause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (selected != null) {
            player.start();
        }
    }

    @Override
    protected void onDestroy() {
        // Stops playback and releases the player's media before the base class tears down.
        player.stopPlayback();
        super.onDestroy();
    }

    /**
     * Left empty because onCreate inflates the layout through inflateContent.
     */
    @Override
    protected void initContentView(int layoutResId) {

    }
}
