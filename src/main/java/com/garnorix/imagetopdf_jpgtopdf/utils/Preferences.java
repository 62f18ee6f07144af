/*
 * Thin wrapper over the private "settings" SharedPreferences file, reading with default 0 and
 * writing through apply.
 */
package com.garnorix.imagetopdf_jpgtopdf.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's int settings, such as "rotate_angle", kept in SharedPreferences; an unset one reads 0.
 */
public class Preferences {

    SharedPreferences sharedPreferences;

    public Preferences(Context context) {
        sharedPreferences = context.getSharedPreferences("settings", Context.MODE_PRIVATE);
    }

    public int getInt(String key) {
        return sharedPreferences.getInt(key, 0);
    }

    public void setInt(String key, int value) {
        // apply updates memory at once and disk in the background, so a getInt straight after sees
        // the new value.
        sharedPreferences.edit().putInt(key, value).apply();
    }
}
