package imputation.navigation;

import com.zenvemex.iycp.presentation.qis.plantilla.ui.QisTemplateArticleActivity;

import app.model.SelectableLine;

import java.util.function.Consumer;

/**
 * Raw Consumer. It updates each SelectableLine against the chosen line through the activity.
 */
public final class SelectionApplier implements Consumer {
    public final QisTemplateArticleActivity activity;
    public final SelectableLine selected;

    public SelectionApplier(QisTemplateArticleActivity activity, SelectableLine selected) {
        this.activity = activity;
        this.selected = selected;
    }

    public final void accept(Object line) {
        QisTemplateArticleActivity.updateSelection(activity, selected, (SelectableLine) line);
    }
}
