/*
 * Full-screen player screen. It switches the shared PlayerManager out of list mode into full
 * screen, attaches the layout's video container with a DataSource built from the optional
 * "videoPath" extra, and resumes playback. Both the back key and the back icon set RESULT_OK
 * before closing, so a fragment that started it with request code 132 gets a result. The activity
 * listens to player events from creation until destroy and finishes on event code -104.
 */
package com.zalmelio.connotations.android.main.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.ViewGroup;

import com.zalmelio.connotations.R;
import com.zalmelio.connotations.media.player.PlayerManager;
import com.kk.taurus.playerbase.entity.DataSource;
import com.kk.taurus.playerbase.g.k;

public class VideoFullActivity extends AppCompatActivity implements k {

    public static void start(Fragment fragment) {
        // Request code 132 is what the calling fragment receives in its result callback.
        fragment.startActivityForResult(new Intent(fragment.getActivity(), VideoFullActivity.class), 132);
    }

    /** Plays a video file full screen, e.g. the one about to be published. */
    public static void start(Context context, String videoPath) {
        // Started without a result; the path becomes the DataSource in onCreate.
        context.startActivity(new Intent(context, VideoFullActivity.class).putExtra("videoPath", videoPath));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_video_full);
        PlayerManager.getInstance().getConfig().setListMode(false);
        PlayerManager.getInstance().getConfig().setFullScreen(true);
        PlayerManager.getInstance().addEventListener(this);
        String videoPath = getIntent().getStringExtra("videoPath");
        // Without a path, null is passed instead of a DataSource, leaving the choice of source to
        // PlayerManager.
        PlayerManager.getInstance().attachContainer((ViewGroup) findViewById(R.id.video_container),
                videoPath == null ? null : new DataSource(videoPath));

        PlayerManager.getInstance().resume();
        findViewById(R.id.ivBack).setOnClickListener(v -> {
            setResult(Activity.RESULT_OK);
            finish();
        });
    }


    @Override
    public void onBackPressed() {
        setResult(Activity.RESULT_OK);
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with addEventListener in onCreate, so the singleton stops calling back into this
        // finished activity.
        PlayerManager.getInstance().removeEventListener(this);
    }

    @Override
    public void a(int eventCode, Bundle bundle) {
        // Only code -104 is acted on; every other event code is ignored.
        if (eventCode == -104){
            finish();
        }
    }
}
