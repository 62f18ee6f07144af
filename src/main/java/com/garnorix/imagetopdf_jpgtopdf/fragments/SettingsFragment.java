/*
 * Builds the settings screen on a Preferences instance: it checks the radio button whose tag
 * equals the saved angle, then writes each new choice straight back, so no separate save step
 * exists.
 */
package com.garnorix.imagetopdf_jpgtopdf.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;

import com.garnorix.imagetopdf_jpgtopdf.R;
import com.garnorix.imagetopdf_jpgtopdf.utils.Preferences;

/**
 * Chooses the angle, 0, 90, 180 or 270, by which camera photos are turned; each radio button's tag
 * holds its angle, saved under "rotate_angle".
 */
public class SettingsFragment extends Fragment {

    Context context;
    RadioGroup radio_rotate_group;
    Preferences preferences;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_settings, container, false);
        context = view.getContext();
        preferences = new Preferences(context);
        // An unset angle reads 0, so on first start the button tagged "0" is the one checked.
        radio_rotate_group = view.findViewById(R.id.radio_rotate_group);

        ((RadioButton) radio_rotate_group.findViewWithTag(String.valueOf(preferences.getInt("rotate_angle")))).setChecked(true);
        // The listener is attached only after the saved button is checked, so restoring doesn't
        // write back; each change stores the new button's tag as an int, e.g. tag "90" saves 90.
        radio_rotate_group.setOnCheckedChangeListener((group, checkedId) ->
        {
            preferences.setInt("rotate_angle", Integer.parseInt((String) group.findViewById(checkedId).getTag()));
        });
        return view;
    }
}
