/*
 * Shows a medical form's sections in a list, with option, save and edit controls, all driven by
 * MedicalFormPresenter. The hosting activity must implement MedicalFormHost. onCreateView casts
 * the activity to that host, copies the host's values and an optional "mustCloseEpisode" argument
 * into the presenter, then asks it for pages. The presenter calls back to show sections, option
 * dialogs, results, colors and control visibility. The host's closeOnSave flag decides whether the
 * role and gender buttons or the radio group are shown. The option and confirm dialogs are kept in
 * fields so clearFocus and refreshHeader can dismiss them.
 */
package com.zenvemex.iycp.presentation.medical_form.view;

import app.android.AndroidEnvironment;

import app.android.ActivityNavigatorImpl;

import app.binding.RadioListBinding;

import app.form.adapter.SectionAdapter;

import app.util3.ColorUtils;

import ui.dialog.DialogFactory;

import ui.dialog.DialogHelper;

import ui.dialog.ToastHelper;

import app.model3.Encounter;

import app.model3.Dimensions;

import app.model3.EntryMode;

import app.model3.FormField;

import app.model3.SelectOption;

import com.zenvemex.iycp.R;

import android.app.Dialog;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import java.util.List;

public class MedicalFormFragment extends HiltMedicalFormFragmentBase implements MedicalFormPresenter.MedicalFormView {

    private RadioListBinding binding;
    private MedicalFormHost host;

    MedicalFormPresenter presenter;
    DialogHelper dialogHelper;
    ToastHelper toastHelper;
    DialogFactory dialogFactory;
    ActivityNavigatorImpl navigator;
    AndroidEnvironment resources;

    private Dialog optionDialog;
    private Dialog confirmDialog;

    private void bindClickListeners() {
        // The role button loads entries and the gender button saves. The male and teacher radio
        // buttons turn editing on and off in the host.
        binding.role.setOnClickListener(this::onLoadEntries);
        binding.gender.setOnClickListener(this::onSaveClicked);
        binding.male.setOnClickListener(this::onEditClicked);
        binding.teacher.setOnClickListener(this::onCancelEditClicked);
    }

    private StateListDrawable createCheckedSelector(Drawable uncheckedDrawable, Drawable checkedDrawable) {
        // A StateListDrawable uses the first state set that matches. The unchecked state comes
        // first, then checked, and the empty set last as a catch-all.
        StateListDrawable stateDrawable = new StateListDrawable();
        stateDrawable.addState(new int[]{-android.R.attr.state_checked}, uncheckedDrawable);
        stateDrawable.addState(new int[]{android.R.attr.state_checked}, checkedDrawable);
        stateDrawable.addState(new int[]{}, uncheckedDrawable);
        return stateDrawable;
    }

    private void setupPresenter() {
        // Host values are copied into the presenter before requestPages, so the page request sees
        // them. The require-confirm flag is set only when arguments exist.
        presenter.setPagination(host.getPagination());
        presenter.setFormData(host.getFormData());
        presenter.setFormHeader(host.getFormHeader());
        presenter.setView(this);
        presenter.setCloseOnSave(host.isCloseOnSave());
        presenter.setFormState(host.getFormState());
        if (getArguments() != null) {
            presenter.setRequiresConfirm(getArguments().getBoolean("mustCloseEpisode"));
        }
        presenter.requestPages();
    }

    private void applyRadioBackground(RadioButton button, int accentColor) {
        Drawable uncheckedDrawable = createDefaultIcon();
        Drawable checkedDrawable = createTintedIcon(accentColor);
        // The selector is mutated, so each button gets its own drawable state.
        button.setBackground(createCheckedSelector(uncheckedDrawable, checkedDrawable).mutate());
    }

    private Drawable createDefaultIcon() {
        // mutate gives each call its own ic_dot copy, so tinting one copy leaves other uses of the
        // resource unchanged.
        Drawable drawable = resources.getDrawable(R.drawable.ic_dot).mutate();
        ColorUtils.tintDrawable(drawable, resources.dimenToPx(R.color.defaultRadioButtonColor));
        return drawable;
    }

    private Drawable createTintedIcon(int color) {
        Drawable drawable = resources.getDrawable(R.drawable.ic_dot).mutate();
        ColorUtils.tintDrawable(drawable, color);
        return drawable;
    }

    private void onLoadEntries(View view) {
        presenter.loadEntries();
    }

    private void onSaveClicked(View view) {
        presenter.onSave();
    }

    private void onEditClicked(View view) {
        host.setEditing(true);
    }

    private void onCancelEditClicked(View view) {
        host.setEditing(false);
    }

    private void resume() {
        presenter.onResume();
    }

    @Override
    public void showForm() {
        // Example: with closeOnSave true, the role and gender buttons are hidden and the radio
        // group is shown; with false, the reverse.
        binding.role.setVisibility(host.isCloseOnSave() ? View.GONE : View.VISIBLE);
        binding.gender.setVisibility(host.isCloseOnSave() ? View.GONE : View.VISIBLE);
        binding.radioGroup.setVisibility(host.isCloseOnSave() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void applyColors(int primaryColor, int accentColor) {
        // The gender text is colored only when it is visible. Both radio buttons take primaryColor
        // as their checked tint.
        if (!host.isCloseOnSave()) {
            binding.gender.setTextColor(primaryColor);
        }
        applyRadioBackground(binding.male, primaryColor);
        applyRadioBackground(binding.teacher, primaryColor);
    }

    @Override
    public void showResult(String message, boolean success) {
        // On success a toast is shown and the presenter resumes at once. On failure the presenter
        // resumes only from the dialog's action.
        if (success) {
            toastHelper.show(message);
            presenter.onResume();
        } else {
            confirmDialog = dialogHelper.showWithDefaultTitle(message, () -> resume());
            confirmDialog.show();
        }
    }

    /**
     * Saves when enabled, and reloads entries otherwise.
     */
    public void onToggle(boolean enabled) {
        if (enabled) {
            presenter.onSave();
        } else {
            presenter.loadEntries();
        }
    }

    @Override
    public void close() {
        host.onBack();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = RadioListBinding.inflateAttached(inflater, container, false);
        // Throws ClassCastException if the activity does not implement MedicalFormHost. host must
        // be set before setupPresenter reads from it.
        host = (MedicalFormHost) requireActivity();
        setupPresenter();
        bindClickListeners();
        return binding.getRoot();
    }

    @Override
    public void clearFocus() {
        // The field keeps whatever dismissIfShowing returns in place of the old dialog.
        optionDialog = dialogHelper.dismissIfShowing(optionDialog);
    }

    @Override
    public void showEntries(List options, int columns) {
        // A submitted entry and its note go to the presenter, and a cancel tells the presenter to
        // go back.
        optionDialog = dialogFactory.createOptionDialog(
                options,
                columns,
                new DialogFactory.EntrySubmitListener() {
                    @Override
                    public void onSubmit(SelectOption entry, String note) {
                        presenter.onEntrySelected(entry, note);
                    }

                    @Override
                    public void onCancel() {
                        presenter.goBack();
                    }
                });
        optionDialog.show();
    }

    @Override
    public void refreshHeader() {
        confirmDialog = dialogHelper.dismissIfShowing(confirmDialog);
    }

    @Override
    public void showClosable(boolean closeOnSave) {
        host.setCloseOnSave(closeOnSave);
    }

    @Override
    public void showItems(List sections, int layoutType) {
        binding.recyclerView.setAdapter(new SectionAdapter(sections, layoutType));
    }

    @Override
    public void setSaved(boolean submitted) {
        // After a submit the radio group is hidden and editing is turned on. Otherwise only the
        // role button is hidden.
        if (submitted) {
            binding.radioGroup.setVisibility(View.GONE);
            host.setEditing(true);
        } else {
            binding.role.setVisibility(View.GONE);
        }
    }

    /**
     * Contract the hosting activity fills: the close-on-save and editing flags, the entry mode,
     * header, form data and pagination the presenter is seeded with, and the back action used by
     * close.
     */
    public interface MedicalFormHost {
        boolean isCloseOnSave();

        void setEditing(boolean editing);

        EntryMode getFormState();

        Encounter getFormHeader();

        FormField getFormData();

        void onBack();

        void setCloseOnSave(boolean closeOnSave);

        Dimensions getPagination();
    }
}
