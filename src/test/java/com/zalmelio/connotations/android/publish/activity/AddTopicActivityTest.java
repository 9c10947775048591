/*
 * Checks that a topic picked in the topic list reaches the compose screen. The backend gets two
 * topics, compose's topic button starts AddTopicActivity for a result, and the test builds that
 * activity from the captured intent. It then taps the second row's button, hands the result back
 * to compose by hand and reads compose's topic label.
 */
package com.zalmelio.connotations.android.publish.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalmelio.connotations.Host;
import com.zalmelio.connotations.R;
import com.zalmelio.connotations.android.publish.TestSession;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.backend.BackendServer;

/** Adding a topic to a post: AddTopicActivity with the found area's TopicFragment in select mode. */
@RunWith(RobolectricTestRunner.class)
public class AddTopicActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        backend = TestSession.start();
        // Logged in before any screen is built, so both screens see the user from the start.
        TestSession.logIn("tia", "qq");
    }

    @After
    public void tearDown() throws Exception {
        TestSession.end(backend);
    }

    @Test
    public void aTopicFromTheBackendIsPickedForThePost() throws Exception {
        backend.addTopic("Cats", "all about cats");
        backend.addTopic("Dogs", "all about dogs");
        PublishEditActivity compose = Robolectric.buildActivity(PublishEditActivity.class, new Intent(app, PublishEditActivity.class)).setup().get();
        compose.findViewById(R.id.tvTopic).performClick();
        Intent pick = shadowOf(compose).getNextStartedActivityForResult().intent;

        AddTopicActivity add = Robolectric.buildActivity(AddTopicActivity.class, pick).setup().get();
        // The list fills after setup, so the check allows the list or its adapter to be missing
        // while it waits for both topics.
        Host.waitUntil(() -> {
            RecyclerView topics = add.findViewById(R.id.recycler);
            return topics != null && topics.getAdapter() != null && topics.getAdapter().getItemCount() == 2;
        });
        // Row 1 holds the second topic; the final assert shows it is Dogs.
        View dogs = SelectPicActivityTest.cell((ViewGroup) add.getWindow().getDecorView(), R.id.recycler, 1);
        TextView choose = dogs.findViewById(R.id.tvFollow);
        assertEquals("添加话题", choose.getText().toString());
        choose.performClick();
        assertTrue(add.isFinishing());

        // Robolectric does not pass results between activities by itself, so compose's
        // onActivityResult is fed the code and intent AddTopicActivity set when it finished.
        shadowOf(compose).receiveResult(pick, shadowOf(add).getResultCode(), shadowOf(add).getResultIntent());
        assertEquals("Dogs", ((TextView) compose.findViewById(R.id.tvTopic)).getText().toString());
    }
}
