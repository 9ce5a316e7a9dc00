package confirmation;

/**
 * Shows the loaded workplan's confirmation form.
 */
public interface WorkplanConfirmationContract {
    void showConfirmation();
}
