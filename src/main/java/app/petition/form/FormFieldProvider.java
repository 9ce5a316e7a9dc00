/*
 * Thin front over one FormFieldFactory built from the same arguments. createField passes the field
 * and accent colour straight through and returns a new QuestionItem on each call.
 */
package app.petition.form;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.zenvemex.iycp.presentation.new_petition.view.ConfirmPetitionCreationActivity;

import app.model3.ValidationRules;

import ui.dialog.DateTimePicker;
import app.events.ResourceProvider;
import app.ui.widgets.TextHelper;

/**
 * Proveedor de campos de formulario.
 */
public class FormFieldProvider {
    private final FormFieldFactory formFactory;

    public FormFieldProvider(ConfirmPetitionCreationActivity activity, ViewGroup container,
                             LayoutInflater inflater, ResourceProvider dataSource,
                             DateTimePicker resultHandler, TextHelper answerHandler) {
        // There is one factory per provider, so every field it creates shares this activity,
        // container and helpers.
        formFactory = new FormFieldFactory(activity, container, inflater, dataSource, resultHandler, answerHandler);
    }

    public QuestionItem createField(ValidationRules field, int accentColor) {
        return formFactory.createField(field, accentColor);
    }
}
