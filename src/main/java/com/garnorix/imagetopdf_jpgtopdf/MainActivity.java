/*
 * Single host activity that forces the light theme and fills the frame_main container with a
 * SplashFragment, which later screens replace.
 */
package com.garnorix.imagetopdf_jpgtopdf;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

import com.garnorix.imagetopdf_jpgtopdf.fragments.SplashFragment;

public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Runs on every create, so night mode stays off app-wide whatever the system setting is.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);

        // Both branches commit the same replacement, so a recreated activity also comes back to
        // the splash.
        if (savedInstanceState != null)
        {
            getSupportFragmentManager().beginTransaction().replace(R.id.frame_main,new SplashFragment()).commitAllowingStateLoss();
        }
        else {
            getSupportFragmentManager().beginTransaction().replace(R.id.frame_main,new SplashFragment()).commitAllowingStateLoss();
        }

    }
}
