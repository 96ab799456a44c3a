/*
 * Immutable snapshot of an API request's state: the payload, a loading flag and an ApiError,
 * compared and hashed by all three. Its only constructors are the bitmask one and the no-argument
 * one built on it.
 */
package api2;

import kotlin.jvm.internal.Intrinsics;

public final class ApiResult<T> {

    public final T data;
    public final boolean loading;
    public final ApiError error;

    // Bits of `defaults` pick the default data (1), loading flag (2) and error (4).
    public ApiResult(Object data, boolean loading, ApiError error, int defaults) {
        // Each set bit discards the matching argument. Example: defaults 1 stores null data but
        // keeps the given loading flag and error. The cast to T is unchecked.
        this.data = (T) ((defaults & 1) != 0 ? null : data);
        this.loading = (defaults & 2) != 0 ? false : loading;
        this.error = (defaults & 4) != 0 ? null : error;
    }

    @Override
    public final String toString() {
        return new StringBuilder("ApiResult(data=").append(data).append(", loading=").append(loading)
                .append(", error=").append(error).append(')').toString();
    }

    public ApiResult() {
        // Mask 7 produces an empty result: null data, not loading and no error.
        this( null, false, null, 7);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ApiResult)) {
            return false;
        }
        ApiResult other = (ApiResult) o;
        if (!Intrinsics.areEqual(data, other.data)) {
            return false;
        }
        if (loading != other.loading) {
            return false;
        }
        if (!Intrinsics.areEqual(error, other.error)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // A null data or error counts as 0, which keeps the hash consistent with equals.
        int result = (data == null ? 0 : data.hashCode()) * 31;
        result = (result + (loading ? 1 : 0)) * 31;
        return result + (error != null ? error.hashCode() : 0);
    }
}
