// Stand-in for Material's package-private DropdownMenuEndIconDelegate (the served Material class can't be used
// from here, so this one sits under its simple name): its text field and end icon.
package textfield;

import android.view.View;
import android.widget.TextView;

public class DropdownMenuEndIconDelegate {
    /** The dropdown's text field. */
    public TextView autoCompleteTextView;
    /** The end icon. */
    public View endIconView;
}
