/*
 * Identity mapping that CookieCaptureInterceptor passes to joinToString when it logs cookie names;
 * each name comes back unchanged, and a null one throws.
 */
package api;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class HeaderStringTransform extends Lambda implements Function1 {

    public static final HeaderStringTransform INSTANCE = new HeaderStringTransform();

    public HeaderStringTransform() {
        super(1);
    }

    @Override
    public final Object invoke(Object entry) {
        String it = (String) entry;
        Intrinsics.checkNotNullParameter(it, "it");
        return it;
    }
}
