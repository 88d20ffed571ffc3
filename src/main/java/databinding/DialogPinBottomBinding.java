/*
 * Holds the views of the PIN keypad bottom sheet as final references and returns the root from
 * getRoot. No lookup happens here: the constructor only stores what it is given. The caller must
 * therefore pass each view in the parameter order, which is alphabetical by name rather than
 * numeric.
 */
package databinding;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of layout dialog_pin_bottom: the ten digit keys, the four PIN dots, and the cancel,
 * delete and label texts. PinDialogFragment looks the views up and hands them over in id order.
 */
public final class DialogPinBottomBinding implements ViewBinding {
    /**
     * Private, so getRoot is the only way to reach it.
     */
    @NonNull
    private final ConstraintLayout rootView;
    /**
     * The digit keys are declared alphabetically, so buttonEight comes first and buttonZero last;
     * a caller that passed them in digit order would wire every key to the wrong field.
     */
    @NonNull
    public final AppCompatButton buttonEight;
    @NonNull
    public final AppCompatButton buttonFive;
    @NonNull
    public final AppCompatButton buttonFour;
    @NonNull
    public final AppCompatButton buttonNine;
    @NonNull
    public final AppCompatButton buttonOne;
    @NonNull
    public final AppCompatButton buttonSeven;
    @NonNull
    public final AppCompatButton buttonSix;
    @NonNull
    public final AppCompatButton buttonThree;
    @NonNull
    public final AppCompatButton buttonTwo;
    @NonNull
    public final AppCompatButton buttonZero;
    /**
     * The four entry dots also run alphabetically: Four, One, Three, Two.
     */
    @NonNull
    public final AppCompatImageView imageViewFourInput;
    @NonNull
    public final AppCompatImageView imageViewOneInput;
    @NonNull
    public final AppCompatImageView imageViewThreeInput;
    @NonNull
    public final AppCompatImageView imageViewTwoInput;
    /**
     * Cancel, delete and the label are text views, not buttons, so only View-level click handling
     * applies to them.
     */
    @NonNull
    public final AppCompatTextView textViewCancel;
    @NonNull
    public final AppCompatTextView textViewDelete;
    @NonNull
    public final AppCompatTextView textViewLabel;

    public DialogPinBottomBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatButton buttonEight,
            @NonNull AppCompatButton buttonFive, @NonNull AppCompatButton buttonFour,
            @NonNull AppCompatButton buttonNine, @NonNull AppCompatButton buttonOne,
            @NonNull AppCompatButton buttonSeven, @NonNull AppCompatButton buttonSix,
            @NonNull AppCompatButton buttonThree, @NonNull AppCompatButton buttonTwo,
            @NonNull AppCompatButton buttonZero, @NonNull AppCompatImageView imageViewFourInput,
            @NonNull AppCompatImageView imageViewOneInput, @NonNull AppCompatImageView imageViewThreeInput,
            @NonNull AppCompatImageView imageViewTwoInput, @NonNull AppCompatTextView textViewCancel,
            @NonNull AppCompatTextView textViewDelete, @NonNull AppCompatTextView textViewLabel) {
        this.rootView = rootView;
        this.buttonEight = buttonEight;
        this.buttonFive = buttonFive;
        this.buttonFour = buttonFour;
        this.buttonNine = buttonNine;
        this.buttonOne = buttonOne;
        this.buttonSeven = buttonSeven;
        this.buttonSix = buttonSix;
        this.buttonThree = buttonThree;
        this.buttonTwo = buttonTwo;
        this.buttonZero = buttonZero;
        this.imageViewFourInput = imageViewFourInput;
        this.imageViewOneInput = imageViewOneInput;
        this.imageViewThreeInput = imageViewThreeInput;
        this.imageViewTwoInput = imageViewTwoInput;
        this.textViewCancel = textViewCancel;
        this.textViewDelete = textViewDelete;
        this.textViewLabel = textViewLabel;
    }

    /**
     * Returns the private root, the view a dialog or fragment would show.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
