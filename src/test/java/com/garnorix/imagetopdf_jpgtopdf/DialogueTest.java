/*
 * Checks DialogueFragment's three buttons on a file passed by path in its "file" argument: open
 * starts ACTION_VIEW and share ACTION_SEND, each with a FileProvider content uri that reads back
 * the file's bytes, and close returns to SelectionFragment.
 */
package com.garnorix.imagetopdf_jpgtopdf;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.garnorix.imagetopdf_jpgtopdf.fragments.DialogueFragment;
import com.garnorix.imagetopdf_jpgtopdf.fragments.SelectionFragment;

import org.junit.Test;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

public class DialogueTest extends AppTest {

    @Test
    public void opensSharesAndClosesThePdf() throws Exception {
        // The bytes need not form a valid PDF, since they are only compared raw through the
        // content uri.
        byte[] pdf = "%PDF-1.4 made by the app".getBytes();
        File file = new File(documents, "1700000000000.pdf");
        Files.write(file.toPath(), pdf);
        startApp();
        // Shown as CreateFragment shows it.
        DialogueFragment fragment = new DialogueFragment();
        Bundle bundle = new Bundle();
        bundle.putString("file", file.toString());
        fragment.setArguments(bundle);
        // Added over SelectionFragment with a back-stack entry, so closing can bring the main
        // screen back.
        activity.getSupportFragmentManager().beginTransaction().replace(R.id.frame_main, fragment).addToBackStack(null).commitAllowingStateLoss();
        idle(Duration.ZERO);

        tap(R.id.btn_openPDF);
        Intent open = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals("application/pdf", open.getType());
        // The flags are compared exactly, so any further flag on the view intent fails the test.
        assertEquals(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_GRANT_READ_URI_PERMISSION, open.getFlags());
        // The uri has the FileProvider form authority, root name, file name, which resolves only
        // because setUpStorage put Documents under external storage.
        assertEquals("content://com.pelreto.imagetopdf_jpgtopdf/documents/1700000000000.pdf", open.getData().toString());
        // Reading through the activity's resolver shows the uri leads to the written file.
        assertArrayEquals(pdf, read(open.getData()));

        tap(R.id.btn_sharePDF);
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("application/pdf", share.getType());
        // Only the read-grant bit is required here; other flags on the share intent are allowed.
        assertTrue((share.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        // The share carries its uri in EXTRA_STREAM, not as the intent's data.
        assertArrayEquals(pdf, read((Uri) share.getParcelableExtra(Intent.EXTRA_STREAM)));

        tap(R.id.img_close);
        assertTrue(shown() instanceof SelectionFragment);
    }
}
