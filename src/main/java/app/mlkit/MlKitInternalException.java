package app.mlkit;

import y4.q_2;

public final class MlKitInternalException extends Exception {
    public MlKitInternalException(Exception cause) {
        // The message is fixed, and the cause carries the specific failure.
        super("Internal error has occurred when executing ML Kit tasks", cause);
        q_2.f("Provided message must not be empty.", "Internal error has occurred when executing ML Kit tasks");
    }
}
