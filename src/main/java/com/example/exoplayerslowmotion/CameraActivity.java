package com.example.exoplayerslowmotion;

import android.os.Bundle;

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
}
