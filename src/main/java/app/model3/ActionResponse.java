package app.model3;

/**
 * Represents the outcome of an action.
 * Provides status flags for success, acceptance, and response confirmation,
 * as well as access to response codes, messages, and descriptive text.
 */
public interface ActionResponse extends  Describable {

    String getResponseCode();
    String getMessage();
    boolean isAccepted();
    boolean isSuccessful();
    /**
     * Through this interface only the responded and accepted flags can be written. Codes and texts
     * are read-only.
     */
    void setResponded(boolean response);

    void setAccepted(boolean accepted);
    String getResponseText();

}
