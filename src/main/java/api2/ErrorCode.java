/*
 * Lists the status codes the app recognises, each paired with its numeric value. The nested lookup
 * maps any integer back to a constant.
 */
package api2;

/**
 * Static [ErrorCode] → server-status mapping.
 */
public enum ErrorCode {
    /**
     * Declaration order matters, because callers switch on ordinal, where 1 is UNAUTHORIZED and 4
     * is CALL_COMPLETED.
     */
    BAD_REQUEST(400),
    UNAUTHORIZED(401),
    NOT_FOUND(404),
    INTERNAL_SERVER_ERROR(500),
    CALL_COMPLETED(105),
    UNKNOWN(-1);

    private final int value;
    public final static ErrorCodeLookup Companion = new ErrorCodeLookup();

    public static final class ErrorCodeLookup {

        // Returns the matching constant, or UNKNOWN when no constant has this value.
        public static ErrorCode fromValue(final int code) {
            // A linear scan over all constants. Example: 404 gives NOT_FOUND, while 403 matches
            // nothing and falls through to UNKNOWN.
            for (ErrorCode value : ErrorCode.values()) {
                if (value.getValue() == code) {
                    return value;
                }
            }
            return ErrorCode.UNKNOWN;
        }
    }

    private ErrorCode(int value) {
        this.value = value;
    }

    public final int getValue() {
        return this.value;
    }


}
