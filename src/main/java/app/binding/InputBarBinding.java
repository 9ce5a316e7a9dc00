/*
 * Binds the input bar layout. inflateInto builds the layout, may attach it to a parent, and passes
 * it to bind. bind looks up two buttons, a label and a text field by id, then either wraps them
 * with the LinearLayout root or throws naming the missing id. inflate is the shortcut for building
 * it without a parent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenvemex.iycp.R;

public final class InputBarBinding implements ViewBinding {
    private final LinearLayout rootLayout;
    public final AppCompatButton firstButton;
    public final TextView labelText;
    public final AppCompatButton secondButton;
    public final EditText inputField;

    private InputBarBinding(
            LinearLayout rootLayout,
            AppCompatButton firstButton,
            TextView labelText,
            AppCompatButton secondButton,
            EditText inputField
    ) {
        this.rootLayout = rootLayout;
        this.firstButton = firstButton;
        this.labelText = labelText;
        this.secondButton = secondButton;
        this.inputField = inputField;
    }

    /**
     * id always holds the id of the lookup in progress, so a break leaves behind exactly the id
     * that was not found; for example, if negative_button and label_text_3 resolve but
     * second_button does not, the message names second_button.
     */
    public static InputBarBinding bind(View view) {
        int id = R.id.negative_button;
        missing:
        {
            AppCompatButton firstButton = (AppCompatButton) ViewBindings.findChildViewById(view, id);
            if (firstButton == null) {
                break missing;
            }
            id = R.id.label_text_3;
            TextView labelText = (TextView) ViewBindings.findChildViewById(view, id);
            if (labelText == null) {
                break missing;
            }
            id = R.id.second_button;
            AppCompatButton secondButton = (AppCompatButton) ViewBindings.findChildViewById(view, id);
            if (secondButton == null) {
                break missing;
            }
            id = R.id.input_field_3;
            EditText inputField = (EditText) ViewBindings.findChildViewById(view, id);
            if (inputField == null) {
                break missing;
            }
            // The root is cast, not looked up, so view must be the layout's top LinearLayout or
            // this throws ClassCastException.
            return new InputBarBinding((LinearLayout) view, firstButton, labelText, secondButton, inputField);
        }

        String name = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

    /**
     * With a null parent the inflater builds no layout parameters for the root, and the caller
     * must add the returned root to a container itself.
     */
    public static InputBarBinding inflate(LayoutInflater inflater) {
        return inflateInto(inflater, null, false);
    }

    public static InputBarBinding inflateInto(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Attaching is left to the addView below so that the returned view is the layout's own
        // root; parent must be non-null when attachToParent is true.
        View v = inflater.inflate(R.layout.input_bar, parent, false);
        if (attachToParent) {
            parent.addView(v);
        }
        return bind(v);
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootLayout;
    }
}
