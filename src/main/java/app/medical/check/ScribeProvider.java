/*
 * Static factory that builds a new ScribeFormTemplatePresenter with no arguments on each call.
 */
package app.medical.check;

import com.zenvemex.iycp.presentation.scribe.ScribeFormTemplatePresenter;

public abstract class ScribeProvider
implements dagger.internal.Factory {
    public static ScribeFormTemplatePresenter create() {
        return new ScribeFormTemplatePresenter();
    }
}
