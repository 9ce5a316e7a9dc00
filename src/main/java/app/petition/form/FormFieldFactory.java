/*
 * Maps each FieldType to a creator object and builds a new QuestionItem on every createField call,
 * tinted with the given accent colour. Lookup uses field.getFieldType(), and a type with no entry
 * falls back to the TEXT creator. Each creator receives field.getMessage() as its characteristics
 * string, but only the INTEGER and TEXT creators inspect it. All creators reuse the activity,
 * container, inflater and helpers held by the factory, and only the date and hour views also get
 * the DateTimePicker.
 */
package app.petition.form;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.zenvemex.iycp.presentation.new_petition.view.ConfirmPetitionCreationActivity;

import java.util.HashMap;
import java.util.Map;

import app.model3.ValidationRules;
import app.model3.FieldType;

import ui.dialog.DateTimePicker;
import app.events.ResourceProvider;
import app.ui.widgets.TextHelper;
import app.util2.StringUtils;

/**
 * Fabrica cada tipo de campo del formulario dinámico.
 */
public class FormFieldFactory {
    /**
     * This is a raw map from FieldType to creator. Values are cast to FieldCreator on lookup, so
     * only FieldCreator instances may be stored.
     */
    private Map fieldCreators;
    private final ViewGroup container;
    private final LayoutInflater inflater;
    private final ResourceProvider dataSource;
    private final ConfirmPetitionCreationActivity activity;
    private final DateTimePicker resultHandler;
    private final TextHelper answerHandler;

    public FormFieldFactory(ConfirmPetitionCreationActivity activity, ViewGroup container, LayoutInflater inflater,
                            ResourceProvider dataSource, DateTimePicker resultHandler, TextHelper answerHandler) {
        this.container = container;
        this.inflater = inflater;
        this.dataSource = dataSource;
        this.activity = activity;
        this.resultHandler = resultHandler;
        this.answerHandler = answerHandler;
        initCreators();
    }

    /**
     * Ten types are registered. DATE and HOUR share one view class; MULTI_CHOICE_LIST maps to
     * CheckListField and CHECK maps to SwitchItemView.
     */
    private void initCreators() {
        fieldCreators = new HashMap();
        fieldCreators.put(FieldType.INTEGER, new IntegerFieldCreator());
        fieldCreators.put(FieldType.DECIMAL, new DecimalFieldCreator());
        fieldCreators.put(FieldType.SINGLE_CHOICE_LIST, new SingleChoiceFieldCreator());
        fieldCreators.put(FieldType.MULTI_CHOICE_LIST, new MultiChoiceFieldCreator());
        fieldCreators.put(FieldType.CHECK, new CheckFieldCreator());
        fieldCreators.put(FieldType.HOUR, new HourFieldCreator());
        fieldCreators.put(FieldType.DATE, new DateFieldCreator());
        fieldCreators.put(FieldType.CONTEXTUAL_SEARCH, new ContextualSearchFieldCreator());
        fieldCreators.put(FieldType.FORM, new FormFieldCreator());
        fieldCreators.put(FieldType.TEXT, new TextFieldCreator());
    }

    /**
     * Example: a DECIMAL field yields a DecimalField. A type missing from the map yields a
     * TextField, or a TextItemView when the message equals the camera code; this includes a null
     * type, since HashMap.containsKey(null) is false here.
     */
    public QuestionItem createField(final ValidationRules field, final int color) {
        QuestionItem questionItem;
        if (fieldCreators.containsKey(field.getFieldType()))
            questionItem = ((FieldCreator) fieldCreators
                    .get(field.getFieldType())).create(field.getMessage());
        else
            questionItem = ((FieldCreator) fieldCreators
                    .get(FieldType.TEXT)).create(field.getMessage());
        questionItem.setAccentColor(color);
        return questionItem;
    }

    /**
     * The creator classes are inner rather than static, so each one reads the enclosing factory's
     * fields when create runs.
     */
    public class IntegerFieldCreator implements FieldCreator {
        @Override
        public QuestionItem create(String characteristics) {
            // A message equal to the string form of FieldType.CODE_CAMERA switches an integer
            // question to TextItemView. An empty message never matches.
            if (!StringUtils.isEmpty(characteristics) && characteristics.equals(FieldType.CODE_CAMERA.toString()))
                return new TextItemView(activity, container, inflater, dataSource, answerHandler);
            return new IntegerField(activity, container, inflater, dataSource, answerHandler);
        }
    }

    public class DecimalFieldCreator implements FieldCreator {
        @Override
        public QuestionItem create(String characteristics) {
            return new DecimalField(activity, container, inflater, dataSource, answerHandler);
        }
    }

    public class SingleChoiceFieldCreator implements FieldCreator {
        @Override
        public QuestionItem create(String characteristics) {
            return new SingleChoiceField(activity, container, inflater, dataSource, answerHandler);
        }
    }

    public class MultiChoiceFieldCreator implements FieldCreator {
        @Override
        public QuestionItem create(String characteristics) {
            return new CheckListField(activity, container, inflater, dataSource, answerHandler);
        }
    }

    public class CheckFieldCreator implements FieldCreator {
        @Override
        public QuestionItem create(String characteristics) {
            return new SwitchItemView(activity, container, inflater, dataSource, answerHandler);
        }
    }

    public class HourFieldCreator implements FieldCreator {
        @Override
        public QuestionItem create(String characteristics) {
            // Only the two date-time creators pass resultHandler through.
            return new DateTimeItemView(activity, container, inflater, dataSource, resultHandler, answerHandler);
        }
    }

    public class DateFieldCreator implements FieldCreator {
        @Override
        public QuestionItem create(String characteristics) {
            return new DateTimeItemView(activity, container, inflater, dataSource, resultHandler, answerHandler);
        }
    }

    public class ContextualSearchFieldCreator implements FieldCreator {
        @Override
        public QuestionItem create(String characteristics) {
            return new ContextualSearchField(activity, container, inflater, dataSource, answerHandler);
        }
    }

    public class FormFieldCreator implements FieldCreator {
        @Override
        public QuestionItem create(String characteristics) {
            return new PickerField(activity, container, inflater, dataSource, answerHandler);
        }
    }

    public class TextFieldCreator implements FieldCreator {
        @Override
        public QuestionItem create(String characteristics) {
            if (!StringUtils.isEmpty(characteristics) && characteristics.equals(FieldType.CODE_CAMERA.toString()))
                return new TextItemView(activity, container, inflater, dataSource, answerHandler);
            return new TextField(activity, container, inflater, dataSource, answerHandler);
        }
    }

    /**
     * Receives the field's message rather than its type, because the type has already chosen the
     * creator.
     */
    interface FieldCreator {
        QuestionItem create(String characteristics);
    }
}
