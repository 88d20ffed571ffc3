// Stand-in for Material's package-private DropdownMenuEndIconDelegate (R8 name i4.k_2): its text field and end icon.
package i4;

import android.view.View;
import android.widget.TextView;

public class k_2 {
    /** The dropdown's text field (autoCompleteTextView). */
    public TextView h;
    /** The end icon (endIconView). */
    public View d;
}
