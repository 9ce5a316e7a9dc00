/*
 * Read-only field that shows a question's answers as one comma-separated line; bind reads the
 * answers, and selectOption overwrites the text with a single provider message.
 */
package app.form.adapter;

import app.android.AndroidEnvironment;
import app.checklist.SurgeryCheckListView;
import app.model3.CatalogProvider;
import app.model3.Question;
import app.ui.widgets.TextHelper;
import app.util2.CollectionUtils;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zenvemex.iycp.R;
import java.util.List;

class TextListView extends BaseFieldView {
    private TextView textView;

    TextListView(AndroidEnvironment resources, SurgeryCheckListView surgeryCheckListView, TextHelper textHelper) {
        super(resources, surgeryCheckListView, textHelper);
    }

    /**
     * Puts ", " between messages and none after the last, e.g. [A, B, C] gives "A, B, C". A list
     * that CollectionUtils.isEmptyList reports empty leaves the previous text in place.
     */
    public void showValues(List<? extends CatalogProvider> list) {
        if (!CollectionUtils.isEmptyList(list)) {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < list.size(); i++) {
                sb.append(list.get(i).getMessage());
                if (i != list.size() - 1) {
                    sb.append(", ");
                }
            }
            this.textView.setText(sb.toString());
        }
    }

    /**
     * textView must be looked up before bind, because showValues writes to it.
     */
    public void bindView(Question question, ViewGroup viewGroup, boolean visible, int index) {
        super.initField(question, viewGroup, visible);
        this.textView = (TextView) viewGroup.findViewById(R.id.text_view_3);
        bind(question, visible, index);
    }

    @Override
    public void onIndexChanged(int index) {
    }

    @Override
    public void bind(Question question, boolean visible, int index) {
        // visible and index are ignored; only the answers are shown.
        showValues(question.getAnswers());
    }

    @Override
    public void selectOption(CatalogProvider catalogProvider) {
        this.textView.setText(catalogProvider.getMessage());
    }

    @Override
    public ViewGroup createView(Question question, ViewGroup viewGroup, boolean visible, int index) {
        ViewGroup layout = (ViewGroup) LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.text_list_view_layout, viewGroup, false);
        bindView(question, layout, visible, index);
        return layout;
    }
}
