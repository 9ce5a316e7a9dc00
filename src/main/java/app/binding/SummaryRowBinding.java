/*
 * Binds the summary_row layout: a LinearLayout root with a title, a subtitle, eleven numbered
 * value text views and four numbered icon image views. bind looks them up one by one in that order
 * and passes all seventeen, plus the root, to the private constructor. Both inflate overloads end
 * in bind, and bind can also be called directly for a tree inflated elsewhere.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvemex.iycp.R;

/**
 * A view binding for the layout {@code R.layout.summary_row} whose root view is of type
 * {@link android.widget.LinearLayout}.
 */
public final class SummaryRowBinding implements ViewBinding {
    /**
     * The view passed to bind, cast to LinearLayout; getRoot returns it.
     */
    @NonNull
    private final android.widget.LinearLayout rootView;

    /**
     * Found under R.id.summary_title, not under an id named title.
     */
    @NonNull
    public final TextView title;

    /**
     * Found under R.id.summary_subtitle.
     */
    @NonNull
    public final TextView subtitle;

    /**
     * value1 to value11 are separate fields with matching ids value1 to value11, not an array, so
     * code that fills them must name each one.
     */
    @NonNull
    public final TextView value1;

    @NonNull
    public final TextView value2;

    @NonNull
    public final TextView value3;

    @NonNull
    public final TextView value4;

    @NonNull
    public final TextView value5;

    @NonNull
    public final TextView value6;

    @NonNull
    public final TextView value7;

    @NonNull
    public final TextView value8;

    @NonNull
    public final TextView value9;

    @NonNull
    public final TextView value10;

    @NonNull
    public final TextView value11;

    /**
     * icon1 to icon4 are plain ImageViews under the ids icon1 to icon4, looked up after all the
     * value fields.
     */
    @NonNull
    public final ImageView icon1;

    @NonNull
    public final ImageView icon2;

    @NonNull
    public final ImageView icon3;

    @NonNull
    public final ImageView icon4;

    /**
     * Private, so instances come only from bind after all seventeen lookups have succeeded; the
     * constructor only stores references.
     */
    private SummaryRowBinding(
            @NonNull android.widget.LinearLayout rootView,
            @NonNull TextView title,
            @NonNull TextView subtitle,
            @NonNull TextView value1,
            @NonNull TextView value2,
            @NonNull TextView value3,
            @NonNull TextView value4,
            @NonNull TextView value5,
            @NonNull TextView value6,
            @NonNull TextView value7,
            @NonNull TextView value8,
            @NonNull TextView value9,
            @NonNull TextView value10,
            @NonNull TextView value11,
            @NonNull ImageView icon1,
            @NonNull ImageView icon2,
            @NonNull ImageView icon3,
            @NonNull ImageView icon4
    ) {
        this.rootView = rootView;
        this.title = title;
        this.subtitle = subtitle;
        this.value1 = value1;
        this.value2 = value2;
        this.value3 = value3;
        this.value4 = value4;
        this.value5 = value5;
        this.value6 = value6;
        this.value7 = value7;
        this.value8 = value8;
        this.value9 = value9;
        this.value10 = value10;
        this.value11 = value11;
        this.icon1 = icon1;
        this.icon2 = icon2;
        this.icon3 = icon3;
        this.icon4 = icon4;
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        // Returns the same view that was passed to bind.
        return rootView;
    }

    @NonNull
    public static SummaryRowBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes are not turned into LayoutParams and
        // nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SummaryRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false, so the layout root is returned and any attaching is done
        // explicitly below.
        View root = inflater.inflate(R.layout.summary_row, parent, false);
        // A true attachToParent requires a non-null parent, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attach, so a missing view throws with the root already added to
        // parent.
        return bind(root);
    }

    @NonNull
    public static SummaryRowBinding bind(@NonNull View rootView) {
        // Each lookup breaks out with the id of the first missing view.
        int id;
        // id is declared outside the block so that its last value survives the break and names the
        // failing lookup.
        missingId: {
            id = R.id.summary_title;
            // findChildViewById searches below rootView and casts to the declared type, so a view
            // of another class under this id fails with ClassCastException.
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.summary_subtitle;
            TextView subtitle = ViewBindings.findChildViewById(rootView, id);
            if (subtitle == null) {
                break missingId;
            }

            // The eleven value lookups run in numeric order, so if several are missing, the
            // lowest-numbered one is reported.
            id = R.id.value1;
            TextView value1 = ViewBindings.findChildViewById(rootView, id);
            if (value1 == null) {
                break missingId;
            }

            id = R.id.value2;
            TextView value2 = ViewBindings.findChildViewById(rootView, id);
            if (value2 == null) {
                break missingId;
            }

            id = R.id.value3;
            TextView value3 = ViewBindings.findChildViewById(rootView, id);
            if (value3 == null) {
                break missingId;
            }

            id = R.id.value4;
            TextView value4 = ViewBindings.findChildViewById(rootView, id);
            if (value4 == null) {
                break missingId;
            }

            id = R.id.value5;
            TextView value5 = ViewBindings.findChildViewById(rootView, id);
            if (value5 == null) {
                break missingId;
            }

            id = R.id.value6;
            TextView value6 = ViewBindings.findChildViewById(rootView, id);
            if (value6 == null) {
                break missingId;
            }

            id = R.id.value7;
            TextView value7 = ViewBindings.findChildViewById(rootView, id);
            if (value7 == null) {
                break missingId;
            }

            id = R.id.value8;
            TextView value8 = ViewBindings.findChildViewById(rootView, id);
            if (value8 == null) {
                break missingId;
            }

            id = R.id.value9;
            TextView value9 = ViewBindings.findChildViewById(rootView, id);
            if (value9 == null) {
                break missingId;
            }

            id = R.id.value10;
            TextView value10 = ViewBindings.findChildViewById(rootView, id);
            if (value10 == null) {
                break missingId;
            }

            id = R.id.value11;
            TextView value11 = ViewBindings.findChildViewById(rootView, id);
            if (value11 == null) {
                break missingId;
            }

            // The icon lookups come last, so a missing icon is reported only when every text view
            // was found.
            id = R.id.icon1;
            ImageView icon1 = ViewBindings.findChildViewById(rootView, id);
            if (icon1 == null) {
                break missingId;
            }

            id = R.id.icon2;
            ImageView icon2 = ViewBindings.findChildViewById(rootView, id);
            if (icon2 == null) {
                break missingId;
            }

            id = R.id.icon3;
            ImageView icon3 = ViewBindings.findChildViewById(rootView, id);
            if (icon3 == null) {
                break missingId;
            }

            id = R.id.icon4;
            ImageView icon4 = ViewBindings.findChildViewById(rootView, id);
            if (icon4 == null) {
                break missingId;
            }

            // The cast throws ClassCastException unless the root is a LinearLayout; the arguments
            // follow field order.
            return new SummaryRowBinding((android.widget.LinearLayout) rootView, title, subtitle, value1, value2,
                    value3, value4, value5, value6, value7, value8, value9, value10, value11, icon1, icon2, icon3,
                    icon4);
        }
        // For example, a row without value3 and icon2 stops at value3, so icon2 is never checked
        // and the message names value3.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
