/*
 * Covers the gallery card: the storage permission asked before anything else, a multi-select pick
 * turned into one PDF with a page per image, and single-pick and cancel results that only toast.
 * Images are first written to media store rows and handed back in the picker's ClipData, as a
 * gallery app returns them.
 */
package com.garnorix.imagetopdf_jpgtopdf;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;

import com.garnorix.imagetopdf_jpgtopdf.fragments.DialogueFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.List;

public class GalleryTest extends AppTest {

    /** Taps the gallery card and returns the picker request. */
    ShadowActivity.IntentForResult pick() {
        tap(R.id.card_gallery_pick);
        // Pops the request the tap recorded; callers grant storage permission first, or a
        // permission request is recorded instead.
        return shadowOf(activity).getNextStartedActivityForResult();
    }

    @Test
    public void tapAsksForStoragePermissionFirst() {
        startApp();
        tap(R.id.card_gallery_pick);
        assertArrayEquals(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                shadowOf(activity).getLastRequestedPermission().requestedPermissions);
        // The only started activity is the system permission request; the next poll being null
        // shows no picker was opened.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(activity).getNextStartedActivity().getAction());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void multiplePicksMakeOnePdfWithAPagePerImage() throws Exception {
        startApp();
        grant(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ShadowActivity.IntentForResult request = pick();
        assertEquals(Intent.ACTION_GET_CONTENT, request.intent.getAction());
        assertEquals("image/*", request.intent.getType());
        // The picker must allow several images, since the result handler accepts only ClipData
        // selections.
        assertTrue(request.intent.getBooleanExtra(Intent.EXTRA_ALLOW_MULTIPLE, false));

        // One JPEG and one PNG, so both formats must decode.
        Uri wide = write(null, image(1000, 500, Bitmap.CompressFormat.JPEG));
        Uri tall = write(null, image(300, 600, Bitmap.CompressFormat.PNG));
        // Multiple picks come back as ClipData items in pick order, with no data uri set.
        ClipData clip = ClipData.newRawUri(null, wide);
        clip.addItem(new ClipData.Item(tall));
        Intent data = new Intent();
        data.setClipData(clip);
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, data);
        idle(Duration.ZERO);

        File[] pdfs = documents.listFiles();
        assertEquals(1, pdfs.length);
        List<float[]> images = images(pdfs[0]);
        // A4 is 595 x 842: the wide image fills the width, centred vertically, the tall one the height.
        assertArrayEquals(new float[]{0, 272.25f, 595, 297.5f, 1000, 500}, images.get(0), 0.01f);
        // The 300 x 600 image is taller than A4's ratio: 842 / 600 = 1.4033 gives width 421, left
        // edge (595 - 421) / 2 = 87.
        assertArrayEquals(new float[]{87, 0, 421, 842, 300, 600}, images.get(1), 0.01f);
        assertEquals(2, images.size());
        assertTrue(shown() instanceof DialogueFragment);
        // DialogueFragment gets the written file's full path under "file".
        assertEquals(pdfs[0].getPath(), shown().getArguments().getString("file"));
    }

    @Test
    public void singlePickOrCancelShowsToastAndWritesNoPdf() throws Exception {
        startApp();
        grant(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // A single pick arrives as plain data with no ClipData and is refused like a cancel.
        shadowOf(activity).receiveResult(pick().intent, Activity.RESULT_OK, new Intent().setData(write(null, image(10, 10, Bitmap.CompressFormat.JPEG))));
        idle(Duration.ZERO);
        assertEquals("Please Select Multiple Images", ShadowToast.getTextOfLatestToast());
        // Reset so the next assertion can only pass on a new toast.
        ShadowToast.reset();
        shadowOf(activity).receiveResult(pick().intent, Activity.RESULT_CANCELED, null);
        idle(Duration.ZERO);
        assertEquals("Please Select Multiple Images", ShadowToast.getTextOfLatestToast());
        // Neither result writes anything to Documents.
        assertEquals(0, documents.list().length);
    }
}
