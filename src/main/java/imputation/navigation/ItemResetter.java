package imputation.navigation;

import com.zenvemex.iycp.presentation.qis.plantilla.ui.QisTemplateArticleActivity;

import app.model.Item;

import java.util.function.Consumer;

/**
 * Raw Consumer. It clears the editing flag of each Item.
 */
public final class ItemResetter implements Consumer {
    public final void accept(Object item) {
        QisTemplateArticleActivity.clearEditingFor((Item) item);
    }
}
