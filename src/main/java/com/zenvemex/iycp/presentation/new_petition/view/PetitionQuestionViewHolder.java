/*
 * Binds one petition question row: a title, a check icon that selects the item, a details icon
 * with a row click, an info icon for notes, and a switch whose state comes from the answer
 * listener. The adapter sets listeners and flags after construction. bind then runs each
 * sub-binding in turn and finally draws the title from the checked and partial flags that
 * bindToggle left behind. User actions go to the ListActions answer listener, the ItemAction click
 * listener or the state listener; with no answer listener, check and switch taps do nothing.
 */
package com.zenvemex.iycp.presentation.new_petition.view;

import com.zenvemex.iycp.R;

import app.android.AndroidEnvironment;
import app.cart.ItemAction;
import app.cart.ListActions;
import app.cart.PetitionCartPresenter;
import app.model3.FormField;
import app.model3.FormGroup;
import app.model3.MedicalNode;
import app.model3.TreatmentItem;
import app.ui.widgets.TextHelper;
import app.ui4.NoteItemViewHolder;
import app.util3.ColorUtils;

import android.graphics.Color;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public class PetitionQuestionViewHolder extends RecyclerView.ViewHolder {
    private final AndroidEnvironment resources;
    private final TextHelper dataHelper;
    private TextView titleView;
    private ImageView checkIcon;
    private ImageView detailsIcon;
    private ImageView infoIcon;
    private SwitchCompat toggleSwitch;
    private TreatmentItem item;
    private ItemAction itemClickListener;
    private ListActions answerListener;
    private NoteItemViewHolder.ItemListener stateListener;
    /**
     * Set by the adapter for each position; when false the info icon stays hidden whatever the
     * item is.
     */
    private boolean infoVisible;
    /**
     * Set in bindToggleListener. When the toggle is hidden, bind clears this and
     * partiallyChecked.
     */
    private boolean initiallyChecked;
    /**
     * Adapter position handed back to the state listener when the info icon is tapped.
     */
    private int position;
    /**
     * Partial state from the answer listener; it decides which callback an unchecked switch fires
     * and how the title is drawn.
     */
    private boolean partiallyChecked;
    private boolean selectable;
    private int accentColor;
    private boolean toggleEnabled;

    public PetitionQuestionViewHolder(View itemView, AndroidEnvironment resources, TextHelper dataHelper) {
        super(itemView);
        this.resources = resources;
        this.dataHelper = dataHelper;
        bindViews(itemView);
        initDefaults();
    }

    private void applyPrompt(FormField displaySettings) {
        // The alternate rendering applies only to items blocked by the settings whose switch
        // started checked; every other row uses renderTitle.
        if (item.isBlockedBy(displaySettings) && initiallyChecked) {
            renderTitleWith(partiallyChecked);
        } else {
            renderTitle();
        }
    }

    private void updateCheckIcon(TreatmentItem item) {
        if (item.isSelected()) {
            checkIcon.setImageResource(R.drawable.ic_check_on);
        } else {
            checkIcon.setImageResource(R.drawable.ic_check_off);
        }
    }

    private void bindViews(View itemView) {
        checkIcon = itemView.findViewById(R.id.iconCheck);
        detailsIcon = itemView.findViewById(R.id.iconDetails);
        infoIcon = itemView.findViewById(R.id.iconInfo);
        toggleSwitch = itemView.findViewById(R.id.stateSwitch);
        titleView = itemView.findViewById(R.id.question_title);
    }

    private void initDefaults() {
        accentColor = resources.dimenToPx(R.color.iycp_green);
        selectable = true;
        toggleEnabled = true;
        partiallyChecked = false;
        initiallyChecked = false;
    }

    private void onCheckIconClicked(TreatmentItem item, View v) {
        if (answerListener == null) {
            return;
        }
        // Flips the selection on the item itself before telling the listener, then redraws the
        // icon from the new state.
        item.setSelected(!item.isSelected());
        answerListener.onItemOpened(item);
        updateCheckIcon(item);
    }

    private void onDetailsClicked(TreatmentItem item, View v) {
        // A PetitionCartPresenter listener takes precedence and previews by id; otherwise the
        // click listener, if set, receives the item.
        if (answerListener instanceof PetitionCartPresenter) {
            ((PetitionCartPresenter) answerListener).preview(item.getId());
        } else if (itemClickListener != null) {
            itemClickListener.onAction(item);
        }
    }

    private void onInfoClicked(TreatmentItem item, View v) {
        // Needs a state listener, which bindInfoIcon has already used before wiring this click.
        stateListener.onAction(item, position);
    }

    private void onToggleChanged(CompoundButton button, boolean isChecked) {
        // Reports the item stored by bind rather than anything from the button, so it always
        // refers to the row's current item.
        if (answerListener == null) {
            return;
        }
        // Checking fires onItemDismissed; unchecking fires onRefresh when the row was partial and
        // onItemExpanded otherwise.
        if (isChecked) {
            answerListener.onItemDismissed(item);
        } else if (partiallyChecked) {
            answerListener.onRefresh();
        } else {
            answerListener.onItemExpanded(item);
        }
    }

    private void bindCheckIcon(TreatmentItem item) {
        // The check icon appears only for selectable rows holding a MedicalNode, or a FormGroup
        // whose selection is not locked.
        if (selectable && (item instanceof MedicalNode || item instanceof FormGroup && !(((FormGroup) item).isSelectionLocked()))) {
            checkIcon.setVisibility(View.VISIBLE);
            updateCheckIcon(item);
            checkIcon.setOnClickListener(v -> onCheckIconClicked(item, v));

        } else {
            checkIcon.setVisibility(View.GONE);
            // The listener is cleared because holders are recycled, and a stale one would act on a
            // previous item.
            checkIcon.setOnClickListener(null);
        }
    }

    private void bindInfoIcon(TreatmentItem item) {
        // Calls matchesId on the state listener, so one must be set whenever info rows with active
        // items are bound.
        if (infoVisible && item.isActive()) {
            if (stateListener.matchesId(item.getNotes())) {
                infoIcon.setImageTintList(null);
                infoIcon.setImageResource(R.drawable.ic_info_selected);
            } else {
                infoIcon.setImageResource(R.drawable.ic_note);
            }
            infoIcon.setVisibility(View.VISIBLE);
            infoIcon.setOnClickListener(v -> onInfoClicked(item, v));
        } else {
            infoIcon.setVisibility(View.GONE);
            infoIcon.setOnClickListener(null);
        }
    }

    private void bindToggle(TreatmentItem item) {
        // Only expanded items get a switch, and only while toggles are enabled.
        if (toggleEnabled && item.isExpanded()) {
            bindToggleListener();
            toggleSwitch.setVisibility(View.VISIBLE);
        } else {
            toggleSwitch.setVisibility(View.GONE);
            toggleSwitch.setOnCheckedChangeListener(null);
            // Clearing both flags makes applyPrompt fall back to renderTitle and keeps values from
            // a recycled row from leaking in.
            initiallyChecked = false;
            partiallyChecked = false;
        }
    }

    public void renderTitle() {
        dataHelper.setTextWithIcon(titleView, partiallyChecked, true, item.getName());
    }

    public void bind(TreatmentItem item, FormField settings) {
        this.item = item;
        titleView.setText(item.getName());
        // bindToggle must run before applyPrompt, because it sets the flags that applyPrompt
        // reads.
        bindToggle(item);
        bindCheckIcon(item);
        bindDetails(item);
        bindInfoIcon(item);
        applyPrompt(settings);
    }

    void hideDetails() {
        detailsIcon.setVisibility(View.GONE);
        // Also removes the row click, so only rows bound with a FormGroup respond to taps on the
        // whole item.
        itemView.setOnClickListener(null);
    }

    public void applyStyle() {
        // Uses the accent color current at call time, so setAccentColor must come first.
        ColorUtils.setSwitchTint(toggleSwitch, accentColor, resources.dimenToPx(R.color.disabled));
        itemView.setBackgroundColor(Color.WHITE);
    }

    public void setStateListener(NoteItemViewHolder.ItemListener listener) {
        stateListener = listener;
    }

    public void setPosition(int i) {
        position = i;
    }

    public void setItemClickListener(ItemAction listener) {
        itemClickListener = listener;
    }

    public void setAnswerListener(ListActions listener) {
        answerListener = listener;
    }

    public void setInfoVisible(boolean visible) {
        infoVisible = visible;
    }

    public void setSelectable(boolean selectable) {
        this.selectable = selectable;
    }

    public void setToggleEnabled(boolean enabled) {
        toggleEnabled = enabled;
    }

    public void setAccentColor(int color) {
        accentColor = color;
    }

    public void renderTitleWith(boolean active) {
        dataHelper.setTextWithIcon(titleView, active, false, item.getName());
    }

    void bindDetails(TreatmentItem item) {
        if (item instanceof FormGroup) {
            detailsIcon.setVisibility(View.VISIBLE);
            itemView.setOnClickListener(v -> onDetailsClicked(item, v));
        } else {
            hideDetails();
        }
    }

    public void resetToggle() {
        // With the listener still attached, this fires onToggleChanged if the switch was checked,
        // then redraws the title.
        toggleSwitch.setChecked(false);
        renderTitle();
    }

    void bindToggleListener() {
        if (answerListener != null) {
            // Detached before setChecked so that restoring the stored state is not reported as a
            // user change.
            toggleSwitch.setOnCheckedChangeListener(null);
            // First entry: checked state, second entry: partial state
            List status = answerListener.getChildren(item);
            // Both entries are unboxed to boolean, so the list must hold at least two non-null
            // Booleans.
            initiallyChecked = (Boolean) status.get(0);
            partiallyChecked = (Boolean) status.get(1);
            toggleSwitch.setChecked(initiallyChecked);
        }
        // Attached even without an answer listener, in which case onToggleChanged ignores every
        // change.
        toggleSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> onToggleChanged(buttonView, isChecked));
    }
}
