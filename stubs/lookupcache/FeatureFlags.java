// Stand-in for kotlinx-serialization's private useClassValue flag: true when java.lang.ClassValue is available.
package lookupcache;

public final class FeatureFlags {
    private FeatureFlags() {
    }

    public static final boolean enabled = classValueAvailable();

    private static boolean classValueAvailable() {
        try {
            Class.forName("java.lang.ClassValue");
            return true;
        } catch (Throwable t) {
            return false;
        }
    }
}
