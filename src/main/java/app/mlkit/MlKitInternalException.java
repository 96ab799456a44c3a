/*
 * Checked exception that wraps a cause under one fixed message, so callers can tell failures apart
 * only through getCause().
 */
package app.mlkit;

import com.google.android.gms.common.internal.Preconditions;


public final class MlKitInternalException extends Exception {
    public MlKitInternalException(Exception cause) {
        super("Internal error has occurred when executing ML Kit tasks", cause);
        Preconditions.checkNotEmpty("Provided message must not be empty.", "Internal error has occurred when executing ML Kit tasks");
    }
}
