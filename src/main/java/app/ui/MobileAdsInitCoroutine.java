package app.ui;

import com.example.exoplayerslowmotion.SplashActivity;
import com.google.android.gms.ads.MobileAds;

import e9.h_2;
import k9.e;
import u9.c0_2;
import y8.z_2;

/**
 * Coroutine body that starts Mobile Ads with the splash activity as context.
 */
public final class MobileAdsInitCoroutine extends h_2 implements e {

    public final SplashActivity activity;

    public MobileAdsInitCoroutine(final SplashActivity activity, final c9.e c) {
        super(2, c);
        this.activity = activity;
    }

    @Override
    public final c9.e create(final Object o, final c9.e c) {
        // Each call builds a fresh instance; the first argument is not used.
        return new MobileAdsInitCoroutine(activity, c);
    }

    @Override
    public final Object invoke(final Object o, final Object any) {
        return ((MobileAdsInitCoroutine) create((c0_2) o, (c9.e) any)).invokeSuspend(z_2.a);
    }

    @Override
    public final Object invokeSuspend(final Object any) {
        v.c_2.a0(any);
        // The completion listener ignores the result.
        MobileAds.initialize(activity, new AdsInitListener());

        return z_2.a;
    }
}
