/*
 * Covers the camera card: permissions asked one at a time, the capture intent with its output row,
 * and how the rotate_angle chosen in SettingsFragment turns the photo placed in the PDF.
 * photoInPdf plays the camera app's part, so each test only sets up the state beforehand and
 * checks the single image it returns.
 */
package com.garnorix.imagetopdf_jpgtopdf;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.RadioButton;

import com.garnorix.imagetopdf_jpgtopdf.fragments.DialogueFragment;
import com.garnorix.imagetopdf_jpgtopdf.fragments.SelectionFragment;
import com.garnorix.imagetopdf_jpgtopdf.fragments.SettingsFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.time.Duration;
import java.util.List;

public class CameraSettingsTest extends AppTest {

    /** Takes a 200 x 100 photo through card_camera and returns the image in the PDF made of it. */
    float[] photoInPdf() throws Exception {
        // Both permissions are granted so the tap goes straight to the capture intent rather than
        // a request.
        grant(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        tap(R.id.card_camera);
        // Pops the oldest recorded request, so any earlier entry left in the queue would come back
        // instead of the capture.
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, request.intent.getAction());
        // The camera app writes the photo to the row the app inserted.
        write((Uri) request.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT), image(200, 100, Bitmap.CompressFormat.JPEG));
        // Delivers RESULT_OK to the app's handler for this request; idling then lets the switch to
        // DialogueFragment run.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, null);
        idle(Duration.ZERO);

        assertTrue(shown() instanceof DialogueFragment);
        File[] pdfs = documents.listFiles();
        // Documents starts empty in each test, so exactly one file means one PDF was written.
        assertEquals(1, pdfs.length);
        List<float[]> images = images(pdfs[0]);
        assertEquals(1, images.size());
        return images.get(0);
    }

    @Test
    public void cameraAsksForEachMissingPermissionThenMakesUnturnedPdf() throws Exception {
        startApp();
        tap(R.id.card_camera);
        // With nothing granted only CAMERA is asked for; storage is asked for on the next tap,
        // once CAMERA is held.
        assertArrayEquals(new String[]{Manifest.permission.CAMERA}, shadowOf(activity).getLastRequestedPermission().requestedPermissions);
        grant(Manifest.permission.CAMERA);
        tap(R.id.card_camera);
        assertArrayEquals(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, shadowOf(activity).getLastRequestedPermission().requestedPermissions);
        // The two permission requests were recorded as started activities; clearing them leaves
        // the capture intent as the next one photoInPdf takes.
        shadowOf(activity).clearNextStartedActivities();

        // Angle 0 leaves the 200 x 100 photo wide: scaled by 595 / 200 = 2.975 it is 297.5 high,
        // placed at (842 - 297.5) / 2 = 272.25.
        assertArrayEquals(new float[]{0, 272.25f, 595, 297.5f, 200, 100}, photoInPdf(), 0.01f);
    }

    @Test
    public void chosenAngleIsKeptAndTurnsThePhoto() throws Exception {
        startApp();
        tap(R.id.img_settings);
        assertTrue(((RadioButton) activity.findViewById(R.id.radio_rotate_0)).isChecked());
        // Checking the button saves 90 at once through SettingsFragment's listener; nothing waits
        // for Back.
        tap(R.id.radio_rotate_90);
        activity.onBackPressed();
        idle(Duration.ZERO);
        assertTrue(shown() instanceof SelectionFragment);

        // Reopening builds a new SettingsFragment, so the checked button now comes from the saved
        // preference, not kept view state.
        tap(R.id.img_settings);
        assertTrue(shown() instanceof SettingsFragment);
        assertTrue(((RadioButton) activity.findViewById(R.id.radio_rotate_90)).isChecked());
        activity.onBackPressed();
        idle(Duration.ZERO);

        // Turned 90 degrees the photo is 100 x 200 pixels and tall, so it fills the page height:
        // 842 / 200 = 4.21 gives width 421, left edge (595 - 421) / 2 = 87.
        assertArrayEquals(new float[]{87, 0, 421, 842, 100, 200}, photoInPdf(), 0.01f);
    }
}
