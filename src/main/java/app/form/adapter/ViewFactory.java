/*
 * Chooses and builds the FieldView for a Question using two maps that key ViewCreator objects by
 * answer type. fieldCreators serves non-editable questions and editable ones that are neither
 * hidden nor a text formula; dependentCreators serves editable hidden or formula questions.
 * Single-selection lists in that second case skip the maps and choose a yes/no, radio or spinner
 * view from the option count and the host activity. Unmapped types fall back to InfoCreator, a
 * read-only TextListView. Each create call builds a new view, and the inner creators read the
 * factory's shared collaborators only at build time.
 */
package app.form.adapter;

import android.app.Activity;

import app.android.AndroidEnvironment;
import androidx.activity.result.ActivityResultLauncher;
import app.checklist.SurgeryCheckListView;
import app.model3.QuestionFieldType;
import app.model3.Question;
import app.ui.widgets.TextHelper;
import app.usecase.FlagLoader;
import app.usecase.FlagSetter;

import com.zenvemex.iycp.presentation.medical_form.view.SurgeryCheckListFormActivity;

import java.util.HashMap;

import ui.dialog.DateTimePicker;
import ui.dialog.DialogFactory;

class ViewFactory {
    private final boolean compact;
    private final AndroidEnvironment resources;
    private final SurgeryCheckListView controller;
    private final int tintColor;
    private final TextHelper textHelper;
    private final ActivityResultLauncher secondaryCallback;
    private final ActivityResultLauncher primaryCallback;
    private final FlagLoader flagLoader;
    private final FlagSetter flagSetter;
    private final DateTimePicker pickerFactory;
    private final DialogFactory dialogFactory;
    private final Activity activity;
    /**
     * Covers only the file, boolean, phone and link types; any other type looked up here falls
     * back to InfoCreator.
     */
    private final HashMap fieldCreators;
    private final HashMap dependentCreators;

    /**
     * One implementation per kind of view; build returns a fresh FieldView on each call.
     */
    private interface ViewCreator {
        FieldView build();
    }

    private class AttachmentCreator implements ViewCreator {
        @Override
        public FieldView build() {
            return new AttachmentViewHolder(resources, controller, textHelper);
        }
    }

    private class BooleanCreator implements ViewCreator {
        /**
         * false in fieldCreators and true in dependentCreators; passed on to SwitchFieldHolder.
         */
        private final boolean readOnly;

        @Override
        public FieldView build() {
            return new SwitchFieldHolder(resources, controller, readOnly, textHelper);
        }

        private BooleanCreator(boolean readOnly) {
            this.readOnly = readOnly;
        }
    }

    private class PhoneCreator implements ViewCreator {
        @Override
        public FieldView build() {
            return new TextRowBinder(resources, controller, textHelper);
        }
    }

    private class LinkCreator implements ViewCreator {
        @Override
        public FieldView build() {
            return new LinkFieldViewHolder(resources, controller, textHelper);
        }
    }

    private class TextCreator implements ViewCreator {
        /**
         * false for SMALL_TEXT and true for LARGE_TEXT.
         */
        private final Boolean listenFocus;

        @Override
        public FieldView build() {
            TextFieldViewHolder textFieldHolder = new TextFieldViewHolder(resources, controller, flagSetter, flagLoader, dialogFactory, textHelper);
            textFieldHolder.setListenFocus(listenFocus);
            return textFieldHolder;
        }

        private TextCreator(Boolean listenFocus) {
            this.listenFocus = listenFocus;
        }
    }

    private class IntCreator implements ViewCreator {
        @Override
        public FieldView build() {
            return new RangeFieldViewHolder(resources, controller, textHelper);
        }
    }

    private class DoubleCreator implements ViewCreator {
        @Override
        public FieldView build() {
            return new RangeFieldHolder(resources, controller, textHelper);
        }
    }

    private class MultipleCreator implements ViewCreator {
        @Override
        public FieldView build() {
            return new CheckBoxFieldHolder(resources, controller, textHelper);
        }
    }

    private class DateCreator implements ViewCreator {
        @Override
        public FieldView build() {
            return new DateFieldHolder(resources, pickerFactory, controller, textHelper);
        }
    }

    private class InfoCreator implements ViewCreator {
        @Override
        public FieldView build() {
            return new TextListView(resources, controller, textHelper);
        }
    }

    private class AnotherFormCreator implements ViewCreator {
        @Override
        public FieldView build() {
            return new TextFieldHolder(resources, controller, activity, textHelper, compact);
        }
    }

    private class FormulaCreator implements ViewCreator {
        @Override
        public FieldView build() {
            return new StatusTextFieldViewHolder(resources, controller, textHelper);
        }
    }

    private class SearchCreator implements ViewCreator {
        @Override
        public FieldView build() {
            // Differs from MultiSearchCreator only by the false flag; CONTEXTUAL_SEARCH, TABLE and
            // EDITABLE_CONTEXTUAL_SEARCH share this creator.
            return new AutoCompleteFieldHolder(resources, controller, false, textHelper);
        }
    }

    private class MultiSearchCreator implements ViewCreator {
        @Override
        public FieldView build() {
            return new AutoCompleteFieldHolder(resources, controller, true, textHelper);
        }
    }

    private class EditTextCreator implements ViewCreator {
        @Override
        public FieldView build() {
            return new EditTextFieldHolder(resources, controller, textHelper);
        }
    }

    private class SpinnerCreator implements ViewCreator {
        @Override
        public FieldView build() {
            return new SpinnerFieldViewHolder(resources, controller, tintColor, secondaryCallback, textHelper);
        }
    }

    private class DevicesCreator implements ViewCreator {
        @Override
        public FieldView build() {
            // The controller's item list is read each time a view is built, not when the factory
            // is created.
            return new ListFieldHolder(resources, controller, controller.getAllItems(), textHelper);
        }
    }

    private class YesNoCreator implements ViewCreator {
        @Override
        public FieldView build() {
            return new YesNoFieldHolder(resources, controller, primaryCallback, textHelper);
        }
    }

    private class RadioCreator implements ViewCreator {
        @Override
        public FieldView build() {
            return new RadioRowBinder(resources, tintColor, controller, textHelper);
        }
    }

    private class SpinnerFieldCreator implements ViewCreator {
        @Override
        public FieldView build() {
            return new SpinnerFieldView(resources, tintColor, controller, textHelper);
        }
    }

    /**
     * Both maps are filled once here; the creators are inner classes and read the fields assigned
     * above.
     */
    ViewFactory(Activity activity, AndroidEnvironment resources, DateTimePicker pickerFactory, SurgeryCheckListView surgeryCheckListView, int tintColor, FlagSetter flagSetter, FlagLoader flagLoader, DialogFactory dialogFactory, ActivityResultLauncher primaryCallback, ActivityResultLauncher secondaryCallback, TextHelper textHelper, boolean compact) {
        this.activity = activity;
        this.resources = resources;
        this.pickerFactory = pickerFactory;
        this.controller = surgeryCheckListView;
        this.tintColor = tintColor;
        this.flagSetter = flagSetter;
        this.flagLoader = flagLoader;
        this.dialogFactory = dialogFactory;
        this.primaryCallback = primaryCallback;
        this.secondaryCallback = secondaryCallback;
        this.textHelper = textHelper;
        this.compact = compact;
        this.fieldCreators = new HashMap();
        this.fieldCreators.put(QuestionFieldType.FILE, new AttachmentCreator());
        this.fieldCreators.put(QuestionFieldType.BOOLEAN, new BooleanCreator(false));
        // PHONE builds a TextRowBinder here but an EditTextFieldHolder in dependentCreators, while
        // LINK uses the same creator in both maps.
        this.fieldCreators.put(QuestionFieldType.PHONE, new PhoneCreator());
        this.fieldCreators.put(QuestionFieldType.LINK, new LinkCreator());
        this.dependentCreators = new HashMap();
        this.dependentCreators.put(QuestionFieldType.FILE, new AttachmentCreator());
        this.dependentCreators.put(QuestionFieldType.SMALL_TEXT, new TextCreator(false));
        this.dependentCreators.put(QuestionFieldType.LARGE_TEXT, new TextCreator(true));
        this.dependentCreators.put(QuestionFieldType.INT, new IntCreator());
        this.dependentCreators.put(QuestionFieldType.BOOLEAN, new BooleanCreator(true));
        this.dependentCreators.put(QuestionFieldType.DOUBLE, new DoubleCreator());
        this.dependentCreators.put(QuestionFieldType.MULTIPLE_SELECTION, new MultipleCreator());
        this.dependentCreators.put(QuestionFieldType.DATE, new DateCreator());
        // DATE and TIME share the same DateFieldHolder builder.
        this.dependentCreators.put(QuestionFieldType.TIME, new DateCreator());
        this.dependentCreators.put(QuestionFieldType.ADDITIONAL_INFO, new InfoCreator());
        this.dependentCreators.put(QuestionFieldType.ANOTHER_FORM, new AnotherFormCreator());
        this.dependentCreators.put(QuestionFieldType.TEXT_FORMULA, new FormulaCreator());
        this.dependentCreators.put(QuestionFieldType.CONTEXTUAL_SEARCH, new SearchCreator());
        this.dependentCreators.put(QuestionFieldType.TABLE, new SearchCreator());
        this.dependentCreators.put(QuestionFieldType.EDITABLE_CONTEXTUAL_SEARCH, new SearchCreator());
        this.dependentCreators.put(QuestionFieldType.CONTEXTUAL_SEARCH_MULTIPLE, new MultiSearchCreator());
        this.dependentCreators.put(QuestionFieldType.PHONE, new EditTextCreator());
        this.dependentCreators.put(QuestionFieldType.LINK, new LinkCreator());
        // HEMATURIA is the only type wired to the secondary result launcher.
        this.dependentCreators.put(QuestionFieldType.HEMATURIA, new SpinnerCreator());
        this.dependentCreators.put(QuestionFieldType.DEVICES, new DevicesCreator());
    }

    private boolean isIdentityCheck(Question question) {
        return question.getId().equals("ENF_CHECKQX_IDENTI") || question.getId().equals("ENF_CHECKQX_IDENTI2") || question.getId().equals("ENF_CHECKQX_IDENTI3");
    }

    FieldView create(Question question, boolean editable) {
        // Example: an editable hidden INT question gives useDependents true and builds a
        // RangeFieldViewHolder. The same question with editable false uses fieldCreators, which
        // has no INT entry, so it gets a TextListView.
        boolean useDependents = editable && (question.isHidden() || question.getAnswerType() == QuestionFieldType.TEXT_FORMULA);
        ViewCreator creator;
        // SINGLE_SELECTION_LIST has no entry in either map, so without useDependents it also
        // becomes a TextListView.
        if (question.getAnswerType() != QuestionFieldType.SINGLE_SELECTION_LIST || !useDependents) {
            if (useDependents) {
                creator = (ViewCreator) this.dependentCreators.get(question.getAnswerType());
            } else {
                creator = (ViewCreator) this.fieldCreators.get(question.getAnswerType());
            }
            if (creator == null) {
                creator = new InfoCreator();
            }
        } else if (question.getDependents().size() <= 2 && isIdentityCheck(question) && this.controller.getUserProfile() != null) {
            // Reached only with at most two options, one of the three identity ids and a user
            // profile from the controller.
            creator = new YesNoCreator();
        } else if (question.getDependents().size() != 2 && (question.getDependents().size() != 3 || !(this.activity instanceof SurgeryCheckListFormActivity))) {
            // The spinner is used unless there are exactly two options, or exactly three inside a
            // SurgeryCheckListFormActivity, which get the radio view. Examples: 2 options give
            // radio, 3 in that activity give radio, and 3 elsewhere, 1 or 4 give a spinner.
            creator = new SpinnerFieldCreator();
        } else {
            creator = new RadioCreator();
        }
        return creator.build();
    }
}
