/*
 * Runs ActionWebviewBuilder under Robolectric against a fake live SDK server, which setUp starts
 * and tearDown shuts down, and checks where each URL leads. Each test opens a URL through open,
 * which starts the builder from a plain host activity and returns the intent it launched. Web
 * pages go to ActionWebview and room links carry the room's id and state. A page flagged with the
 * special URL gets the user's credentials added.
 */
package com.galmeto.meshow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.galmeto.kkcommon.cfg.AppConfig;
import com.galmeto.kkcommon.util.Util;
import com.galmeto.meshow.room.RoomActivity;
import com.zalmelio.connotations.Host;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.live.LiveSdkServer;

@RunWith(RobolectricTestRunner.class)
public class ActionWebviewBuilderTest {
    private LiveSdkServer server;
    private Activity host;

    @Before
    public void setUp() throws Exception {
        server = Host.liveSdk();
        host = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    private Intent open(String url) throws Exception {
        new ActionWebviewBuilder().setContext(host).setUrl(url).setTitle("活动").setShareContent("快来看").start();
        // A one-element array lets the lambda store the intent it found, since a lambda cannot
        // assign a local variable.
        Intent[] started = new Intent[1];
        // Polls until the host has started an activity, so a launch that happens after start
        // returns is still caught.
        Host.waitUntil(() -> (started[0] = shadowOf(host).getNextStartedActivity()) != null);
        return started[0];
    }

    @Test
    public void opensAPageInTheWebScreen() throws Exception {
        Intent page = open("https://news.example/today");
        assertEquals(ActionWebview.class.getName(), page.getComponent().getClassName());
        assertEquals("https://news.example/today", page.getStringExtra("ActionWebview.url"));

        ActionWebview screen = Robolectric.buildActivity(ActionWebview.class, page).setup().get();
        // The web screen must load the same URL and show the title given to the builder.
        assertEquals("https://news.example/today", shadowOf((WebView) screen.findViewById(R.id.kk_webview)).getLastLoadedUrl());
        assertEquals("活动", ((TextView) screen.findViewById(R.id.kk_title_text)).getText().toString());
        screen.findViewById(R.id.right_bt).performClick();
        // The share button starts a chooser, and the intent wrapped in EXTRA_INTENT carries the
        // share text.
        Intent share = shadowOf(screen).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("快来看", share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void routesRoomLinksByTheRoomsStateAndAuthorisesTheThirdPartyPage() throws Exception {
        server.rooms("recommend").add(new LiveSdkServer.Room(301, "live"));
        LiveSdkServer.Room offline = new LiveSdkServer.Room(302, "offline");
        // State 0 marks room 302 as not live.
        offline.state = 0;
        server.rooms("recommend").add(offline);

        Intent live = open("http://www.host1.example/m/?roomid=301&roomSource=9&screenType=2");
        assertEquals(RoomActivity.class.getName(), live.getComponent().getClassName());
        assertEquals(301L, live.getLongExtra(Util.EXTRA_ROOM_ID, 0));
        assertEquals(9, live.getIntExtra(Util.EXTRA_ROOM_SOURCE, 0));
        assertEquals(2, live.getIntExtra(Util.EXTRA_STREAM_TYPE, 0));
        Intent closed = open("http://www.host2.example/m/?roomid=302");
        assertEquals(302L, closed.getLongExtra(Util.EXTRA_ROOM_ID, 0));
        assertFalse(closed.getBooleanExtra("live", true));
        // Without a roomid the link stays in the web screen.
        assertEquals(ActionWebview.class.getName(), open("http://www.host1.example/m/").getComponent().getClassName());

        LiveSdkServer.User user = server.addUser("kkuser1", "secret1");
        Host.liveLogIn(user);
        String page = open("https://partner.example/?from=" + AppConfig.getInstance().getMeshowConfig().getSpecialUrl())
                .getStringExtra("ActionWebview.url");
        // After login the page is sent to the special URL with userId and token query parameters.
        // The page string is the failure message.
        assertTrue(page, page.startsWith(AppConfig.getInstance().getMeshowConfig().getSpecialUrl() + "?userId="));
        assertTrue(page, page.contains("&token="));
    }
}
