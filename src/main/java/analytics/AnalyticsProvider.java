package analytics;

import com.google.firebase.analytics.FirebaseAnalytics;

import app.graphics.TypedProvider;

/** The app's access to its analytics instance (one per process, made from the application context). */
public final class AnalyticsProvider {
    private AnalyticsProvider() {
    }

    public static FirebaseAnalytics getAnalytics() {
        return FirebaseAnalytics.getInstance(TypedProvider.getContext());
    }
}
