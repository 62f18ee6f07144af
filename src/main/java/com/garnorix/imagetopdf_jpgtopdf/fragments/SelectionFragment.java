/*
 * Builds the main screen: a pager whose two pages come from a FragmentPagerAdapter on this
 * fragment's child fragment manager, so the pages live and die with it, plus a settings icon that
 * swaps frame_main over to SettingsFragment.
 */
package com.garnorix.imagetopdf_jpgtopdf.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.garnorix.imagetopdf_jpgtopdf.R;

/**
 * The main screen: the Create and History pages in a tabbed pager, and the way to the settings.
 */
public class SelectionFragment extends Fragment {

    ViewPager view_pager_files;
    ImageView img_settings;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_selection, container, false);
        view_pager_files = view.findViewById(R.id.view_pager_files);
        img_settings = view.findViewById(R.id.img_settings);

        // Only the page shown is resumed, so History rebuilds its list each time it is shown.
        view_pager_files.setAdapter(new FragmentPagerAdapter(getChildFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public Fragment getItem(int position) {
                // getItem runs only when the adapter holds no fragment for that position yet;
                // position 0 gives CreateFragment and every other index gives HistoryFragment.
                return position == 0 ? new CreateFragment() : new HistoryFragment();
            }

            @Override
            public int getCount() {
                // This count must match the two branches in getItem and getPageTitle.
                return 2;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return position == 0 ? "Create" : "History";
            }
        });

        img_settings.setOnClickListener(v ->
        {
            // addToBackStack lets Back bring this screen back from settings;
            // commitAllowingStateLoss goes through even after the activity has saved its state,
            // where commit would throw.
            getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.frame_main, new SettingsFragment()).addToBackStack(null).commitAllowingStateLoss();
        });
        return view;
    }
}
