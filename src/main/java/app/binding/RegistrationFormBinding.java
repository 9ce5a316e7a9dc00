/*
 * Binds the registration form layout: four text inputs, each paired with a label TextView, plus
 * two buttons and a footnote, all under a ConstraintLayout root. The inflate overloads build the
 * tree and pass its root to bind. bind looks up eleven IDs in order, throws naming the first one
 * absent, and otherwise gives every view to the private constructor. The field named secondButton
 * is filled from the view with ID cancelButton, so the code and the layout refer to that button by
 * different names.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zenvemex.iycp.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RegistrationFormBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatButton firstButton;

    @NonNull
    public final TextView firstInputLabel;

    @NonNull
    public final EditText firstInput;

    @NonNull
    public final TextView footnoteText;

    @NonNull
    public final TextView fourthInputLabel;

    @NonNull
    public final EditText fourthInput;

    @NonNull
    public final TextView secondInputLabel;

    @NonNull
    public final EditText secondInput;

    /**
     * Holds the view found under R.id.cancelButton, the same ID that LoginFormBinding uses for its
     * cancelButton field.
     */
    @NonNull
    public final AppCompatButton secondButton;

    @NonNull
    public final TextView thirdInputLabel;

    @NonNull
    public final EditText thirdInput;

    /**
     * Parameters pair each EditText with its label and follow bind's lookup order. Several share a
     * type, so swapping, say, firstInput and secondInput would still compile and quietly cross the
     * two fields.
     */
    private RegistrationFormBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatButton firstButton, @NonNull AppCompatButton secondButton,
            @NonNull EditText firstInput, @NonNull TextView firstInputLabel,
            @NonNull EditText secondInput, @NonNull TextView secondInputLabel,
            @NonNull EditText thirdInput, @NonNull TextView thirdInputLabel,
            @NonNull EditText fourthInput, @NonNull TextView fourthInputLabel,
            @NonNull TextView footnoteText) {
        this.rootView = rootView;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.firstInput = firstInput;
        this.firstInputLabel = firstInputLabel;
        this.secondInput = secondInput;
        this.secondInputLabel = secondInputLabel;
        this.thirdInput = thirdInput;
        this.thirdInputLabel = thirdInputLabel;
        this.fourthInput = fourthInput;
        this.fourthInputLabel = fourthInputLabel;
        this.footnoteText = footnoteText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Delegates with no parent and attachToParent false, leaving the root detached for the caller
     * to place.
     */
    @NonNull
    public static RegistrationFormBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater gets parent only to build layout params. Attaching is done here by addView,
     * which needs a non-null parent when attachToParent is true.
     */
    @NonNull
    public static RegistrationFormBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.registration_form, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RegistrationFormBinding bind(@NonNull View rootView) {
        // Tracks the ID being looked up so a missing view can be named in the error.
        int id;
        missingId: {
            // Lookups run through both buttons, then the input before its label for each of the
            // four rows, then the footnote. That order decides which ID the error names when
            // several are missing.
            id = R.id.firstButton;
            AppCompatButton firstButton = ViewBindings.findChildViewById(rootView, id);
            if (firstButton == null) {
                break missingId;
            }

            // The ID is cancelButton although the local and the field are called secondButton, so
            // a missing view here yields an error naming cancelButton.
            id = R.id.cancelButton;
            AppCompatButton secondButton = ViewBindings.findChildViewById(rootView, id);
            if (secondButton == null) {
                break missingId;
            }

            id = R.id.firstInput;
            EditText firstInput = ViewBindings.findChildViewById(rootView, id);
            if (firstInput == null) {
                break missingId;
            }

            id = R.id.firstInputLabel;
            TextView firstInputLabel = ViewBindings.findChildViewById(rootView, id);
            if (firstInputLabel == null) {
                break missingId;
            }

            id = R.id.secondInput;
            EditText secondInput = ViewBindings.findChildViewById(rootView, id);
            if (secondInput == null) {
                break missingId;
            }

            id = R.id.secondInputLabel;
            TextView secondInputLabel = ViewBindings.findChildViewById(rootView, id);
            if (secondInputLabel == null) {
                break missingId;
            }

            id = R.id.thirdInput;
            EditText thirdInput = ViewBindings.findChildViewById(rootView, id);
            if (thirdInput == null) {
                break missingId;
            }

            id = R.id.thirdInputLabel;
            TextView thirdInputLabel = ViewBindings.findChildViewById(rootView, id);
            if (thirdInputLabel == null) {
                break missingId;
            }

            id = R.id.fourthInput;
            EditText fourthInput = ViewBindings.findChildViewById(rootView, id);
            if (fourthInput == null) {
                break missingId;
            }

            id = R.id.fourthInputLabel;
            TextView fourthInputLabel = ViewBindings.findChildViewById(rootView, id);
            if (fourthInputLabel == null) {
                break missingId;
            }

            id = R.id.footnoteText;
            TextView footnoteText = ViewBindings.findChildViewById(rootView, id);
            if (footnoteText == null) {
                break missingId;
            }

            // Reached only with all eleven views found. The ConstraintLayout cast of the root is
            // checked last.
            return new RegistrationFormBinding((ConstraintLayout) rootView, firstButton,
                    secondButton, firstInput, firstInputLabel, secondInput, secondInputLabel,
                    thirdInput, thirdInputLabel, fourthInput, fourthInputLabel, footnoteText);
        }
        // Converts the int ID back into its resource name for the message. An ID unknown to the
        // resources throws Resources.NotFoundException here instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
