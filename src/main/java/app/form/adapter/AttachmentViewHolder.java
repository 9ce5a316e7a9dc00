/*
 * Shows one file-attachment form field and lets the user attach or open a file. createView
 * inflates the layout and stores the activity that hosts the parent view, then bindViews finds the
 * child views and calls bind. bind reads the first response and sets the title, status text,
 * remove button and click actions. When the field is editable, tapping the row opens the
 * activity's sheet overlay and sets pickerShown. onUriChanged adds a file item only while that
 * flag is set, then rebinds. Cancel and a tap on the overlay background both clear the flag.
 */
package app.form.adapter;

import app.android.AndroidEnvironment;

import app.checklist.SurgeryCheckListView;

import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.widgets.TextHelper;

import app.util2.FormFileItem;
import app.util2.StringUtils;

import app.model3.ActionResponse;
import app.model3.CatalogProvider;
import app.model3.Question;

import com.zenvemex.iycp.R;

/**
 * Handles view attachments which may be edited
 */
class AttachmentViewHolder extends BaseFieldView {

    private ImageView editButton;

    private LinearLayout container2;

    private TextView titleView;

    private ImageView iconView;

    private TextView statusView;

    /**
     * Gates onUriChanged: a URI delivered while this is false is ignored. It is set by showOverlay
     * and cleared by cancel, by a tap on the overlay background, and after a URI has been used.
     */
    private boolean pickerShown;
    /**
     * Set in createView. showOverlay uses it to find the sheet and its buttons, so createView must
     * run before the row can be clicked.
     */
    private AppCompatActivity activity;

    AttachmentViewHolder(AndroidEnvironment presenter, SurgeryCheckListView controller, TextHelper textHelper) {
        super(presenter, controller, textHelper);
    }


    /**
     * Rebinding straight after markAsUnfiled makes the row reflect the controller's updated state,
     * such as hiding the remove button once no title is left.
     */
    private void onRemoveClicked(Question item, boolean editable, View view) {
        controller.markAsUnfiled(item);
        bind(item, editable, -1);
    }

    private void onCancelClicked(ConstraintLayout cl, View view) {
        pickerShown = false;
        controller.clearSelection();
        cl.setVisibility(View.GONE);
    }

    private void onConfirmClicked(ConstraintLayout overlay, View view) {
        controller.finishForm();
        overlay.setVisibility(View.GONE);
    }

    private static void hideOverlay(ConstraintLayout cl, View view) {
        cl.setVisibility(View.GONE);
    }

    /**
     * Shows the overlay of the activity and sets up its buttons.
     */
    private void showOverlay(View view) {
        // Arms onUriChanged so that the file picked from this overlay is added to this field.
        pickerShown = true;

        // shows the overlay
        ConstraintLayout co = activity.findViewById(R.id.sheet_container);
        co.setVisibility(View.VISIBLE);

        // setup handles for all buttons
        activity.findViewById(R.id.cancel_form).setOnClickListener(__ -> onCancelClicked(co, __));
        activity.findViewById(R.id.confirm_form).setOnClickListener(__ -> onConfirmClicked(co, __));
        // A tap on the background only hides the overlay and disarms the picker. Unlike cancel, it
        // does not clear the controller's selection.
        co.setOnClickListener(__ -> {
            pickerShown = false;
            hideOverlay(co, __);
        });
    }

    private void onAttachmentClicked(ActionResponse response, View __) {
        controller.removeItem(response);
    }

    public void bindViews(Question item, ViewGroup frameView, boolean editable, int selectedIndex) {
        super.initField(item, frameView, editable);
        container2 = frameView.findViewById(R.id.container2);
        titleView = frameView.findViewById(R.id.value);
        editButton = frameView.findViewById(R.id.remove);
        iconView = frameView.findViewById(R.id.icon);
        statusView = frameView.findViewById(R.id.status);
        bind(item, editable, selectedIndex);
    }

    @Override
    public void onIndexChanged(int indexValue) {
        // The index value is applied directly as a text color int.
        statusView.setTextColor(indexValue);
    }

    @Override
    public void onUriChanged(String name, Uri uri) {
        // field and visible come from the base class. The rebind passes -1 as the selected index.
        if (pickerShown) {
            pickerShown = false;
            controller.addItemToSection(field, new FormFileItem(field, name, uri));
            bind(field, visible, -1);
        }
    }

    @Override
    public void bind(Question item, boolean editable, int selectedIndex) {

        // Editable fields read the controller's current state. Read-only fields read the answer
        // stored on the question itself.
        ActionResponse attIdentifier = editable ? controller.getFirstItem(item) : item.getFirstAnswer();

        if (attIdentifier != null && attIdentifier.isSuccessful()) {
            container.setBackgroundColor(resources.dimenToPx(R.color.transparentYellow));
        }

        // text to show if available
        String title = (attIdentifier == null || StringUtils.isEmpty(attIdentifier.getMessage())) ? null : attIdentifier.getMessage();
        boolean shownName;
        // The assignment sets shownName to true exactly when there is no title to show.
        if (shownName = title == null) {
            statusView.setText(resources.getString(R.string.no_attagments));
            titleView.setVisibility(View.GONE);
        } else {
            titleView.setVisibility(View.VISIBLE);
            titleView.setText(attIdentifier.getMessage());
            statusView.setText(resources.getString(editable ? R.string.attach_a_file : R.string.view_a_file));
        }
        // The remove button shows only when there is a title and the field is editable.
        editButton.setVisibility(shownName || !editable ? View.GONE : View.VISIBLE);
        editButton.setOnClickListener(__ -> onRemoveClicked(item, editable, __));
        if (editable) {
            iconView.setImageResource(R.drawable.add_plus);
            container2.setOnClickListener(this::showOverlay);
        } else {
            iconView.setImageResource(R.drawable.ic_baseline_remove_red_eye_24);
            // A read-only row is clickable only when it has a message to show. The click hands the
            // response to controller.removeItem.
            if (attIdentifier != null && !StringUtils.isEmpty(attIdentifier.getMessage())) {
                container2.setOnClickListener(__ -> onAttachmentClicked(attIdentifier, __));
            }
        }
    }

    @Override
    public void selectOption(CatalogProvider model) {
    }

    @Override
    public ViewGroup createView(Question item, ViewGroup parent, boolean editable, int selectedIndex) {
        ViewGroup root = (ViewGroup) LayoutInflater.from(parent.getContext()).inflate(R.layout.attachment_field, parent, false);
        activity = ActivityResolver.getActivity(parent.getContext());
        bindViews(item, root, editable, selectedIndex);
        return root;
    }

}
