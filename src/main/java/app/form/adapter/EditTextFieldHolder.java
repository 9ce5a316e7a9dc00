/*
 * Binds a free-text question to an edit field with a clear icon, and pushes every edit to the
 * presenter and to dependent fields. createView inflates the row and calls bindEditText, which
 * runs the base initField, finds the input and the icon, and then calls bind. bind shows the
 * stored first answer, greys the icon when there is none, and attaches a TextWatcher. That watcher
 * retints the icon, stores the text through setSectionTitle and calls notifyChildren. selectOption
 * writes a catalog message into the input, so it goes through the same watcher.
 */
package app.form.adapter;

import com.zenvemex.iycp.R;

import app.android.AndroidEnvironment;

import app.checklist.SurgeryCheckListView;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import app.model3.CatalogProvider;
import app.model3.Question;

import app.ui.widgets.TextHelper;

import app.util2.NumberFormatUtil;
import app.util2.StringUtils;

import app.util3.ColorUtils;

class EditTextFieldHolder extends BaseFieldView {

    /**
     * Set by findViews. bind, selectOption and the click listener all use these fields, so
     * bindEditText must run before any of them.
     */
    private EditText inputField;
    private ImageView clearButton;
    private final SurgeryCheckListView presenter;

    EditTextFieldHolder(
            AndroidEnvironment resources7,
            SurgeryCheckListView preCheck,
            TextHelper bridge
    ) {
        super(resources7, preCheck, bridge);
        this.presenter = preCheck;
    }

    private void findViews(ViewGroup container7) {
        this.inputField = container7.findViewById(R.id.editInput);
        this.clearButton = container7.findViewById(R.id.editClear);
    }

    public void bindEditText(
            Question field5,
            ViewGroup container7,
            boolean visible7,
            int color7
    ) {

        super.initField(field5, container7, visible7);

        findViews(container7);

        bind(field5, visible7, color7);
    }


    /**
     * Section color changes are ignored here; this row's icon tint depends only on whether the
     * input is empty.
     */
    @Override
    public void onIndexChanged(int color8) {

    }

    @Override
    public void bind(Question field5, boolean visible7, int color7) {
        // Requires getFirstAnswer to return a non-null answer; its message may still be empty.
        String answer = field5
                .getFirstAnswer()
                .getMessage();

        clearButton.setOnClickListener(new ClearTextClickListener());

        // Only a non-empty answer is written into the input. Otherwise the input keeps whatever
        // text it has, and the icon gets the grey 500 tint.
        if (!StringUtils.isEmpty(answer)) {
            inputField.setText(answer);
        } else {
            ColorUtils.setImageViewTint(
                    clearButton,
                    resources.dimenToPx(R.color.md_grey_500)
            );
        }

        // Tags the input with NumberFormatUtil.randomInt(400), which replaces any earlier tag on
        // each bind.
        inputField.setTag(NumberFormatUtil.randomInt(400));

        inputField.addTextChangedListener(
                new TextWatcher() {

                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }

                    @Override
                    public void afterTextChanged(Editable s) {

                        // Empty text gives the grey 500 icon tint and anything else gives grey
                        // 700, which matches the initial tint set in bind.
                        if (StringUtils.isEmpty(s.toString())) {
                            ColorUtils.setImageViewTint(
                                    clearButton,
                                    resources.dimenToPx(R.color.md_grey_500)
                            );
                        } else {
                            ColorUtils.setImageViewTint(
                                    clearButton,
                                    resources.dimenToPx(R.color.md_grey_700)
                            );
                        }

                        // Without a presenter only the icon tint changes; neither setSectionTitle
                        // nor notifyChildren runs.
                        if (presenter == null) {
                            return;
                        }

                        presenter.setSectionTitle(field5, s.toString());

                        notifyChildren(
                                field5,
                                s.toString()
                        );
                    }
                }
        );
    }


    @Override
    public void selectOption(CatalogProvider sync7) {
        // Setting the text fires afterTextChanged, so the chosen message is also stored and passed
        // to dependent fields.
        inputField.setText(sync7.getMessage());
    }

    @Override
    public ViewGroup createView(Question field7, ViewGroup container7, boolean visible7, int color7) {
        // Obtener el objeto inflater
        LayoutInflater inflater7 = LayoutInflater.from(container7.getContext());

        // Inflar el XML de la fila
        ViewGroup row2 = (ViewGroup) inflater7.inflate(R.layout.item_form_edit_text, container7, false);

        bindEditText(field7, row2, visible7, color7);

        return row2;
    }

    private class ClearTextClickListener
            implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            // A click does not clear the input. With non-empty text it hands the current text to
            // presenter.showErrorMessage, and with empty text it does nothing.
            if (!StringUtils.isEmpty(inputField
                    .getText()
                    .toString()
            )) {

                presenter.showErrorMessage(
                        inputField
                                .getText()
                                .toString()
                );
            }
        }
    }
}
