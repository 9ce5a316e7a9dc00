/*
 * Shows a question's visible text as a link-styled label. Clicking it asks the controller to reset
 * that question's section. createView inflates the text layout, bindViews prepares the frame and
 * finds the label, and bind applies the span and the click listener. The field has no editing, no
 * tint reaction and no catalog selection.
 */
package app.form.adapter;

import app.android.AndroidEnvironment;

import app.checklist.SurgeryCheckListView;

import app.model3.CatalogProvider;
import app.model3.Question;

import app.ui.widgets.TextHelper;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.URLSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zenvemex.iycp.R;

/**
 *
 * Shows the text of a field as a clickable link.
 *
 */
class LinkFieldViewHolder extends BaseFieldView {

    /**
     * The view with the link text.
     */
    private TextView linkView;

    LinkFieldViewHolder(AndroidEnvironment presenter, SurgeryCheckListView controller, TextHelper textHelper) {
        super(presenter, controller, textHelper);
    }


    private void onLinkClicked(Question item, View __) {
        controller.resetSection(item);
    }

    public void bindViews(Question item, ViewGroup frameView, boolean editable, int selectedIndex) {
        // initHidden receives only the frame, not the item or the editable flag.
        super.initHidden(frameView);
        linkView = frameView.findViewById(R.id.value);
        bind(item, editable, selectedIndex);
    }

    @Override
    public void onIndexChanged(int indexValue) {

    }

    @Override
    public void bind(Question item, boolean editable, int selectedIndex) {
        SpannableString content = new SpannableString(item.getVisibleText());
        // An empty URL span covers the whole text and gives it link styling. The click itself is
        // handled by the view's listener, not by the span. Exclusive flags keep the span from
        // growing if text is inserted at either end.
        content.setSpan(new URLSpan(""), 0, content.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        linkView.setText(content, TextView.BufferType.SPANNABLE);
        // The listener is replaced on every bind, so it always refers to the most recently bound
        // question.
        linkView.setOnClickListener(__ -> onLinkClicked(item, __));
    }

    @Override
    public void selectOption(CatalogProvider model) {
    }

    @Override
    public ViewGroup createView(Question item, ViewGroup parent, boolean editable, int selectedIndex) {
        ViewGroup root = (ViewGroup) LayoutInflater.from(parent.getContext()).inflate(R.layout.text_field, parent, false);
        bindViews(item, root, editable, selectedIndex);
        return root;
    }
}
