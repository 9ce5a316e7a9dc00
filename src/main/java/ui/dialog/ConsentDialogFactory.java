/*
 * Static helper that builds a ConsentDialogView. The context passed must be an AppCompatActivity,
 * because the view's constructor casts it.
 */
package ui.dialog;

import android.content.Context;

import dagger.internal.Factory;

public abstract class ConsentDialogFactory implements Factory {
    public static ConsentDialogView create(Context context, ConsentPresenter consentPresenter, DialogHelper dialogHelper) {
        return new ConsentDialogView(context, consentPresenter, dialogHelper);
    }
}
