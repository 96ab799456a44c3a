/*
 * Models a result that is either a plain value or a Failure wrapping a Throwable. exceptionOrNull
 * tells the two apart by type alone. Failure equality and hashing follow the wrapped exception.
 */
package app.tuple;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class Result<T> implements Serializable {

    public static final class Failure implements Serializable {
        public final Throwable exception;

        public boolean equals(Object obj) {
            // Two Failures are equal only when their exceptions are equal by equals.
            if (!(obj instanceof Failure) || !Intrinsics.areEqual(this.exception, ((Failure) obj).exception)) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            return this.exception.hashCode();
        }

        public String toString() {
            StringBuilder builder = new StringBuilder("Failure(");
            builder.append(this.exception);
            builder.append(')');
            return builder.toString();
        }

        public Failure(Throwable exception) {
            // The non-null check keeps hashCode and toString from meeting a null exception.
            Intrinsics.checkNotNullParameter(exception, "exception");
            this.exception = exception;
        }
    }

    public static final Throwable exceptionOrNull(Object obj) {
        // Any object that is not a Failure, null included, yields null.
        if (obj instanceof Failure) {
            return ((Failure) obj).exception;
        }
        return null;
    }
}
