/*
 * Gives typed, non-null access to the views of the camera_screen layout, so callers need not look
 * each one up. Creation runs one way: either inflate overload turns the layout resource into a
 * view tree and hands its root to bind. bind finds all eighteen child views by id before it calls
 * the private constructor. bind can also be called on its own for a tree inflated elsewhere. The
 * instance holds nothing but final view references, so it reflects whatever state those views
 * hold.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvemex.iycp.R;
import com.zenvemex.iycp.presentation.create_image.FocusLocationView;
import com.zenvemex.iycp.presentation.view.CircledImageView;

/**
 * A view binding for the layout {@code R.layout.camera_screen} whose root view is of type
 * {@link androidx.constraintlayout.widget.ConstraintLayout}.
 */
public final class CameraScreenBinding implements ViewBinding {
    /**
     * The layout's top view, kept private and exposed through getRoot; bind fills it by casting
     * the view it was given, so it is the same object the caller passed in.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootView;

    /**
     * Each public field below is final and is set once by the constructor to a view that bind
     * found by id, so after a successful bind none of them is null and all belong to the one
     * inflated tree.
     */
    @NonNull
    public final AppCompatButton submitButton;

    @NonNull
    public final RecyclerView list;

    @NonNull
    public final ConstraintLayout headerPanel;

    @NonNull
    public final TextView hint;

    @NonNull
    public final ConstraintLayout overlay;

    /**
     * A CameraX PreviewView, the view in which the camera preview stream is shown.
     */
    @NonNull
    public final PreviewView cameraPreview;

    @NonNull
    public final ImageButton captureButton;

    @NonNull
    public final ImageButton switchButton;

    @NonNull
    public final FocusLocationView focusView;

    /**
     * Declared as a plain View, so bind accepts a view of any class under R.id.divider.
     */
    @NonNull
    public final View divider;

    @NonNull
    public final EditText input;

    @NonNull
    public final TextView errorText;

    @NonNull
    public final CircledImageView avatar;

    @NonNull
    public final ConstraintLayout footerPanel;

    @NonNull
    public final ImageButton flashButton;

    @NonNull
    public final AppCompatButton cancelButton;

    @NonNull
    public final TextView caption;

    @NonNull
    public final TextView footnote;

    /**
     * Private, so instances come only from bind, which has already null-checked every argument;
     * the constructor only stores references and does no lookups.
     */
    private CameraScreenBinding(
            @NonNull androidx.constraintlayout.widget.ConstraintLayout rootView,
            @NonNull AppCompatButton submitButton,
            @NonNull RecyclerView list,
            @NonNull ConstraintLayout headerPanel,
            @NonNull TextView hint,
            @NonNull ConstraintLayout overlay,
            @NonNull PreviewView cameraPreview,
            @NonNull ImageButton captureButton,
            @NonNull ImageButton switchButton,
            @NonNull FocusLocationView focusView,
            @NonNull View divider,
            @NonNull EditText input,
            @NonNull TextView errorText,
            @NonNull CircledImageView avatar,
            @NonNull ConstraintLayout footerPanel,
            @NonNull ImageButton flashButton,
            @NonNull AppCompatButton cancelButton,
            @NonNull TextView caption,
            @NonNull TextView footnote
    ) {
        this.rootView = rootView;
        this.submitButton = submitButton;
        this.list = list;
        this.headerPanel = headerPanel;
        this.hint = hint;
        this.overlay = overlay;
        this.cameraPreview = cameraPreview;
        this.captureButton = captureButton;
        this.switchButton = switchButton;
        this.focusView = focusView;
        this.divider = divider;
        this.input = input;
        this.errorText = errorText;
        this.avatar = avatar;
        this.footerPanel = footerPanel;
        this.flashButton = flashButton;
        this.cancelButton = cancelButton;
        this.caption = caption;
        this.footnote = footnote;
    }

    @Override
    @NonNull
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        // Returns the view passed to bind, which for both inflate overloads is the layout's own
        // root.
        return rootView;
    }

    @NonNull
    public static CameraScreenBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes are not resolved into LayoutParams for any
        // container, and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CameraScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is passed only so the root's layout_ attributes can produce matching
        // LayoutParams; attachToRoot is false here, so the returned view is the layout root and
        // not the parent.
        View root = inflater.inflate(R.layout.camera_screen, parent, false);
        // A true attachToParent requires a non-null parent, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attach, so if a view is missing the exception is thrown while the
        // root is already added to parent.
        return bind(root);
    }

    @NonNull
    public static CameraScreenBinding bind(@NonNull View rootView) {
        // Each lookup breaks out with the id of the first missing view.
        int id;
        // id is declared outside the labeled block so its last value can still be read after a
        // break; a successful run returns from inside the block and never reaches the code after
        // it.
        missingId: {
            id = R.id.submit_button;
            // findChildViewById searches the views below rootView, not rootView itself, and the
            // result is cast to the declared type, so a view of another class under this id fails
            // with ClassCastException.
            AppCompatButton submitButton = ViewBindings.findChildViewById(rootView, id);
            if (submitButton == null) {
                break missingId;
            }

            id = R.id.list;
            RecyclerView list = ViewBindings.findChildViewById(rootView, id);
            if (list == null) {
                break missingId;
            }

            id = R.id.header_panel;
            ConstraintLayout headerPanel = ViewBindings.findChildViewById(rootView, id);
            if (headerPanel == null) {
                break missingId;
            }

            id = R.id.hint;
            TextView hint = ViewBindings.findChildViewById(rootView, id);
            if (hint == null) {
                break missingId;
            }

            id = R.id.overlay;
            ConstraintLayout overlay = ViewBindings.findChildViewById(rootView, id);
            if (overlay == null) {
                break missingId;
            }

            id = R.id.camera_preview;
            PreviewView cameraPreview = ViewBindings.findChildViewById(rootView, id);
            if (cameraPreview == null) {
                break missingId;
            }

            id = R.id.capture_button;
            ImageButton captureButton = ViewBindings.findChildViewById(rootView, id);
            if (captureButton == null) {
                break missingId;
            }

            id = R.id.switch_button;
            ImageButton switchButton = ViewBindings.findChildViewById(rootView, id);
            if (switchButton == null) {
                break missingId;
            }

            id = R.id.focus_view;
            FocusLocationView focusView = ViewBindings.findChildViewById(rootView, id);
            if (focusView == null) {
                break missingId;
            }

            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.input;
            EditText input = ViewBindings.findChildViewById(rootView, id);
            if (input == null) {
                break missingId;
            }

            id = R.id.error_text;
            TextView errorText = ViewBindings.findChildViewById(rootView, id);
            if (errorText == null) {
                break missingId;
            }

            id = R.id.avatar;
            CircledImageView avatar = ViewBindings.findChildViewById(rootView, id);
            if (avatar == null) {
                break missingId;
            }

            id = R.id.footer_panel;
            ConstraintLayout footerPanel = ViewBindings.findChildViewById(rootView, id);
            if (footerPanel == null) {
                break missingId;
            }

            id = R.id.flash_button;
            ImageButton flashButton = ViewBindings.findChildViewById(rootView, id);
            if (flashButton == null) {
                break missingId;
            }

            id = R.id.cancel_button;
            AppCompatButton cancelButton = ViewBindings.findChildViewById(rootView, id);
            if (cancelButton == null) {
                break missingId;
            }

            id = R.id.caption;
            TextView caption = ViewBindings.findChildViewById(rootView, id);
            if (caption == null) {
                break missingId;
            }

            id = R.id.footnote;
            TextView footnote = ViewBindings.findChildViewById(rootView, id);
            if (footnote == null) {
                break missingId;
            }

            // The cast assumes the root is a ConstraintLayout, so a root of another type throws
            // ClassCastException even when every child was found; the arguments follow field
            // order.
            return new CameraScreenBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView,
                    submitButton, list, headerPanel, hint, overlay, cameraPreview, captureButton, switchButton,
                    focusView, divider, input, errorText, avatar, footerPanel, flashButton, cancelButton, caption,
                    footnote);
        }
        // This is reached only by a break, so id holds the first missing view's id;
        // getResourceName gives it in package:type/entry form. For example, if caption and
        // footnote are both absent, the lookups stop at caption and the message names its
        // id/caption entry.
        String missingId = rootView.getResources().getResourceName(id);
        // The exception is thrown instead of returning null, so the missing view is named at bind
        // time instead of surfacing later as a null field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
