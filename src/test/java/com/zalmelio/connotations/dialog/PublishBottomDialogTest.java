/*
 * Drives the main screen's publish button and the type picker it opens, first logged out, then
 * after a login. setUp starts a test session and points KKRemoteDataSource.host and the ad config
 * mirrors at that backend's root, so the main screen's requests reach it; tearDown ends the
 * session.
 */
package com.zalmelio.connotations.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;

import com.zalmelio.adlibrary.config.AdConfigLoader;
import com.zalmelio.connotations.R;
import com.zalmelio.connotations.android.launch.activity.MainActivity;
import com.zalmelio.connotations.android.mine.activity.LoginActivity;
import com.zalmelio.connotations.android.publish.TestSession;
import com.zalmelio.connotations.android.publish.activity.PublishEditActivity;
import com.zalmelio.connotations.android.publish.activity.SelectPicActivity;
import com.zalmelio.connotations.android.publish.activity.SelectVideoActivity;
import com.zalmelio.connotations.kklive.KKRemoteDataSource;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import server.backend.BackendServer;

/** The publish type picker that the main screen's publish button opens. */
@RunWith(RobolectricTestRunner.class)
public class PublishBottomDialogTest {
    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        backend = TestSession.start();
        KKRemoteDataSource.host = backend.root();
        AdConfigLoader.mirrors = new String[]{backend.root()};
    }

    @After
    public void tearDown() throws Exception {
        TestSession.end(backend);
    }

    @Test
    public void eachTypeOpensItsScreenOnceLoggedIn() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.publish).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        assertTrue(picker instanceof PublishBottomDialog);
        assertTrue(picker.isShowing());
        // While logged out, choosing a type closes the picker and starts the login screen instead
        // of a publish screen.
        picker.findViewById(R.id.video).performClick();
        assertFalse(picker.isShowing());
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // After login the same dialog is shown again for each type; the two arrays pair by index,
        // so pic opens SelectPicActivity, video opens SelectVideoActivity and word opens
        // PublishEditActivity.
        TestSession.logIn("pip", null);
        int[] types = {R.id.pic, R.id.video, R.id.word};
        Class<?>[] screens = {SelectPicActivity.class, SelectVideoActivity.class, PublishEditActivity.class};
        for (int i = 0; i < types.length; i++) {
            picker.show();
            picker.findViewById(types[i]).performClick();
            // getNextStartedActivity takes the intent off Robolectric's queue, so each pass sees
            // only the activity that its own click started.
            assertEquals(screens[i].getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
    }
}
