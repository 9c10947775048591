/*
 * Tests the picture picker on pictures written into the test media store. picker builds
 * SelectPicActivity with the caller flags and waits until the grid shows at least one picture
 * besides its first cell, which opens the camera. cell lays a list out before reading a row, and
 * chooseFolder opens the folder popup from the title and taps one of its rows. The tests cover
 * choosing a folder and the preview round trip, the nine-picture limit counting pictures already
 * picked, and a camera photo handed back at once.
 */
package com.zalmelio.connotations.android.publish.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.zalmelio.connotations.Host;
import com.zalmelio.connotations.R;
import com.zalmelio.connotations.android.publish.TestMediaStore;
import com.zalmelio.connotations.android.publish.TestSession;
import com.zalmelio.connotations.android.publish.util.StorageUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;

import server.backend.BackendServer;

/** Picking pictures: SelectPicActivity and ImageListPresenter on the media store, the preview in ShowBigImageActivity. */
@RunWith(RobolectricTestRunner.class)
public class SelectPicActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        backend = TestSession.start();
        TestSession.logIn("pat", "qq");
    }

    @After
    public void tearDown() throws Exception {
        TestSession.end(backend);
    }

    /**
     * fromPublish and picked fill the isFromPublish and selectedCount extras.
     */
    private SelectPicActivity picker(boolean fromPublish, int picked) throws Exception {
        Intent intent = new Intent(app, SelectPicActivity.class).putExtra("isFromPublish", fromPublish).putExtra("selectedCount", picked);
        SelectPicActivity activity = Robolectric.buildActivity(SelectPicActivity.class, intent).setup().get();
        RecyclerView grid = activity.findViewById(R.id.recycler);
        // More than one cell means at least one picture has loaded besides the camera cell.
        Host.waitUntil(() -> grid.getAdapter().getItemCount() > 1);
        return activity;
    }

    /** The view of row position in a list, laid out first if the list has not been yet. */
    static View cell(ViewGroup parent, int listId, int position) {
        RecyclerView list = parent.findViewById(listId);
        // An exact 1080 by 4000 size leaves room to bind every row these tests reach; without
        // layout findViewHolderForAdapterPosition finds no holder and reading itemView fails on
        // null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        // position counts adapter items, including a leading camera cell where the list has one.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static View cell(Activity activity, int position) {
        return cell((ViewGroup) activity.getWindow().getDecorView(), R.id.recycler, position);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void chooseFolder(SelectPicActivity activity, int row) {
        activity.findViewById(R.id.title).performClick();
        // The folder list is the latest popup the application shadow saw.
        PopupWindow folders = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(folders.isShowing());
        // Row 0 lists every picture; in the first test row 2 is the Screenshots folder.
        cell((ViewGroup) folders.getContentView(), R.id.recycler, row).findViewById(R.id.itemLayout).performClick();
    }

    @Test
    public void picturesArePickedInFoldersAndThePreviewThenHandedToCompose() throws Exception {
        // Modified times 30, 20 and 10 put a first, b second and c last after the camera cell.
        File a = TestMediaStore.picture(app, "DCIM", "a.png", 30);
        TestMediaStore.picture(app, "DCIM", "b.png", 20);
        File c = TestMediaStore.picture(app, "Screenshots", "c.png", 10);
        SelectPicActivity activity = picker(false, 0);
        RecyclerView grid = activity.findViewById(R.id.recycler);
        // Three pictures plus the camera cell.
        assertEquals(4, grid.getAdapter().getItemCount());

        chooseFolder(activity, 2);
        // The title is the folder name followed by a space.
        assertEquals("Screenshots ", text(activity, R.id.title));
        // One cell for the folder's one picture, so c sits at position 0 with no camera cell
        // before it.
        assertEquals(1, grid.getAdapter().getItemCount());
        cell(activity, 0).findViewById(R.id.sdv).performClick();
        Intent preview = shadowOf(activity).getNextStartedActivityForResult().intent;
        ShowBigImageActivity big = Robolectric.buildActivity(ShowBigImageActivity.class, preview).setup().get();
        // The test waits for the preview's select control before tapping it.
        Host.waitUntil(() -> big.findViewById(R.id.imageSelect) != null);
        big.findViewById(R.id.imageSelect).performClick();
        assertEquals("1", text(big, R.id.count));
        big.findViewById(R.id.back).performClick();
        // The preview's result carries the pick back, so the grid's counter shows 1 as well.
        shadowOf(activity).receiveResult(preview, shadowOf(big).getResultCode(), shadowOf(big).getResultIntent());
        assertEquals("1", text(activity, R.id.count));
        // c's checkbox now shows the radio_circle_bg drawable, so the pick is drawn in the grid
        // too.
        assertEquals(R.drawable.radio_circle_bg, shadowOf(((android.widget.ImageView) cell(activity, 0)
                .findViewById(R.id.checkBox)).getDrawable()).getCreatedFromResId());

        chooseFolder(activity, 0);
        assertEquals(4, grid.getAdapter().getItemCount());
        // Position 1 of the full list is a, the picture with the largest modified time.
        cell(activity, 1).findViewById(R.id.checkBox).performClick();
        assertEquals("2", text(activity, R.id.count));
        activity.findViewById(R.id.finish).performClick();
        Intent compose = shadowOf(activity).getNextStartedActivity();
        assertEquals(PublishEditActivity.class.getName(), compose.getComponent().getClassName());
        // picList keeps picking order: c from the Screenshots folder first, then a.
        assertEquals(Arrays.asList(c.getPath(), a.getPath()), compose.getStringArrayListExtra("picList"));
        // Not opened from compose, so finishing starts compose itself with the list and
        // selectedImage set.
        assertTrue(compose.getBooleanExtra("selectedImage", false));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void noMoreThanNinePicturesCountingTheOnesAlreadyPicked() throws Exception {
        for (int i = 0; i < 10; i++) {
            // Ten pictures with modified times 0 to 9, giving eleven cells with the camera cell.
            TestMediaStore.picture(app, "DCIM", i + ".png", i);
        }
        SelectPicActivity fresh = picker(true, 0);
        for (int i = 1; i <= 10; i++) {
            // Taps positions 1 to 10, every picture; the tenth tap is refused with the toast.
            cell(fresh, i).findViewById(R.id.checkBox).performClick();
        }
        assertEquals("最多只能选择9张图片", ShadowToast.getTextOfLatestToast());
        assertEquals("9", text(fresh, R.id.count));
        fresh.findViewById(R.id.finish).performClick();
        // Opened from compose, the picker answers with result code 100 instead of starting
        // compose.
        assertEquals(100, shadowOf(fresh).getResultCode());
        assertEquals(9, shadowOf(fresh).getResultIntent().getStringArrayListExtra("picList").size());

        // With 4 already picked only 9 - 4 = 5 more are allowed, so the sixth tap is refused.
        SelectPicActivity more = picker(true, 4);
        for (int i = 1; i <= 6; i++) {
            cell(more, i).findViewById(R.id.checkBox).performClick();
        }
        assertEquals("本次最多只能选择5张图片", ShadowToast.getTextOfLatestToast());
        assertEquals("5", text(more, R.id.count));
    }

    @Test
    public void aCameraPhotoIsHandedBackAtOnce() throws Exception {
        TestMediaStore.picture(app, "DCIM", "a.png", 1);
        // Two pictures are already picked, yet the photo still comes back alone.
        SelectPicActivity activity = picker(true, 2);
        // Cell 0 starts the camera instead of selecting a picture.
        cell(activity, 0).findViewById(R.id.sdv).performClick();
        Intent camera = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        Uri output = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertNotNull(output);
        // the camera app writes the file behind the shared address
        assertEquals("com.enyida.xiaoshipin.provider", output.getAuthority());
        // Stands in for the camera app: three bytes go into the storage folder under the address's
        // last segment.
        try (OutputStream photo = new FileOutputStream(new File(StorageUtils.getStoragePath(), output.getLastPathSegment()))) {
            photo.write(new byte[]{1, 2, 3});
        }

        // The camera returns no data intent; the picker relies on the file it asked the camera to
        // write.
        shadowOf(activity).receiveResult(camera, Activity.RESULT_OK, null);
        ArrayList<String> picked = shadowOf(activity).getResultIntent().getStringArrayListExtra("picList");
        assertEquals(1, picked.size());
        // Three bytes show that the returned path is the file written above.
        assertEquals(3, new File(picked.get(0)).length());
        // The picker also broadcasts a media scan request for the photo.
        assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, shadowOf(app).getBroadcastIntents().get(0).getAction());
        assertTrue(activity.isFinishing());
    }
}
