/*
 * Shows a question's first answer as a text row whose tap passes the text to the controller's
 * showErrorMessage. selectOption can later replace the shown text.
 */
package app.form.adapter;

import app.android.AndroidEnvironment;

import app.checklist.SurgeryCheckListView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.model3.CatalogProvider;
import app.model3.Question;

import app.util2.NumberFormatUtil;
import app.util2.StringUtils;

import app.ui.widgets.TextHelper;

class TextRowBinder extends BaseFieldView {

    private TextView titleView;
    private final SurgeryCheckListView controller3;

    TextRowBinder(AndroidEnvironment themeResources, SurgeryCheckListView controller3, TextHelper formatter) {
        super(themeResources, controller3, formatter);
        this.controller3 = controller3;

    }

    private void bindViews(ViewGroup container) {
        titleView = container.findViewById(R.id.section_item_title_text);
    }

    private void onTextClicked(String text, View view) {
        controller3.showErrorMessage(text);
    }

    /**
     * initField runs before the title view is looked up and bound.
     */
    public void bindView(Question question, ViewGroup container, boolean interactive, int index) {
        super.initField(question, container, interactive);
        bindViews(container);
        bind(question, interactive, index);
    }

    @Override
    public void onIndexChanged(int index) {
    }


    @Override
    public void bind(Question question, boolean interactive, int index) {
        // An empty message leaves the title text and its click behaviour as the layout set them.
        String text = question.getFirstAnswer().getMessage();
        if (!StringUtils.isEmpty(text)) {
            titleView.setText(text);
            titleView.setOnClickListener(view -> onTextClicked(text, view));
        }
        // Tags the title with NumberFormatUtil.randomInt(400) on every bind.
        this.titleView.setTag(NumberFormatUtil.randomInt(400));
    }


    @Override
    public void selectOption(CatalogProvider entry) {
        // Only the shown text changes; the click listener still passes the message captured in
        // bind.
        titleView.setText(entry.getMessage());
    }

    @Override
    public ViewGroup createView(Question question, ViewGroup container, boolean interactive, int index) {
        ViewGroup view = (ViewGroup) LayoutInflater.from(container.getContext()).inflate(R.layout.section_view_text, container, false);
        bindView(question, view, interactive, index);
        return view;
    }

}
