/*
 * Bottom-sheet PIN pad that either creates a four-digit PIN or checks input against the value
 * stored under the "pin" preference. onCreate loads the stored value, onCreateView builds the
 * binding from the inflated layout, and onViewCreated picks the starting label and routes every
 * key to onClick. onClick appends or removes a digit, lights one indicator per entered digit, then
 * reads the label's current text as its state: create, confirm or enter. A stored value of "0"
 * starts the create flow; a confirmed new PIN and a correct entry each lead to a delayed
 * MatchCallbackRunnable post.
 */
package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import app.graphics.TypedProvider;
import com.slomo.lapse.R;
import databinding.DialogPinBottomBinding;
import kotlin.jvm.functions.Function1;
import preferences.AppPreferences;
import sheet.BaseBottomSheetFragment;

import java.util.Objects;

public final class PinDialogFragment extends BaseBottomSheetFragment implements View.OnClickListener {

    public AppPreferences appPreference;
    public DialogPinBottomBinding binding;
    /**
     * Digits typed so far, created in onViewCreated; its length drives the four indicator images.
     */
    public StringBuilder pinInput;
    /**
     * Replaced in onCreate by the preference value; "0" there means no PIN exists yet.
     */
    public String storedPin = "1234"; // Default PIN
    /**
     * First entry of a new PIN, held until the confirm step compares a second entry against it.
     */
    public String savedPin;
    public static Function1 onPinEnteredListener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requireNonNull makes creation fail at once with NullPointerException if no preferences
        // object is available.
        appPreference = Objects.requireNonNull(TypedProvider.getPreferences(requireContext()));
        // Read in onCreate so the label choice in onViewCreated already sees the stored value.
        storedPin = AppPreferences.getString("pin");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_pin_bottom, container, false);
        // Id of the view being looked up, reported if it is missing
        int missingId = R.id.buttonEight;
        AppCompatButton buttonEight = ViewBindings.findChildViewById(view, R.id.buttonEight);
        // Each found view unlocks the next lookup, and missingId is advanced just before each one,
        // so a failure names the first absent view; for example, a layout without buttonFour
        // throws naming buttonFour.
        if (buttonEight != null) {
            missingId = R.id.buttonFive;
            AppCompatButton buttonFive = ViewBindings.findChildViewById(view, R.id.buttonFive);
            if (buttonFive != null) {
                missingId = R.id.buttonFour;
                AppCompatButton buttonFour = ViewBindings.findChildViewById(view, R.id.buttonFour);
                if (buttonFour != null) {
                    missingId = R.id.buttonNine;
                    AppCompatButton buttonNine = ViewBindings.findChildViewById(view, R.id.buttonNine);
                    if (buttonNine != null) {
                        missingId = R.id.buttonOne;
                        AppCompatButton buttonOne = ViewBindings.findChildViewById(view, R.id.buttonOne);
                        if (buttonOne != null) {
                            missingId = R.id.buttonSeven;
                            AppCompatButton buttonSeven = ViewBindings.findChildViewById(view, R.id.buttonSeven);
                            if (buttonSeven != null) {
                                missingId = R.id.buttonSix;
                                AppCompatButton buttonSix = ViewBindings.findChildViewById(view, R.id.buttonSix);
                                if (buttonSix != null) {
                                    missingId = R.id.buttonThree;
                                    AppCompatButton buttonThree = ViewBindings.findChildViewById(view, R.id.buttonThree);
                                    if (buttonThree != null) {
                                        missingId = R.id.buttonTwo;
                                        AppCompatButton buttonTwo = ViewBindings.findChildViewById(view, R.id.buttonTwo);
                                        if (buttonTwo != null) {
                                            missingId = R.id.buttonZero;
                                            AppCompatButton buttonZero = ViewBindings.findChildViewById(view, R.id.buttonZero);
                                            if (buttonZero != null) {
                                                missingId = R.id.imageViewFourInput;
                                                AppCompatImageView imageViewFourInput = ViewBindings.findChildViewById(view, R.id.imageViewFourInput);
                                                if (imageViewFourInput != null) {
                                                    missingId = R.id.imageViewOneInput;
                                                    AppCompatImageView imageViewOneInput = ViewBindings.findChildViewById(view, R.id.imageViewOneInput);
                                                    if (imageViewOneInput != null) {
                                                        missingId = R.id.imageViewThreeInput;
                                                        AppCompatImageView imageViewThreeInput = ViewBindings.findChildViewById(view, R.id.imageViewThreeInput);
                                                        if (imageViewThreeInput != null) {
                                                            missingId = R.id.imageViewTwoInput;
                                                            AppCompatImageView imageViewTwoInput = ViewBindings.findChildViewById(view, R.id.imageViewTwoInput);
                                                            if (imageViewTwoInput != null) {
                                                                missingId = R.id.textViewCancel;
                                                                AppCompatTextView textViewCancel = ViewBindings.findChildViewById(view, R.id.textViewCancel);
                                                                if (textViewCancel != null) {
                                                                    missingId = R.id.textViewDelete;
                                                                    AppCompatTextView textViewDelete = ViewBindings.findChildViewById(view, R.id.textViewDelete);
                                                                    if (textViewDelete != null) {
                                                                        missingId = R.id.textViewLabel;
                                                                        AppCompatTextView textViewLabel = ViewBindings.findChildViewById(view, R.id.textViewLabel);
                                                                        if (textViewLabel != null) {
                                                                            // Reached only when all seventeen child views exist;
                                                                            // the root is cast to ConstraintLayout and becomes
                                                                            // both the binding root and the returned view.
                                                                            ConstraintLayout layout = (ConstraintLayout) view;
                                                                            binding = new DialogPinBottomBinding(layout, buttonEight, buttonFive, buttonFour,
                                                                                    buttonNine, buttonOne, buttonSeven, buttonSix,
                                                                                    buttonThree, buttonTwo, buttonZero, imageViewFourInput, imageViewOneInput,
                                                                                    imageViewThreeInput, imageViewTwoInput, textViewCancel, textViewDelete, textViewLabel);
                                                                            return layout;
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Any missing view ends here, reporting the resource name of the id recorded last.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // A fresh builder each time the view is created, so a recreated view starts with no
        // digits.
        pinInput = new StringBuilder();

        // The label text chosen here is the state that onClick reads back to decide between
        // create, confirm and enter.
        if (Objects.equals(storedPin, "0")){ //If no pin is set yet
            binding.textViewLabel.setText(getString(R.string.lbl_create_pin)); //Create new Pin Text
        } else {
            binding.textViewLabel.setText(getString(R.string.lbl_enter_pin)); //Enter Pin Text
        }

        //buttons listener.
        binding.buttonOne.setOnClickListener(this);
        binding.buttonTwo.setOnClickListener(this);
        binding.buttonThree.setOnClickListener(this);
        binding.buttonFour.setOnClickListener(this);
        binding.buttonFive.setOnClickListener(this);
        binding.buttonSix.setOnClickListener(this);
        binding.buttonSeven.setOnClickListener(this);
        binding.buttonEight.setOnClickListener(this);
        binding.buttonNine.setOnClickListener(this);
        binding.buttonZero.setOnClickListener(this);
        binding.textViewCancel.setOnClickListener(this);
        binding.textViewDelete.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) { //Handle on buttons click
        // A null view gives a null id, which matches no branch below, so no digit changes.
        Integer id = v != null ? v.getId() : null;

        // Tests one id per level: digit keys append their digit, Cancel dismisses the sheet and
        // Delete removes the last digit. Any other id changes nothing before the shared indicator
        // and state checks below.
        if (id == null || id != R.id.buttonOne) {
            if (id == null || id != R.id.buttonTwo) {
                if (id == null || id != R.id.buttonThree) {
                    if (id == null || id != R.id.buttonFour) {
                        if (id == null || id != R.id.buttonFive) {
                            if (id == null || id != R.id.buttonSix) {
                                if (id == null || id != R.id.buttonSeven) {
                                    if (id == null || id != R.id.buttonEight) {
                                        if (id == null || id != R.id.buttonNine) {
                                            if (id == null || id != R.id.buttonZero) {
                                                if (id == null || id != R.id.textViewCancel) {
                                                    if (id != null && id == R.id.textViewDelete) {
                                                        // Remove the last digit
                                                        int length = pinInput.length();
                                                        // Only lengths 1 to 3 remove a digit, each first
                                                        // clearing the indicator for that position; for
                                                        // example, "12" becomes "1" and the second image is
                                                        // deselected.
                                                        if (length != 1) {
                                                            if (length != 2) {
                                                                if (length == 3) {
                                                                    binding.imageViewThreeInput.setSelected(false);
                                                                    pinInput.deleteCharAt(2);
                                                                }
                                                            } else {
                                                                binding.imageViewTwoInput.setSelected(false);
                                                                pinInput.deleteCharAt(1);
                                                            }
                                                        } else {
                                                            binding.imageViewOneInput.setSelected(false);
                                                            pinInput.deleteCharAt(0);
                                                        }
                                                    }
                                                } else {
                                                    // dismissAllowingStateLoss closes the sheet even
                                                    // after the host has saved its state; the checks
                                                    // below still run once with the unchanged input.
                                                    dismissAllowingStateLoss();
                                                }
                                            } else {
                                                // StringBuilder.append(int) adds the decimal digit
                                                // character, so pinInput holds text such as "4071".
                                                pinInput.append(0);
                                            }
                                        } else {
                                            pinInput.append(9);
                                        }
                                    } else {
                                        pinInput.append(8);
                                    }
                                } else {
                                    pinInput.append(7);
                                }
                            } else {
                                pinInput.append(6);
                            }
                        } else {
                            pinInput.append(5);
                        }
                    } else {
                        pinInput.append(4);
                    }
                } else {
                    pinInput.append(3);
                }
            } else {
                pinInput.append(2);
            }
        } else {
            pinInput.append(1);
        }

        // Reset previous selected digits
        binding.imageViewOneInput.setSelected(false);
        binding.imageViewTwoInput.setSelected(false);
        binding.imageViewThreeInput.setSelected(false);
        binding.imageViewFourInput.setSelected(false);

        // Mark selected digits based on input length
        int length = pinInput.length();
        // Selects as many leading indicators as there are digits; for example, length 3 selects
        // the first three. A length of 0 or above 4 leaves all of them cleared by the reset above.
        if (length != 1) {
            if (length != 2) {
                if (length != 3) {
                    if (length == 4) {
                        binding.imageViewOneInput.setSelected(true);
                        binding.imageViewTwoInput.setSelected(true);
                        binding.imageViewThreeInput.setSelected(true);
                        binding.imageViewFourInput.setSelected(true);
                    }
                } else {
                    binding.imageViewOneInput.setSelected(true);
                    binding.imageViewTwoInput.setSelected(true);
                    binding.imageViewThreeInput.setSelected(true);
                }
            } else {
                binding.imageViewOneInput.setSelected(true);
                binding.imageViewTwoInput.setSelected(true);
            }
        } else {
            binding.imageViewOneInput.setSelected(true);
        }

        // Create state: the first four digits become savedPin, and the pad resets for a second
        // entry.
        if (Objects.equals(binding.textViewLabel.getText().toString(), getString(R.string.lbl_create_pin))) { //Handle if Pin is Not Setup
            if (pinInput.length() == 4) { //Ask for the pin again to verify.
                binding.textViewLabel.setText(getString(R.string.lbl_confirm_pin)); // Switch the label text to "Confirm Pin"
                // Copied before the builder is cleared, since setLength(0) below discards the
                // digits.
                savedPin = pinInput.toString();
                pinInput.setLength(0); // Clear the input
                // Reset previous selected digits
                binding.imageViewOneInput.setSelected(false);
                binding.imageViewTwoInput.setSelected(false);
                binding.imageViewThreeInput.setSelected(false);
                binding.imageViewFourInput.setSelected(false);
            }
        } else if (Objects.equals(binding.textViewLabel.getText().toString(), getString(R.string.lbl_confirm_pin))) { // If user on confirm pin state
            if (pinInput.length() == 4) { // Confirm Pin is done!
                if (Objects.equals(pinInput.toString(), savedPin)) { // If both are same password.
                    // Persisted only after two identical four-digit entries, for example 5809 then
                    // 5809.
                    AppPreferences.putString("pin", savedPin);
                    // Runs MatchCallbackRunnable on the UI thread 100 ms later rather than at
                    // once; argument 0 follows saving a new PIN, and 1 follows a correct entry.
                    binding.textViewDelete.postDelayed(new MatchCallbackRunnable(this, 0), 100L);
                } else {
                    // If the confirmation pin does not match
                    Toast.makeText(requireContext(), "Pin does not match", Toast.LENGTH_SHORT).show();
                    pinInput.setLength(0); // Clear the input
                    // Reset previous selected digits
                    binding.imageViewOneInput.setSelected(false);
                    binding.imageViewTwoInput.setSelected(false);
                    binding.imageViewThreeInput.setSelected(false);
                    binding.imageViewFourInput.setSelected(false);
                }
            }
        } else {
            // Enter state: the check waits for as many digits as the stored PIN has. For example,
            // stored "1234" with input "1235" clears the pad and shows a toast.
            if (pinInput.length() == storedPin.length()) { //Entered length is equal to stored pin length
                if (!Objects.equals(pinInput.toString(), storedPin)) { //Input is not equal to the stored pin
                    pinInput.setLength(0); // Clear the input
                    Toast.makeText(requireContext(), "Incorrect Pin", Toast.LENGTH_SHORT).show();
                    // Reset previous selected digits
                    binding.imageViewOneInput.setSelected(false);
                    binding.imageViewTwoInput.setSelected(false);
                    binding.imageViewThreeInput.setSelected(false);
                    binding.imageViewFourInput.setSelected(false);

                    // Returns early because the input is now empty and nothing more needs
                    // checking.
                    return;
                }
            }
            // Only an exact match of full length posts the callback; shorter input just waits for
            // more digits.
            if (pinInput.length() == storedPin.length()) { //If entered input length equal to the stored pin length
                if (Objects.equals(pinInput.toString(), storedPin)) { //And input is correct
                    // For example, stored "1234" and keys 1, 2, 3, 4 post the callback with 1
                    // after the fourth tap, and the input is left as typed.
                    binding.textViewDelete.postDelayed(new MatchCallbackRunnable(this, 1), 100L);
                }
            }
        }
    }
}
