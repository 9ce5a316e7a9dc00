/*
 * Shows a text row whose title mirrors the first stored answer, and whose tap hands the question's
 * unit code on. createView inflates the row and calls bindTextField, which runs initField, looks
 * up the title and the constraint container, binds, and attaches the click handler. The title's
 * TextWatcher writes every title change back to the presenter, so onTextChanged2 and selectOption,
 * which set the title, also store the new text.
 */
package app.form.adapter;

import com.zenvemex.iycp.R;

import app.android.AndroidEnvironment;

import app.checklist.MessageListener;
import app.checklist.SurgeryCheckListView;

import android.app.Activity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.model3.ActionResponse;
import app.model3.CatalogProvider;
import app.model3.Question;

import app.ui.widgets.TextHelper;

class TextFieldHolder extends BaseFieldView {

    private TextView titleText;
    private ConstraintLayout fieldContainer;
    private final SurgeryCheckListView presenter;
    private final Activity activity;
    /**
     * Matters only for the row whose unit code is "Pta_Antecedentes": when true, that row's inner
     * container is painted green.
     */
    private final boolean editable;

    TextFieldHolder(
            AndroidEnvironment resources,
            SurgeryCheckListView presenter,
            Activity activity,
            TextHelper bridge,
            boolean editable
    ) {
        super(resources, presenter, bridge);
        this.presenter = presenter;
        this.activity = activity;
        this.editable = editable;
    }

    private void paintBackground(View container5) {

        container5.setBackgroundColor(
                resources.dimenToPx(R.color.md_green_900)
        );
    }


    /**
     * Activities that implement MessageListener receive the unit code directly. Otherwise the
     * presenter gets the unit code together with its own read-only flag.
     */
    private void openDetail(Question field2, View ignoredView) {
        if (this.activity instanceof MessageListener) {
            ((MessageListener) this.activity).onMessage(field2.getUnitCode());
        } else {
            presenter.setItemFlag(field2.getUnitCode(), presenter.isReadOnly());
        }
    }

    public void bindTextField(
            Question field2,
            ViewGroup container2,
            boolean visible2,
            int color2) {

        super.initField(field2, container2, visible2);

        this.titleText = container2.findViewById(R.id.editTitle);
        this.fieldContainer = container2.findViewById(R.id.constraint);

        bind(field2, visible2, color2);

        fieldContainer.setOnClickListener(view -> openDetail(field2, view));
    }


    /**
     * Section color changes do not affect this row.
     */
    @Override
    public void onIndexChanged(int color2) {
    }

    @Override
    public void onTextChanged2(String sex2) {
        titleText.setText(sex2);
    }

    @Override
    public void bind(Question field2, boolean visible, int color) {

        // A null first item clears the title. A successful one also paints the base row container
        // green, and no path resets that color.
        ActionResponse firstInfo = presenter.getFirstItem(field2);

        if (firstInfo != null) {

            titleText.setText(firstInfo.getMessage());

            if (firstInfo.isSuccessful()) {
                paintBackground(container);
            }

        } else {
            titleText.setText("");
        }

        // SOLO si es editable se pinta antecedentes
        if (field2.getUnitCode().equals("Pta_Antecedentes") && editable) {
            paintBackground(fieldContainer);
        }

        titleText.setTag(field2.getUnitCode());

        // The watcher is attached after the title is filled, so the first bind does not write the
        // stored answer back; each later title change goes to setSectionTitle.
        titleText.addTextChangedListener(new TextWatcher() {

            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void afterTextChanged(Editable s) {
                presenter.setSectionTitle(field2, s.toString());
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}
        });
    }


    @Override
    public void selectOption(CatalogProvider sync2) {
        // Setting the title already stores the message for the bound field through the watcher;
        // the next line also records it against sync2.getCatalog().
        titleText.setText(sync2.getMessage());
        presenter.setSectionTitle(sync2.getCatalog(), sync2.getMessage());
    }

    @Override
    public ViewGroup createView(Question field3, ViewGroup container3, boolean visible3, int color3) {

        LayoutInflater inflater4 = LayoutInflater.from(container3.getContext());

        ViewGroup row8 = (ViewGroup) inflater4.inflate(R.layout.item_form_text, container3, false);

        bindTextField(field3, row8, visible3, color3);

        return row8;
    }
}
