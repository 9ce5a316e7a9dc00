package ui;

import android.app.Dialog;

import app.binding.DualActionBinding;
import app.login.BindingFactory;
import ui.dialog.DialogHelper;

/**
 * Builds a two-choice dialog from the two-button layout; the caller shows and dismisses it.
 */
public class ChoiceDialogFactory {

    private final DialogHelper dialogBuilder;
    private final BindingFactory contextProvider;

    public interface DialogCallback {

        void onFirstChoice();

        void onSecondChoice();
    }

    public ChoiceDialogFactory(DialogHelper dialogBuilder, BindingFactory contextProvider) {
        this.dialogBuilder = dialogBuilder;
        this.contextProvider = contextProvider;
    }

    public Dialog createConfirmDialog(DialogCallback callback) {
        DualActionBinding binding = DualActionBinding.inflate(contextProvider.getInflater());
        binding.firstButton.setOnClickListener(view -> callback.onFirstChoice());
        binding.secondButton.setOnClickListener(view -> callback.onSecondChoice());
        return dialogBuilder.wrapViewTheme(binding.getRoot());
    }
}
