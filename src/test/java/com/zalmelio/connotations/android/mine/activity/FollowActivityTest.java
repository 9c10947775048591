/*
 * Tests the lists of followed topics and users and the list of fans, against a backend taken in
 * setUp and shut down in tearDown. Each test seeds follows through postFollow as a logged-in user,
 * then opens FollowActivity or FansActivity with a user id extra and waits for names in the
 * container view. An empty id asks for the logged-in user's own list, and a real id asks for that
 * user's list even when someone else is logged in.
 */
package com.zalmelio.connotations.android.mine.activity;

import android.content.Intent;
import android.view.View;

import com.zalmelio.connotations.AppConfiguration;
import com.zalmelio.connotations.Host;
import com.zalmelio.connotations.R;
import com.zalmelio.connotations.android.main.bean.UserBean;
import com.zalmelio.connotations.net.requestBody.NetBody;
import com.zalmelio.connotations.net.retrofit.ApiRequests;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.backend.BackendServer;

/** The follows (topics and users) and fans lists: FollowActivity with FollowFragment, and FansActivity. */
@RunWith(RobolectricTestRunner.class)
public class FollowActivityTest {
    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        backend = Host.backend();
    }

    @After
    public void tearDown() throws Exception {
        Host.logOut();
        backend.shutdown();
    }

    /**
     * Follows id as whoever is logged in; type is "topic" or "user", and follow "1" sets the
     * follow on.
     */
    static void follow(String id, String type) throws Exception {
        NetBody body = new NetBody();
        body.followedId = id;
        body.followType = type;
        body.follow = "1";
        Host.answer(ApiRequests.postFollow(body)).getData();
    }

    /**
     * Builds any activity class with one string extra and returns its container view for text
     * searches; asSubclass throws ClassCastException if screen is not an Activity.
     */
    private static View open(Class<?> screen, String key, String userId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen).putExtra(key, userId);
        return Robolectric.buildActivity(screen.asSubclass(android.app.Activity.class), intent).setup().get()
                .findViewById(R.id.container);
    }

    @Test
    public void followsListTheFollowedTopicsAndUsersOfMeOrAnother() throws Exception {
        UserBean bob = Host.logIn("bob");
        // Each logIn replaces the current user, so Amy is the one who follows the topic and Bob
        // below.
        UserBean amy = Host.logIn("amy");
        follow(backend.addTopic("cats", "all about cats"), "topic");
        follow(bob.getUserId(), "user");

        // The empty id asks for the logged-in user's own follows, which are Amy's here.
        View mine = open(FollowActivity.class, "userId", "");
        Host.waitUntil(() -> Host.text(mine).contains("cats|") && Host.text(mine).contains("bob|"));
        // With Carl logged in, Amy's follows still show when her id is passed, so the list comes
        // from the extra and not from the current user.
        Host.logIn("carl");
        View amys = open(FollowActivity.class, "userId", amy.getUserId());
        Host.waitUntil(() -> Host.text(amys).contains("cats|") && Host.text(amys).contains("bob|"));
    }

    @Test
    public void fansListTheFollowersOfMeOrAnother() throws Exception {
        UserBean amy = Host.logIn("amy");
        // Bob is left logged in, so Bob becomes Amy's fan.
        Host.logIn("bob");
        follow(amy.getUserId(), "user");

        View amys = open(FansActivity.class, "queryUserId", amy.getUserId());
        Host.waitUntil(() -> Host.text(amys).contains("bob|"));
        // Stores Amy as the current user without a login request, so the empty id below resolves
        // to Amy and lists Bob as her fan.
        AppConfiguration.getInstance().setUserBean(amy).save();
        View mine = open(FansActivity.class, "queryUserId", "");
        Host.waitUntil(() -> Host.text(mine).contains("bob|"));
    }
}
