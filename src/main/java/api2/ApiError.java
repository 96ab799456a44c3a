/*
 * Immutable value describing a failed API call: a numeric code, a message and an optional
 * exception, with equality and hashing over all three fields. It can be built directly, from a
 * server's ErrorResponseModel (code and message only), or through a bitmask constructor that swaps
 * chosen arguments for defaults.
 */
package api2;

import kotlin.jvm.internal.Intrinsics;

public final class ApiError {

    public final int code;
    public final String message;
    public final Throwable exception;

    @Override
    public final String toString() {
        return new StringBuilder("ApiError(code=").append(code).append(", message=").append(message)
                .append(", exception=").append(exception).append(')').toString();
    }

    public ApiError(int code, String message, Throwable exception) {
        this.code = code;
        this.message = message;
        this.exception = exception;
    }

    public ApiError() {
        // Mask 7 sets all three bits, so the 0 and nulls passed here are ignored and the result is
        // code -1, message "Unknown Error" and no exception.
        this( 0,  null, null, 7);
    }

    // Bits of `defaults` pick the default code (1), message (2) and exception (4).
    public ApiError(int code, String message, Exception exception, int defaults) {
        // Example: defaults 2 keeps the given code and exception but replaces the message with
        // "Unknown Error"; defaults 0 keeps every argument.
        this((defaults & 1) != 0 ? -1 : code, (defaults & 2) != 0 ? "Unknown Error" : message,
                (defaults & 4) != 0 ? null : exception);
    }

    // Secondary constructor that builds the error from an `ErrorResponseModel` object
    public ApiError(ErrorResponseModel model) {
        // A server error model carries no throwable, so the exception is always null on this path.
        this(model.getCode(), model.getMessage(), null);

    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ApiError)) {
            return false;
        }
        ApiError other = (ApiError) o;
        if (code != other.code) {
            return false;
        }
        if (!Intrinsics.areEqual(message, other.message)) {
            return false;
        }
        if (!Intrinsics.areEqual(exception, other.exception)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines code, message and exception with the usual 31 multiplier, counting a null field
        // as 0, so equal errors hash equally.
        int result = Integer.hashCode(code) * 31;
        result = (result + (message == null ? 0 : message.hashCode())) * 31;
        return result + (exception != null ? exception.hashCode() : 0);
    }
}
