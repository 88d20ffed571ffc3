/*
 * Callback pair for a yes/no decision, one method per answer.
 */
package app.ui;

public interface ConfirmationListener {
    void onCancelled();
    void onConfirmed();
}
