/*
 * Opens the video editor on a 10 s test video, checks that the selection tip covers the whole
 * video, then drags the right thumb of the range bar and checks that the selection stops at 3000
 * ms. TestSession.start runs before the test, and TestSession.end gets its backend afterwards, so
 * the backend lives only for this one test.
 */
package com.zalmelio.connotations.android.publish.videoedit;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalmelio.connotations.R;
import com.zalmelio.connotations.android.publish.TestMediaStore;
import com.zalmelio.connotations.android.publish.TestSession;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

import server.backend.BackendServer;

/** The trimmer's window: the whole of a short video, and never less than 3 s. */
@RunWith(RobolectricTestRunner.class)
public class VideoEditActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        backend = TestSession.start();
    }

    @After
    public void tearDown() throws Exception {
        TestSession.end(backend);
    }

    @Test
    public void theWindowKeepsAtLeastThreeSeconds() throws Exception {
        // 10000 ms is longer than the 3 s floor, so the drag below has room to shrink the window
        // down to that floor.
        File video = TestMediaStore.video(app, "short.mp4", 10000, true);
        // The editor reads the file from the videoPath extra; setup() drives the activity through
        // its lifecycle until it is visible, so the tip is filled before it is read.
        Intent intent = new Intent(app, VideoEditActivity.class).putExtra("videoPath", video.getPath());
        VideoEditActivity editor = Robolectric.buildActivity(VideoEditActivity.class, intent).setup().get();
        TextView tip = editor.findViewById(R.id.tvSelectTip);
        assertEquals("已选择10秒,从第0秒到10秒", tip.getText().toString());

        // The range bar is the first child of the seek bar layout and is found by position, not by
        // id, so a layout that puts another child first breaks this cast.
        RangeSeekBar bar = (RangeSeekBar) ((ViewGroup) editor.findViewById(R.id.id_seekBarLayout)).getChildAt(0);
        // The offsets below are in dp and are scaled by density to pixels.
        float density = app.getResources().getDisplayMetrics().density;
        // the right thumb sits just outside the window's right end
        float right = bar.getWidth() - 35 * density + 6 * density;
        // The press at that x picks the right thumb, and the release at x 0 asks to pull it all
        // the way left, past the left thumb.
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, right, 10, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 0, 10, 0));
        // The window cannot close below 3 s, so the right end stops at 3000 ms instead of reaching
        // 0, and the tip follows with 3 s from 0 to 3.
        assertEquals(3000, bar.getSelectedMaxValue());
        assertEquals("已选择3秒,从第0秒到3秒", tip.getText().toString());
    }
}
