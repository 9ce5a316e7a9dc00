/*
 * Binds a yes/no question to two labels, plus a detail view that replaces them when no answer
 * exists. createView inflates the row and calls bindYesNo, which runs initField, finds the views
 * and calls bind. bind picks one of three states from the presenter's first item. No answer shows
 * the detail view, whose tap asks the presenter for a signature. "Si" shows the labels, and any
 * other answer shows them with the No style. tintColor starts as blue 500 and follows
 * onIndexChanged, and it colors the No label.
 */
package app.form.adapter;

import com.zenvemex.iycp.R;

import app.android.AndroidEnvironment;

import app.checklist.SurgeryCheckListView;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.model3.ActionResponse;
import app.model3.CatalogProvider;
import app.model3.Question;

import app.ui.widgets.TextHelper;

import androidx.activity.result.ActivityResultLauncher;

public class YesNoFieldHolder extends BaseFieldView {

    private ViewGroup container4;
    private View detailView;
    private TextView yesLabel;
    private TextView noLabel;
    /**
     * The launcher handed to requestSignature on each tap of the detail view.
     */
    private final ActivityResultLauncher resources6;
    private final AndroidEnvironment resourcesHolder;
    /**
     * Read only by styleNo, so the No label takes the latest color passed to onIndexChanged, or
     * blue 500 if none was passed.
     */
    private int tintColor;
    private final SurgeryCheckListView presenter;

    YesNoFieldHolder(
            AndroidEnvironment resources2,
            SurgeryCheckListView preCheck,
            ActivityResultLauncher rowClickListener3,
            TextHelper bridge
    ) {
        super(resources2, preCheck, bridge);
        this.resources6 = rowClickListener3;
        this.resourcesHolder = resources2;
        this.presenter = preCheck;
        this.tintColor = resources2.dimenToPx(R.color.md_blue_500);
    }


    private void onDetailClick(Question field4, View rowClickListener4) {
        // Uses the presenter's current session and the question id. The ActivityResultLauncher passed at
        // construction receives the result.
        this.presenter.requestSignature(presenter.getCurrentSession(), field4.getId(), this.resources6);
    }

    /**
     * The No label gets the tint with white text, while the Yes label loses its tint and turns
     * grey 400.
     */
    private void styleNo() {

        noLabel.setBackgroundTintList(ColorStateList.valueOf(tintColor));
        noLabel.setTextColor(Color.WHITE);

        yesLabel.setBackgroundTintList(null);
        yesLabel.setTextColor(
                resourcesHolder.dimenToPx(R.color.md_grey_400)
        );
    }

    /**
     * Hides the answer labels. The detail view's click listener is replaced on each call, so it
     * always refers to the latest question.
     */
    private void showDetail(Question field4) {

        detailView.setVisibility(View.VISIBLE);
        container4.setVisibility(View.GONE);

        detailView.setOnClickListener(v ->
                onDetailClick(field4, v)
        );
    }

    private void hideDetail() {
        container4.setVisibility(View.VISIBLE);
        detailView.setVisibility(View.GONE);
    }

    public void bindYesNo(Question field3, ViewGroup container3, boolean visible3, int color3) {

        super.initField(field3, container3, visible3);

        this.container4 = container3.findViewById(R.id.answerContainer);
        this.detailView = container3.findViewById(R.id.answerDetail);

        this.yesLabel = container3.findViewById(R.id.answerYes);
        this.noLabel = container3.findViewById(R.id.answerNo);

        bind(field3, visible3, color3);
    }

    /**
     * The Yes label gets the section color and white text whatever the current answer is; the No
     * label changes only at the next styleNo.
     */
    @Override
    public void onIndexChanged(int color4) {

        this.tintColor = color4;

        // YES siempre con color de sección
        yesLabel.setBackgroundTintList(
                ColorStateList.valueOf(color4)
        );
        yesLabel.setTextColor(Color.WHITE);
    }


    @Override
    public void onTextChanged2(String rowClickListener3) {
        // Any text passed through onTextChanged2 hides the detail view; the text itself is
        // ignored.
        hideDetail();
    }

    @Override
    public void bind(Question field3, boolean visible3, int color3) {

        ActionResponse firstInfo4 =
                presenter.getFirstItem(field3);

        // Example: a first item with message "Si" makes yesSelected true, so the labels show
        // unchanged. A message of "No", of any other text, or null goes to the last branch and
        // applies styleNo.
        boolean yesSelected =
                firstInfo4 != null &&
                        "Si".equals(firstInfo4.getMessage());

        if (firstInfo4 == null) {

            showDetail(field3);

        } else if (yesSelected) {

            // This branch changes no label styles, so a label styled by an earlier styleNo keeps
            // that look.
            hideDetail();

        } else {

            hideDetail();
            styleNo();
        }
    }

    /**
     * Catalog selections are ignored for this field type.
     */
    @Override
    public void selectOption(CatalogProvider sync4) {
    }

    @Override
    public ViewGroup createView(Question field4, ViewGroup container4, boolean visible4, int color4) {
        // Obtener el objeto inflater
        LayoutInflater inflater4 = LayoutInflater.from(container4.getContext());

        // Inflar el XML de la fila
        ViewGroup row6 = (ViewGroup) inflater4.inflate(R.layout.item_form_yes_no, container4, false);

        bindYesNo(field4, row6, visible4, color4);

        return row6;
    }
}
