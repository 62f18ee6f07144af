/*
 * Posts one delayed task on the main looper when its view is built; after two seconds it replaces
 * frame_main with SelectionFragment without a back-stack entry, so Back never returns to the
 * splash.
 */
package com.garnorix.imagetopdf_jpgtopdf.fragments;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.garnorix.imagetopdf_jpgtopdf.R;

/**
 * Shown at start; after SPLASH_MILLIS it hands frame_main over to the main screen.
 */
public class SplashFragment extends Fragment {

    /**
     * Two seconds; tests idle the looper for three to get past it.
     */
    static final long SPLASH_MILLIS = 2000;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_splash, container, false);

        new Handler(Looper.getMainLooper()).postDelayed(() ->
        {
            // The activity may have been left or recreated meanwhile.
            if (isAdded())
            {
                // commitAllowingStateLoss lets the swap go through even if the activity has
                // already saved its state.
                getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.frame_main, new SelectionFragment()).commitAllowingStateLoss();
            }
        }, SPLASH_MILLIS);
        return view;
    }
}
