/*
 * Binds the radio_option layout, a ConstraintLayout root holding a RadioButton and five text
 * views: title, subtitle, detail, caption and summary. bind checks them in that order and
 * constructs the holder only after the last one, summary, is found. inflate is the usual entry
 * point and defers to bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenvemex.iycp.R;

public final class RadioOptionBinding implements ViewBinding {
    private final ConstraintLayout root;
    public final TextView title;
    public final TextView subtitle;
    public final TextView detail;
    public final TextView caption;
    public final RadioButton radioButton;
    public final TextView summary;

    private RadioOptionBinding(ConstraintLayout root, TextView title, TextView subtitle, TextView detail, TextView caption, RadioButton radioButton, TextView summary) {
        this.root = root;
        this.title = title;
        this.subtitle = subtitle;
        this.detail = detail;
        this.caption = caption;
        this.radioButton = radioButton;
        this.summary = summary;
    }

    public static RadioOptionBinding bind(View view) {
        // Because id is set just before each lookup, a missing child is named in the message. For
        // example, if title_text_7 through caption are found but radio_button is not, the error
        // names radio_button.
        int id;
        TextView title;
        TextView subtitle;
        TextView detail;
        TextView caption;
        RadioButton radioButton;
        TextView summary;
        if ((title = (TextView) ViewBindings.findChildViewById(view, (id = R.id.title_text_7))) != null) {
            if ((subtitle = (TextView) ViewBindings.findChildViewById(view, (id = R.id.subtitle_7))) != null) {
                if ((detail = (TextView) ViewBindings.findChildViewById(view, (id = R.id.detail))) != null) {
                    if ((caption = (TextView) ViewBindings.findChildViewById(view, (id = R.id.caption))) != null) {
                        if ((radioButton = (RadioButton) ViewBindings.findChildViewById(view, (id = R.id.radio_button))) != null) {
                            if ((summary = (TextView) ViewBindings.findChildViewById(view, (id = R.id.summary))) != null) {
                                // Reaching here means all six children were found. The root itself
                                // is cast, so a root that is not a ConstraintLayout fails with
                                // ClassCastException.
                                return new RadioOptionBinding((ConstraintLayout) view, title, subtitle, detail, caption, radioButton, summary);
                            }
                        }
                    }
                }
            }
        }
        String name = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

    /**
     * When z is true the inflated root is attached to parent, which must then be non-null.
     */
    public static RadioOptionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean z) {
        View inflate = inflater.inflate(R.layout.radio_option, parent, false);
        if (z) {
            parent.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.root;
    }
}
