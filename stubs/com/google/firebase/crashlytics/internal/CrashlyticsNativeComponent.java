// Stand-in for Crashlytics' CrashlyticsNativeComponent (R8 name z4.a_2): the native crash component.
package z4;

public interface a_2 {
}
