/*
 * Drives the compose screen against the test backend: pictures and text go in, a topic comes back
 * from the topic screen, a missing phone is bound through the code dialog, and publishing sends a
 * post. Each test learns of the post through EventBus, since onPosted, registered in setUp, adds
 * every NewsItemBean to posted, and the tests wait until that list is non-empty. feed then reads
 * the first page of recommended news to check that the post reached the backend, or that nothing
 * did when the upload fails. Screens started for a result never run on their own; the tests either
 * build them or hand a result back with receiveResult.
 */
package com.zalmelio.connotations.android.publish.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.zalmelio.connotations.AppConfiguration;
import com.zalmelio.connotations.Host;
import com.zalmelio.connotations.R;
import com.zalmelio.connotations.android.main.bean.NewsItemBean;
import com.zalmelio.connotations.android.mine.activity.LoginActivity;
import com.zalmelio.connotations.android.publish.TestMediaStore;
import com.zalmelio.connotations.android.publish.TestSession;
import com.zalmelio.connotations.net.requestBody.NetBody;
import com.zalmelio.connotations.net.retrofit.ApiRequests;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import server.backend.BackendServer;

/** Compose and publish, through PublishEditActivity and PublishPresenter as the component wires them. */
@RunWith(RobolectricTestRunner.class)
public class PublishEditActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Shared by onPosted and the waits in each test; each test instance gets a fresh list.
     */
    private final List<NewsItemBean> posted = new ArrayList<>();
    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        backend = TestSession.start();
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() throws Exception {
        // The default EventBus lives for the whole process, so without this the finished test
        // object would keep receiving posts from later tests.
        EventBus.getDefault().unregister(this);
        TestSession.end(backend);
    }

    @Subscribe
    public void onPosted(NewsItemBean bean) {
        posted.add(bean);
    }

    private PublishEditActivity compose(Intent intent) {
        // setClass fixes the target, so callers only supply the extras.
        return Robolectric.buildActivity(PublishEditActivity.class, intent.setClass(app, PublishEditActivity.class)).setup().get();
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * Takes page 0 of recommended news from the first result the request emits and waits until it
     * arrives, so a request that never answers keeps the test waiting.
     */
    private List<NewsItemBean> feed() throws Exception {
        List<List<NewsItemBean>> feed = new ArrayList<>();
        NetBody first = new NetBody();
        first.page = 0;
        ApiRequests.getRecommendNews(first).subscribe(result -> feed.add(result.getData()));
        Host.waitUntil(() -> !feed.isEmpty());
        return feed.get(0);
    }

    @Test
    public void picturesGoUpAsWebpWithATopicAfterThePhoneIsBound() throws Exception {
        TestSession.logIn("pia", null);
        File cat = TestMediaStore.picture(app, "DCIM", "cat.png", 1), dog = TestMediaStore.picture(app, "DCIM", "dog", 2); // a file name with no extension
        // Compose starts with cat already picked, as if the picker had handed it over.
        PublishEditActivity activity = compose(new Intent()
                .putStringArrayListExtra("picList", new ArrayList<>(Arrays.asList(cat.getPath())))
                .putExtra("selectedImage", true));
        activity.findViewById(R.id.ivImageIcon).performClick();
        Intent more = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(SelectPicActivity.class.getName(), more.getComponent().getClassName());
        // The picker is told one picture is already in use, so it limits further picks to the
        // rest.
        assertEquals(1, more.getIntExtra("selectedCount", 0));
        // 100 is the result code SelectPicActivity finishes with when opened from compose; the
        // extra adds dog to the list.
        shadowOf(activity).receiveResult(more, 100, new Intent().putStringArrayListExtra("picList", new ArrayList<>(Arrays.asList(dog.getPath()))));
        // the two pictures and the add cell
        assertEquals(3, ((RecyclerView) activity.findViewById(R.id.recycler)).getAdapter().getItemCount());
        // Tapping dog's picture, the second cell, opens the full-size preview.
        SelectPicActivityTest.cell((ViewGroup) activity.getWindow().getDecorView(), R.id.recycler, 1).findViewById(R.id.sdv).performClick();
        ShowBigImageActivity preview = Robolectric.buildActivity(ShowBigImageActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        ViewPager pages = preview.findViewById(R.id.viewPager);
        assertEquals(2, pages.getAdapter().getCount());
        // The preview opens on the tapped picture, index 1 of 2.
        assertEquals(1, pages.getCurrentItem());
        type(activity, R.id.etPublish, "two pets");
        activity.findViewById(R.id.tvTopic).performClick();
        Intent topic = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(AddTopicActivity.class.getName(), topic.getComponent().getClassName());
        // The topic screen's answer, with the chosen name in the topicName extra.
        shadowOf(activity).receiveResult(topic, 0, new Intent().putExtra("topicName", "Pets"));

        // no phone yet: the code dialog comes first
        activity.findViewById(R.id.tvPublic).performClick();
        // logIn passed no platform, so the user has no phone yet and publish shows the phone
        // dialog instead of posting.
        Dialog phone = ShadowDialog.getLatestDialog();
        assertTrue(phone.isShowing());
        ((EditText) phone.findViewById(R.id.etPhone)).setText("13800000001");
        phone.findViewById(R.id.tvVerifyCode).performClick();
        // The countdown appears only after the code request, so this waits until the backend holds
        // a code for the number.
        Host.waitUntil(() -> phone.findViewById(R.id.tvCountTime).getVisibility() == View.VISIBLE);
        ((EditText) phone.findViewById(R.id.etVerify)).setText(Host.smsCode(backend, "13800000001"));
        phone.findViewById(R.id.tvConfirm).performClick();
        // Closing the dialog is not enough; the phone must also be saved on the stored user before
        // publish is pressed again.
        Host.waitUntil(() -> !phone.isShowing() && "13800000001".equals(AppConfiguration.getInstance().getUserBean().getUserPhone()));

        activity.findViewById(R.id.tvPublic).performClick();
        Host.waitUntil(() -> !posted.isEmpty());
        NewsItemBean post = posted.get(0);
        // This picture post comes back marked for review.
        assertTrue(post.isNeedReview());
        assertEquals("two pets", post.getContents());
        assertEquals("Pets", post.getTopic());
        assertEquals(2, post.getPicUrls().size());
        for (String url : post.getPicUrls()) {
            assertTrue(url, url.endsWith(".webp"));
            String key = url.substring(url.indexOf('/', "https://".length()) + 1);
            try (Response stored = new OkHttpClient().newCall(new Request.Builder().url(backend.root() + key).build()).execute()) {
                assertEquals(200, stored.code());
            }
        }
        // The new post heads the first page of the feed.
        assertEquals(post.getNewsId(), feed().get(0).getNewsId());

        AlertDialog done = ShadowAlertDialog.getLatestAlertDialog();
        // Accepting the success dialog closes compose with RESULT_OK.
        done.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Host.waitUntil(activity::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    @Test
    public void textNeedsTenCharactersAndALogin() throws Exception {
        PublishEditActivity activity = compose(new Intent());
        TextView publish = activity.findViewById(R.id.tvPublic);
        // Eleven characters with the spaces but nine without, and the button stays off, so
        // surrounding spaces do not count; exactly ten digits turn it on.
        type(activity, R.id.etPublish, " 123456789 ");
        assertFalse(publish.isEnabled());
        type(activity, R.id.etPublish, "1234567890");
        assertTrue(publish.isEnabled());

        publish.performClick();
        // Without a login the click only shows this toast and opens LoginActivity.
        assertEquals("请登录", ShadowToast.getTextOfLatestToast());
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // Logging in after compose was built is enough; the same button now publishes.
        TestSession.logIn("tom", "qq");
        publish.performClick();
        Host.waitUntil(() -> !posted.isEmpty());
        // Text-only posts carry the news type "text".
        NewsItemBean newest = feed().get(0);
        assertEquals("text", newest.getNewsType());
        assertEquals("1234567890", newest.getContents());
        assertEquals("", newest.getTopic()); // no topic picked
    }

    @Test
    public void aFailedUploadPostsNothing() throws Exception {
        TestSession.logIn("una", "qq");
        File gone = TestMediaStore.picture(app, "DCIM", "gone.png", 1);
        // The store row still points at the file but the file is gone, so the upload has nothing
        // to send.
        gone.delete();
        PublishEditActivity activity = compose(new Intent()
                .putStringArrayListExtra("picList", new ArrayList<>(Arrays.asList(gone.getPath())))
                .putExtra("selectedImage", true));

        activity.findViewById(R.id.tvPublic).performClick();
        // Waits for the toast the failed upload shows; no post event, an empty feed and an open
        // compose screen then show that nothing went out.
        Host.waitUntil(() -> "onUploadFail".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(posted.isEmpty());
        assertTrue(feed().isEmpty());
        assertFalse(activity.isFinishing());
    }
}
