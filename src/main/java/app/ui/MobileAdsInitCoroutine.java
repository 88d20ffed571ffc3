/*
 * Kotlin suspend lambda that starts Mobile Ads for a SplashActivity, passing a listener that
 * ignores the result. invoke calls create to build a new instance with the given continuation,
 * then runs invokeSuspend on it at once. The body has no suspension points, so it finishes in one
 * pass and returns Unit.
 */
package app.ui;

import com.example.exoplayerslowmotion.SplashActivity;
import com.google.android.gms.ads.MobileAds;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class MobileAdsInitCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final SplashActivity activity;

    public MobileAdsInitCoroutine(final SplashActivity activity, final Continuation c) {
        // 2 is the lambda's arity and matches Function2.
        super(2, c);
        this.activity = activity;
    }

    @Override
    public final Continuation create(final Object o, final Continuation c) {
        // Each launch gets its own instance tied to the new continuation.
        return new MobileAdsInitCoroutine(activity, c);
    }

    @Override
    public final Object invoke(final Object o, final Object any) {
        return ((MobileAdsInitCoroutine) create(o, (Continuation) any)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(final Object any) {
        // Rethrows if the resume value carries a failure, before any work is done.
        kotlin.ResultKt.throwOnFailure(any);
        MobileAds.initialize(activity, new AdsInitListener());

        return Unit.INSTANCE;
    }
}
