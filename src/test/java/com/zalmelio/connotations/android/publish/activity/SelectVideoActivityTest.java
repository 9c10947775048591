/*
 * Tests the video flows against the test media store and backend. Videos are written and described
 * with TestMediaStore, picker waits for exactly one cell per video plus the camera cell, and each
 * screen's next step is followed by building the activity it started and passing its result back
 * by hand. The editing engine's output files are found by name prefix in the external cache folder
 * and described by edited, so later readers see a video of known length. record sets up a back
 * camera, records five seconds in TakeVideoActivity and returns the result to whichever screen
 * opened it, the picker or the duet screen.
 */
package com.zalmelio.connotations.android.publish.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.hardware.Camera;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cjt2325.cameralibrary.JCameraView;
import com.zalmelio.connotations.Host;
import com.zalmelio.connotations.R;
import com.zalmelio.connotations.android.main.bean.NewsItemBean;
import com.zalmelio.connotations.android.publish.TestMediaStore;
import com.zalmelio.connotations.android.publish.TestSession;
import com.zalmelio.connotations.android.publish.videoedit.FramedVideoActivity;
import com.zalmelio.connotations.android.publish.videoedit.VideoEditActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCamera;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import server.backend.BackendServer;

/** Videos: SelectVideoActivity on the media store, recording in TakeVideoActivity, trimming in VideoEditActivity, duets in FramedVideoActivity. */
@RunWith(RobolectricTestRunner.class)
public class SelectVideoActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Only the trimming test subscribes, and only around its publish step.
     */
    private final List<NewsItemBean> posted = new ArrayList<>();
    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        backend = TestSession.start();
        TestSession.logIn("val", "qq");
    }

    @After
    public void tearDown() throws Exception {
        TestSession.end(backend);
    }

    @Subscribe
    public void onPosted(NewsItemBean bean) {
        posted.add(bean);
    }

    private SelectVideoActivity picker(boolean fromPublish, int videos) throws Exception {
        Intent intent = new Intent(app, SelectVideoActivity.class).putExtra("isFromPublish", fromPublish);
        SelectVideoActivity activity = Robolectric.buildActivity(SelectVideoActivity.class, intent).setup().get();
        RecyclerView grid = activity.findViewById(R.id.recycler);
        // Exactly videos + 1 cells, the first one opening the camera, so extra or missing rows
        // keep the wait going.
        Host.waitUntil(() -> grid.getAdapter().getItemCount() == videos + 1);
        return activity;
    }

    private static View cell(Activity activity, int position) {
        return SelectPicActivityTest.cell((ViewGroup) activity.getWindow().getDecorView(), R.id.recycler, position);
    }

    /** The editing engine's output, which a real engine writes as a readable video. */
    private File edited(String prefix, long durationMs) {
        // Takes the first file in the external cache folder whose name starts with prefix; the
        // engine must have written it by the time this runs, or the AssertionError below fails the
        // test.
        for (File f : app.getExternalCacheDir().listFiles()) {
            if (f.getName().startsWith(prefix)) {
                // Describing the file lets thumbnails, duration checks and uploads read it as a
                // video of durationMs.
                TestMediaStore.describeVideo(f.getPath(), durationMs);
                return f;
            }
        }
        throw new AssertionError("no " + prefix + " file");
    }

    @Test
    public void aLongVideoIsTrimmedToFifteenSecondsAndPublished() throws Exception {
        // 20 seconds, five more than the fifteen the editor selects.
        File video = TestMediaStore.video(app, "long.mp4", 20000, true);
        // Not opened from compose, so the picker sends the chosen video on to the editor.
        SelectVideoActivity activity = picker(false, 1);
        activity.findViewById(R.id.next).performClick();
        Intent trim = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(VideoEditActivity.class.getName(), trim.getComponent().getClassName());
        assertEquals(video.getPath(), trim.getStringExtra("videoPath"));

        VideoEditActivity editor = Robolectric.buildActivity(VideoEditActivity.class, trim).setup().get();
        // The editor preselects the first 15 of the 20 seconds.
        assertEquals("已选择15秒,从第0秒到15秒", ((TextView) editor.findViewById(R.id.tvSelectTip)).getText().toString());
        editor.findViewById(R.id.next).performClick();
        // Called right after next and before the editor finishes, so later steps reading the clip
        // see it as 15 seconds long.
        File clip = edited("clip_out", 15000);
        Host.waitUntil(editor::isFinishing);
        Intent compose = shadowOf(editor).getNextStartedActivity();
        assertEquals(clip.getPath(), compose.getStringExtra("videoPath"));
        // The editor hands over a non-empty cover image along with the clip.
        assertTrue(new File(compose.getStringExtra("videoThumbnailPath")).length() > 0);
        // Passing the editor's result back makes the picker finish too.
        shadowOf(activity).receiveResult(trim, shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
        assertTrue(activity.isFinishing());

        // the cover goes up first, then the video
        EventBus.getDefault().register(this);
        PublishEditActivity publish = Robolectric.buildActivity(PublishEditActivity.class, compose).setup().get();
        publish.findViewById(R.id.tvPublic).performClick();
        // Waits for the post event; unregistering right after keeps later posts out of this list.
        Host.waitUntil(() -> !posted.isEmpty());
        EventBus.getDefault().unregister(this);
        assertEquals("video", posted.get(0).getNewsType());
        assertTrue(posted.get(0).getVideoUrl().endsWith(".mp4"));
        // The first picture url is the cover, uploaded as .jpg, while the video ends in .mp4.
        assertTrue(posted.get(0).getPicUrls().get(0).endsWith(".jpg"));
    }

    /** Records a five-second clip on the camera screen that the caller's camera cell opened, and hands it back. */
    private Intent record(Activity caller) throws Exception {
        // Camera id 0 facing back with orientation 90, so the camera screen finds a camera to
        // open.
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        back.orientation = 90;
        ShadowCamera.addCameraInfo(0, back);
        // Position 0 of the caller's grid is its camera cell.
        cell(caller, 0).findViewById(R.id.sdv).performClick();
        Intent record = shadowOf(caller).getNextStartedActivityForResult().intent;
        assertEquals(TakeVideoActivity.class.getName(), record.getComponent().getClassName());

        TakeVideoActivity camera = Robolectric.buildActivity(TakeVideoActivity.class, record).setup().get();
        JCameraView view = camera.findViewById(R.id.jcameraview);
        // The view's second child; its first click starts recording, as the assert shows, and the
        // second stops it.
        View button = view.getChildAt(1);
        button.performClick();
        assertTrue(view.isRecording());
        // Stands in for the recorder: 4096 zero bytes at the path the view records to, then
        // described as five seconds.
        try (FileOutputStream out = new FileOutputStream(view.getVideoPath())) {
            out.write(new byte[4096]);
        }
        TestMediaStore.describeVideo(view.getVideoPath(), 5000);
        // Moves the main looper on five seconds so the recording reaches its length before it is
        // stopped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        button.performClick();
        Host.waitUntil(camera::isFinishing);
        Intent recorded = shadowOf(camera).getResultIntent();
        // The camera screen returns a non-empty thumbnail along with the video path.
        assertTrue(new File(recorded.getStringExtra("resultVideoThumbnailPath")).length() > 0);
        shadowOf(caller).receiveResult(record, shadowOf(camera).getResultCode(), recorded);
        return recorded;
    }

    @Test
    public void aRecordedVideoJoinsTheGridAndGoesBackToTheCaller() throws Exception {
        SelectVideoActivity activity = picker(true, 0);
        // The recorded file joins the grid as its only video, giving two cells with the camera
        // cell.
        String path = record(activity).getStringExtra("resultVideoPath");
        assertEquals(2, ((RecyclerView) activity.findViewById(R.id.recycler)).getAdapter().getItemCount());
        activity.findViewById(R.id.next).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals(path, shadowOf(activity).getResultIntent().getStringExtra("videoPath"));
        // The thumbnail path is the video path with ".jpg" appended.
        assertEquals(path + ".jpg", shadowOf(activity).getResultIntent().getStringExtra("videoThumbnailPath"));
    }

    @Test
    public void aDuetOfTwoVideosGoesToCompose() throws Exception {
        TestMediaStore.video(app, "a.mp4", 10000, true);
        // Two videos of 10 and 6 seconds, so the picker shows three cells.
        TestMediaStore.video(app, "b.mp4", 6000, true);
        SelectVideoActivity activity = picker(false, 2);
        // The duet button opens FramedVideoActivity for a result.
        activity.findViewById(R.id.ivFramedVideo).performClick();
        Intent duet = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(FramedVideoActivity.class.getName(), duet.getComponent().getClassName());

        FramedVideoActivity framed = Robolectric.buildActivity(FramedVideoActivity.class, duet).setup().get();
        RecyclerView grid = framed.findViewById(R.id.recycler);
        // The duet screen lists both videos after its own camera cell.
        Host.waitUntil(() -> grid.getAdapter().getItemCount() == 3);
        // Picks the video at position 2 for the duet.
        SelectPicActivityTest.cell((ViewGroup) framed.getWindow().getDecorView(), R.id.recycler, 2).findViewById(R.id.sdv).performClick();
        framed.findViewById(R.id.next).performClick();
        // The merged output is described as 10 seconds, the length of a.
        File merged = edited("merge_out", 10000);
        Host.waitUntil(framed::isFinishing);
        Intent compose = shadowOf(framed).getNextStartedActivity();
        assertEquals(PublishEditActivity.class.getName(), compose.getComponent().getClassName());
        assertEquals(merged.getPath(), compose.getStringExtra("videoPath"));
        assertTrue(new File(compose.getStringExtra("videoThumbnailPath")).length() > 0);
        // The duet screen's result makes the picker finish as well.
        shadowOf(activity).receiveResult(duet, shadowOf(framed).getResultCode(), shadowOf(framed).getResultIntent());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aClipRecordedForADuetJoinsItsGridAndIsMerged() throws Exception {
        // One stored video, so the duet grid starts with the camera cell and that video.
        TestMediaStore.video(app, "a.mp4", 10000, true);
        SelectVideoActivity activity = picker(false, 1);
        activity.findViewById(R.id.ivFramedVideo).performClick();
        Intent duet = shadowOf(activity).getNextStartedActivityForResult().intent;
        FramedVideoActivity framed = Robolectric.buildActivity(FramedVideoActivity.class, duet).setup().get();
        RecyclerView grid = framed.findViewById(R.id.recycler);
        Host.waitUntil(() -> grid.getAdapter().getItemCount() == 2);

        // Records from the duet screen's own camera cell; the clip joins its grid as the third
        // cell.
        record(framed);
        assertEquals(3, grid.getAdapter().getItemCount());
        framed.findViewById(R.id.next).performClick();
        // After recording, next merges without any further tap on the grid; its output is
        // described as 10 seconds.
        File merged = edited("merge_out", 10000);
        Host.waitUntil(framed::isFinishing);
        assertEquals(merged.getPath(), shadowOf(framed).getNextStartedActivity().getStringExtra("videoPath"));
    }
}
