/*
 * Maps numeric codes, both internal numbers and HTTP statuses, to named constants that each carry
 * a retryable flag. fromCode scans the constants in declaration order and falls back to
 * GENERAL_BACK_OFFICE_NOT_CONTROLLED_ERROR, writing the unmatched number onto that constant.
 */
package app.model3;

public enum ErrorCode {

    UNKNOWN_ERROR(0, true),
    PARSE_ERROR(999, true),
    DATA_SET_ERROR(2, true),
    ATTACH_FILE_ERROR(3, true),
    WRITE_FILE_ERROR(4, true),
    READ_FILE_ERROR(5, true),
    DATA_NOT_FOUND(6, true),
    ORIGIN_DEVICE_NOT_FOUND(7, true),
    ENCRYPTION_ERROR(8, true),
    ENCRYPTION_KEY_ERROR(9, true),
    INCOHERENT_FORM_ERROR(10, true),
    NOT_JURISDICTION_FOUND(11, true),
    ACTION_UNSUPPORTED(12, true),
    /**
     * These two connection constants are the only ones created with retryable false; every other
     * constant is retryable.
     */
    CONNECTION_ERROR(13, false),
    UNABLE_TO_CONNECT_WITH_SERVER(14, false),
    HTTP_209(209, true),
    BAD_REQUEST_400(400, true),
    AUTH_ERROR_401(401, true),
    FORBIDDEN_403(403, true),
    NOT_FOUNT_404(404, true),
    CONFLICT_409(409, true),
    REQUEST_TIMEOUT_408(408, true),
    ENTITY_TOO_LARGE_413(413, true),
    UNPROCESSABLE_ENTITY(422, true),
    EXCEEDED_QUOTA(429, true),
    INTERNAL_SERVER_ERROR_500(500, true),
    SERVICE_UNAVAILABLE_503(503, true),
    NEED_TO_ACCEPT_LEGAL_TERMS_ERROR_510(510, true),

    GENERAL_BACK_OFFICE_NOT_CONTROLLED_ERROR(-1, true)
    ;

    /**
     * Not final because setCode can replace it. Enum constants are singletons, so a new value is
     * seen by every holder of that constant and by later fromCode scans.
     */
    private int code;
    private final boolean retryable;

    ErrorCode(int code, boolean retryable) {
        this.code = code;
        this.retryable = retryable;
    }

    /**
     * The first constant whose current code matches wins. For example, fromCode(404) returns
     * NOT_FOUNT_404, while fromCode(418) matches nothing and returns the fallback constant with
     * its code now 418.
     */
    public static ErrorCode fromCode(int code) {
        for (ErrorCode e :
                ErrorCode.values()) {
            if (code == e.getCode())
                return e;
        }
        ErrorCode defaultError = GENERAL_BACK_OFFICE_NOT_CONTROLLED_ERROR;
        defaultError.setCode(code);
        return defaultError;
    }

    public boolean isRetryable() {
        return retryable;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }
}
