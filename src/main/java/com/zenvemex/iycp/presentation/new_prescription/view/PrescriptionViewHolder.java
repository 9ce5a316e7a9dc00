/*
 * Binds one Choice into a switch row and implements RowCallbacks.RowView, so the RowCallbacks
 * listener can call showPrice and unbind on the row. bind asks the listener whether the choice has
 * a dosage; if so, it shows the amount and unit with an edit image, and the toggle's checked state
 * mirrors that answer. Toggling off or pressing the remove icon calls deselect, and the edit image
 * calls edit, each passing this row so the listener can update it later.
 */
package com.zenvemex.iycp.presentation.new_prescription.view;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.SwitchRowBinding2;

import app.events.ResourceProvider;

import app.model3.Choice;
import app.model3.Dimensions;

import app.util2.NumberFormatUtil;
import app.util2.StringUtils;

import app.util3.ColorUtils;

public class PrescriptionViewHolder extends RecyclerView.ViewHolder implements RowCallbacks.RowView {
    private final SwitchRowBinding2 binding;
    private final RowCallbacks listener;
    private final Dimensions patientContext;
    private final ResourceProvider formatter;
    /**
     * When true the toggle is hidden. When false, bind forces the remove icon hidden whatever
     * showRemove says, so the toggle and icon never both show.
     */
    private final boolean hideCheckbox;
    private final boolean showRemove;

    PrescriptionViewHolder(SwitchRowBinding2 binding, RowCallbacks listener,
                           Dimensions patientContext, ResourceProvider formatter, boolean hideCheckbox, boolean showRemove) {
        super(binding.getRoot());
        this.binding = binding;
        this.listener = listener;
        this.patientContext = patientContext;
        this.formatter = formatter;
        this.hideCheckbox = hideCheckbox;
        this.showRemove = showRemove;
    }

    /**
     * Checking on adds nothing by itself: the toggle is reset to isChecked's answer. If that
     * answer is false, setChecked(false) fires this same listener again with false, which then
     * calls deselect.
     */
    private void onCheckChanged(Choice choice, CompoundButton compoundButton, boolean checked) {
        if (checked) {
            this.binding.toggle.setChecked(this.listener.isChecked(this, choice));
        } else {
            this.listener.deselect(this, choice);
        }
    }

    private void onEditClicked(Choice choice, View view) {
        this.listener.edit(this, choice);
    }

    private void onRemoveClicked(Choice choice, View view) {
        this.listener.deselect(this, choice);
    }

    /**
     * Same logic as onCheckChanged; this is the listener that unbind installs.
     */
    private void onUncheckChanged(Choice choice, CompoundButton compoundButton, boolean checked) {
        if (checked) {
            this.binding.toggle.setChecked(this.listener.isChecked(this, choice));
        } else {
            this.listener.deselect(this, choice);
        }
    }

    @Override
    public void showPrice(Choice.Dosage dosage) {
        this.binding.image.setVisibility(View.VISIBLE);
        this.binding.title.setVisibility(View.VISIBLE);
        this.binding.title.setText(String.format("%s %s", NumberFormatUtil.formatFloat(dosage.getAmount()), dosage.getUnit()));
    }

    void bind(Choice choice) {
        this.binding.subtitle.setText(choice.getName());
        if (this.listener.hasDosage(choice)) {
            this.binding.image.setVisibility(View.VISIBLE);
            // findDosage must return non-null whenever hasDosage is true, because getAmount is
            // read without a check.
            Choice.Dosage dosage = this.listener.findDosage(choice);
            TextView textView = this.binding.title;
            Object[] formatArgs = new Object[2];
            formatArgs[0] = NumberFormatUtil.formatFloat(dosage.getAmount());
            // An empty unit drops the separating space: amount 3 with no unit shows just the
            // formatted 3, while unit "mg" gives "3 mg".
            formatArgs[1] = StringUtils.isEmpty(dosage.getUnit()) ? "" : " " + dosage.getUnit();
            textView.setText(String.format("%s%s", formatArgs));
            this.binding.title.setVisibility(View.VISIBLE);
        } else {
            this.binding.title.setVisibility(View.GONE);
            this.binding.image.setVisibility(View.GONE);
        }
        View editButton = this.binding.image;
        int visibility = this.listener.hasDosage(choice) ? View.VISIBLE : View.GONE;
        editButton.setVisibility(visibility);
        // The old listener is removed before setChecked so binding a recycled row does not fire a
        // change for the previous or new choice.
        this.binding.toggle.setOnCheckedChangeListener(null);
        this.binding.toggle.setChecked(this.listener.hasDosage(choice));
        this.binding.toggle.setOnCheckedChangeListener((CompoundButton.OnCheckedChangeListener) (compoundButton, checked) -> PrescriptionViewHolder.this.onCheckChanged(choice, compoundButton, checked));
        this.binding.image.setOnClickListener(view -> PrescriptionViewHolder.this.onEditClicked(choice, view));
        ColorUtils.setSwitchTint(this.binding.toggle, this.patientContext.getWidth(), this.formatter.getScreenWidth());
        if (this.showRemove) {
            this.binding.icon.setVisibility(View.VISIBLE);
            this.binding.icon.setOnClickListener(view -> PrescriptionViewHolder.this.onRemoveClicked(choice, view));
        } else {
            this.binding.icon.setVisibility(View.GONE);
        }
        // Runs after the showRemove branch, so it has the last word on the icon.
        if (this.hideCheckbox) {
            this.binding.toggle.setVisibility(View.GONE);
        } else {
            this.binding.icon.setVisibility(View.GONE);
        }
    }

    @Override
    public void unbind(Choice choice) {
        // Resets the row to unselected with the listener detached during setChecked(false), so no
        // deselect is sent. The new listener still targets the same choice.
        this.binding.image.setVisibility(View.GONE);
        this.binding.title.setVisibility(View.GONE);
        this.binding.toggle.setOnCheckedChangeListener(null);
        this.binding.toggle.setChecked(false);
        this.binding.toggle.setOnCheckedChangeListener((CompoundButton.OnCheckedChangeListener) (compoundButton, checked) -> PrescriptionViewHolder.this.onUncheckChanged(choice, compoundButton, checked));
    }
}
