/*
 * Identity mapping that HeaderInterceptor passes to joinToString, so each entry string is printed
 * as it is; a null entry fails the not-null check with an exception.
 */
package api;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class EntryStringTransform extends Lambda implements Function1 {

    public static final EntryStringTransform INSTANCE = new EntryStringTransform();

    public EntryStringTransform() {
        super(1);
    }

    @Override
    public final Object invoke(Object entry) {
        String it = (String) entry;
        Intrinsics.checkNotNullParameter(it, "it");
        return it;
    }
}
