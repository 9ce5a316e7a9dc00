/*
 * Declares confirmation of a delete by id, with a callback that can also show an error message.
 */
package app.usecase;

public interface DeleteConfirmer {
  void confirmDelete(String id, DeleteConfirmCallback callback);

  interface DeleteConfirmCallback extends ResultCallback {
    void showError(String message);
  }
}
