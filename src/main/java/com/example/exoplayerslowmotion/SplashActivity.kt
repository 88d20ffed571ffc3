/*
 * Shows the splash layout, starts MobileAdsInitCoroutine in a coroutine on Dispatchers.IO, and
 * schedules MergedRunnable to run on the UI thread five seconds later.
 */
package com.example.exoplayerslowmotion

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.material.ripple.MergedRunnable
import app.ui.MobileAdsInitCoroutine
import com.applovin.sdk.AppLovinSdkUtils
import com.slomo.lapse.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import java.util.concurrent.TimeUnit

class SplashActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)

        // The cast adapts MobileAdsInitCoroutine to the suspend block type that launch expects;
        // onCreate does not wait for it.
        CoroutineScope(Dispatchers.IO).launch(block = MobileAdsInitCoroutine(this@SplashActivity, null) as suspend CoroutineScope.() -> Unit)

        // Deferred splash step, run on the UI thread after 5 seconds
        AppLovinSdkUtils.runOnUiThreadDelayed(MergedRunnable(this, 15), TimeUnit.SECONDS.toMillis(5))
    }
}
