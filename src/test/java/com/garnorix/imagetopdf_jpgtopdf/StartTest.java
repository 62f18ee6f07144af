/*
 * Follows start-up by hand rather than through startApp, so it can see the splash before its delay
 * ends, then checks the main screen: both Create cards on show and both pages in
 * SelectionFragment's child fragment manager.
 */
package com.garnorix.imagetopdf_jpgtopdf;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;

import com.garnorix.imagetopdf_jpgtopdf.fragments.CreateFragment;
import com.garnorix.imagetopdf_jpgtopdf.fragments.HistoryFragment;
import com.garnorix.imagetopdf_jpgtopdf.fragments.SelectionFragment;
import com.garnorix.imagetopdf_jpgtopdf.fragments.SplashFragment;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;
import java.util.List;

public class StartTest extends AppTest {

    @Test
    public void splashHandsOverToMainScreenWithCreateAndHistoryPages() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Half a second is still inside the two-second splash.
        idle(Duration.ofMillis(500));
        assertTrue(shown() instanceof SplashFragment);

        // 2.5 seconds in total passes the splash delay, so the handover has run.
        idle(Duration.ofSeconds(2));
        assertTrue(shown() instanceof SelectionFragment);
        assertTrue(activity.findViewById(R.id.card_camera).isShown());
        assertTrue(activity.findViewById(R.id.card_gallery_pick).isShown());
        // Both pages exist now: the shown one and its neighbour, within the pager's default
        // offscreen limit of one.
        List<Fragment> pages = shown().getChildFragmentManager().getFragments();
        assertTrue(pages.get(0) instanceof CreateFragment);
        assertTrue(pages.get(1) instanceof HistoryFragment);
        // The History page's view exists though that page isn't the one shown.
        assertNotNull(activity.findViewById(R.id.recycler_files));
    }
}
