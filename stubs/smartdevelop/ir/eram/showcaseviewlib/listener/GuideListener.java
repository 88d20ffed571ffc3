// Stand-in for the spotlight (guide view) library's dismiss listener, under its short name.
package oa;

/** Called once when a spotlight hint is dismissed. */
public interface a_2 {
    void onDismiss();
}
