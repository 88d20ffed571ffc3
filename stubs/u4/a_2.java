// Stand-in for Firebase Analytics' Firebase.analytics getter (R8 name u4.a_2.a()).
package u4;

import com.google.firebase.analytics.FirebaseAnalytics;

public final class a_2 {
    private a_2() {
    }

    public static FirebaseAnalytics a() {
        return FirebaseAnalytics.getInstance(e4.e.getInstance().getApplicationContext());
    }
}
