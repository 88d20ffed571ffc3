package com.example.exoplayerslowmotion;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.slomo.lapse.R;

import app.ui.BaseActivity;
import app.ui.Camera2VideoFragment;

/** Hosts the camera screen (Camera2VideoFragment). */
public final class CameraActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_camera);
        // After a restore the fragment manager brings the fragment back by itself.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.container, new Camera2VideoFragment())
                    .commit();
        }
    }

    /** The fragment asks for the camera permissions through this activity: hand it the answer. */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.container);
        if (fragment != null) fragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
