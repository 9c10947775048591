/*
 * Tests profile editing in EditUserInfoActivity against the backend from Host: each test logs a
 * user in, opens a fresh page and drives it by typing and tapping. The avatar tests play the
 * system screens by hand. chooseAvatar taps the icon and picks a dialog entry, the test writes a
 * file where the started intent asks and feeds the result back through receiveResult, and crop()
 * then answers the crop request the same way. Success is judged by the page finishing, a toast,
 * the saved AppConfiguration user and a fresh query to the backend or its file store. Refusals are
 * judged by the snackbar texts collected through messages().
 */
package com.zalmelio.connotations.android.mine.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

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
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import server.backend.BackendServer;

/** Editing one's profile: EditUserInfoActivity and ProfilePresenter, the avatar going to the file store. */
@RunWith(RobolectricTestRunner.class)
public class EditUserInfoActivityTest {
    private BackendServer backend;
    /**
     * Set by each test through open(); every helper below works on whichever page it holds.
     */
    private EditUserInfoActivity activity;

    @Before
    public void setUp() throws Exception {
        backend = Host.backend();
    }

    @After
    public void tearDown() throws Exception {
        Host.logOut();
        backend.shutdown();
    }

    private EditUserInfoActivity open() {
        return Robolectric.buildActivity(EditUserInfoActivity.class).setup().get();
    }

    /**
     * Replaces the whole text of the EditText with that id on the current page.
     */
    private void type(int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Records what the page's snackbars say, however briefly they show. */
    private List<String> messages() {
        // A ViewGroup keeps only one hierarchy listener, so a second call on the same page
        // replaces the first recorder. Call it before the tap whose snackbar it should catch,
        // because a snackbar added earlier is never seen.
        List<String> texts = new ArrayList<>();
        ((ViewGroup) activity.findViewById(android.R.id.content)).setOnHierarchyChangeListener(
                new ViewGroup.OnHierarchyChangeListener() {
                    @Override
                    public void onChildViewAdded(View parent, View child) {
                        // Added children without a snackbar text view are skipped.
                        TextView text = child.findViewById(android.support.design.R.id.snackbar_text);
                        if (text != null) texts.add(text.getText().toString());
                    }

                    @Override
                    public void onChildViewRemoved(View parent, View child) {
                    }
                });
        return texts;
    }

    /** Taps the avatar and picks an entry of the chooser; returns what that entry started. */
    private ShadowActivity.IntentForResult chooseAvatar(String entry) {
        // The camera and storage permissions are granted and external storage is reported mounted
        // before the tap, so both hold when the entry is picked.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        activity.findViewById(R.id.ivUserIcon).performClick();
        ViewGroup entries = ShadowDialog.getLatestDialog().findViewById(R.id.btns_ll_nm_publish_type_seletor);
        // Every child whose text equals entry is clicked. If no child matches, nothing is started
        // and the method returns null.
        for (int i = 0; i < entries.getChildCount(); i++)
            if (entry.equals(((TextView) entries.getChildAt(i)).getText().toString())) entries.getChildAt(i).performClick();
        return shadowOf(activity).getNextStartedActivityForResult();
    }

    /**
     * Writes size zero bytes and creates any missing parent directories; only the file's existence
     * and length matter to these tests.
     */
    private static File jpeg(String path, int size) throws Exception {
        File file = new File(path);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[size]);
        }
        return file;
    }

    /** Answers the crop screen started last as the system's crop would: the square is written to its output. */
    private File crop(Uri expectedSource) throws Exception {
        ShadowActivity.IntentForResult crop = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals("com.android.camera.action.CROP", crop.intent.getAction());
        assertEquals(expectedSource, crop.intent.getData());
        // The request must ask for an output width of 300.
        assertEquals(300, crop.intent.getIntExtra("outputX", 0));
        // The file written here is 300 bytes, and the upload test later compares that length with
        // the stored object's.
        File square = jpeg(((Uri) crop.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath(), 300);
        // The result carries no data, so the page has to take the square from the output file it
        // named itself.
        shadowOf(activity).receiveResult(crop.intent, Activity.RESULT_OK, null);
        return square;
    }

    @Test
    public void nameDescriptionAndGenderArePosted() throws Exception {
        UserBean amy = Host.logIn("amy");
        // The password is set on the saved user before the page opens, so the checks after
        // finishing can show it survived the update.
        amy.setUserPW("secret1");
        AppConfiguration.getInstance().setUserBean(amy).save();
        activity = open();
        assertEquals("amy", ((EditText) activity.findViewById(R.id.etUserName)).getText().toString());
        type(R.id.etUserName, "Amy Lee");
        type(R.id.etSignature, "hello");
        activity.findViewById(R.id.sexWoman).performClick();
        activity.findViewById(R.id.tvFinish).performClick();
        // The page finishing signals that the save went through, and the asserts below depend on
        // that.
        Host.waitUntil(activity::isFinishing);

        assertEquals("更新成功！", ShadowToast.getTextOfLatestToast());
        UserBean saved = AppConfiguration.getInstance().getUserBean();
        assertEquals("Amy Lee", saved.getUserName());
        assertEquals("hello", saved.getOwnDesc());
        assertEquals("女", saved.getGender());
        // The next start logs in again with the saved account and password.
        assertEquals("amy", saved.getUserAccount());
        assertEquals("secret1", saved.getUserPW());
        NetBody query = new NetBody();
        // Asks the backend directly, with an empty body, so the check covers the server's copy and
        // not only the local one.
        assertEquals("Amy Lee", Host.answer(ApiRequests.getUserInfo(query)).getData().getUserName());
    }

    @Test
    public void aCroppedGalleryPictureIsUploadedAndBecomesTheAvatar() throws Exception {
        Host.logIn("amy");
        activity = open();

        ShadowActivity.IntentForResult pick = chooseAvatar("从相册中选择");
        // The started intent is a chooser that wraps an ACTION_PICK intent in EXTRA_INTENT.
        Intent gallery = pick.intent.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_PICK, gallery.getAction());
        File photo = jpeg(RuntimeEnvironment.getApplication().getCacheDir() + "/photo.jpg", 1000);
        // The gallery answers with the photo file's Uri, which must reach the crop request as its
        // source.
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        File square = crop(Uri.fromFile(photo));

        activity.findViewById(R.id.tvFinish).performClick();
        Host.waitUntil(activity::isFinishing);
        String icon = AppConfiguration.getInstance().getUserBean().getUserIcon();
        assertTrue(icon, icon.endsWith(".jpg"));
        String key = icon.substring(icon.indexOf('/', "https://".length()) + 1);
        try (Response stored = new OkHttpClient().newCall(new Request.Builder().url(backend.root() + key).build()).execute()) {
            // Matching lengths (300 bytes, not the photo's 1000) show that the cropped square was
            // uploaded rather than the raw photo.
            assertEquals(square.length(), stored.body().bytes().length);
        }
    }

    @Test
    public void aCameraPhotoGoesToTheCrop() throws Exception {
        Host.logIn("amy");
        activity = open();
        ShadowActivity.IntentForResult camera = chooseAvatar("拍照");
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        Uri shot = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        jpeg(shot.getPath(), 1000);
        // The camera result carries no data, so the page must use the EXTRA_OUTPUT Uri it set,
        // which crop() checks as the crop source.
        shadowOf(activity).receiveResult(camera.intent, Activity.RESULT_OK, null);
        crop(shot);
        assertTrue(activity.imagePath.endsWith(".jpg"));

        // A picture whose crop is cancelled leaves the first crop as the avatar to upload.
        String cropped = activity.imagePath;
        ShadowActivity.IntentForResult pick = chooseAvatar("从相册中选择");
        File photo = jpeg(RuntimeEnvironment.getApplication().getCacheDir() + "/photo.jpg", 1000);
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // The crop started for the gallery photo is answered with RESULT_CANCELED.
        ShadowActivity.IntentForResult cancelled = shadowOf(activity).getNextStartedActivityForResult();
        shadowOf(activity).receiveResult(cancelled.intent, Activity.RESULT_CANCELED, null);
        assertEquals(cropped, activity.imagePath);
    }

    @Test
    public void anEmptyOrTakenNameIsRefusedAndLoggedOutAsksForLogin() throws Exception {
        // bob is logged in first only so that his name exists on the backend; the page is opened
        // as amy.
        Host.logIn("bob");
        Host.logIn("amy");
        activity = open();
        List<String> messages = messages();
        // A single space must count as an empty name.
        type(R.id.etUserName, " ");
        activity.findViewById(R.id.tvFinish).performClick();
        Host.waitUntil(() -> messages.contains("名称不能为空！"));
        // A new page, since taps on 完成 within half a second count once.
        activity = open();
        List<String> again = messages();
        type(R.id.etUserName, "bob");
        activity.findViewById(R.id.tvFinish).performClick();
        Host.waitUntil(() -> again.contains("昵称已被使用"));
        // The refused page stays open and the saved user keeps the name amy.
        assertFalse(activity.isFinishing());
        assertEquals("amy", AppConfiguration.getInstance().getUserBean().getUserName());

        Host.logOut();
        // With no user logged in, the page finishes at once and starts LoginActivity for a result.
        activity = open();
        assertTrue(activity.isFinishing());
        assertEquals(LoginActivity.class.getName(),
                shadowOf(activity).getNextStartedActivityForResult().intent.getComponent().getClassName());
    }
}
