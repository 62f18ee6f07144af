/*
 * Checks the History page: files in Documents listed with the largest timestamp name first
 * whatever their creation order, a tap opening the file through its FileProvider uri, and a file
 * added while the page is hidden appearing once it is shown again.
 */
package com.garnorix.imagetopdf_jpgtopdf;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import org.junit.Test;

import java.io.File;
import java.time.Duration;

public class HistoryTest extends AppTest {

    ViewPager pager;
    RecyclerView recycler;

    void showPage(int page) {
        // Only the newly current page is resumed; idling runs that resume.
        pager.setCurrentItem(page);
        idle(Duration.ZERO);
    }

    String row(int position) {
        // getChildAt indexes the rows now laid out, which match list positions here since the list
        // starts at the top.
        return ((TextView) recycler.getChildAt(position).findViewById(R.id.txt_name)).getText().toString();
    }

    @Test
    public void listsNewestFirstOpensOnTapAndRefreshesOnResume() throws Exception {
        // Created out of order, so the listing has to sort them.
        for (String name : new String[]{"1700000000200.pdf", "1700000000100.pdf", "1700000000300.pdf"}) {
            new File(documents, name).createNewFile();
        }
        startApp();
        pager = activity.findViewById(R.id.view_pager_files);
        recycler = activity.findViewById(R.id.recycler_files);
        // Page 1 is History; showing it resumes HistoryFragment, which fills the list.
        showPage(1);
        assertEquals("1700000000300.pdf", row(0));
        assertEquals("1700000000200.pdf", row(1));
        assertEquals("1700000000100.pdf", row(2));

        // The second row is 1700000000200.pdf.
        recycler.getChildAt(1).performClick();
        Intent open = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals("content://com.pelreto.imagetopdf_jpgtopdf/documents/1700000000200.pdf", open.getData().toString());

        new File(documents, "1700000000400.pdf").createNewFile();
        // Going to Create and back resumes History again, which rebuilds the list with the new
        // file.
        showPage(0);
        showPage(1);
        assertEquals("1700000000400.pdf", row(0));
        assertEquals(4, recycler.getAdapter().getItemCount());
    }
}
