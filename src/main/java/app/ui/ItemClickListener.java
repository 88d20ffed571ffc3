/*
 * Receives a list row click as the adapter position and the clicked view.
 */
package app.ui;

import android.view.View;

public interface ItemClickListener {
    void onItemClick(int position, View view);
}
