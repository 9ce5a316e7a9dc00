package app.model3;

/**
 * Represents a value that is associated with a specific ErrorCode type,
 * optionally carrying a textual value.
 */
public final class ErrorInfo {

    private final ErrorCode type;
    private String value;

    public ErrorInfo(ErrorCode type, String value) {
        this.type = type;
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    public ErrorCode getType() {
        return type;
    }

    /**
     * Leaves value null. The type is final and cannot change after construction.
     */
    public ErrorInfo(ErrorCode type) {
        this.type = type;
    }

    public ErrorCode getErrorCode() {
        return type;
    }

    public String getDetail() {
        return value;
    }

    public ErrorCode getCode() {
        return type;
    }

    public String getMessage() {
        return value;
    }
}
