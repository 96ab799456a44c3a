package api;

import uc.l_2;

import vc.g_2;
import vc.h_2;

/**
 * Hands each cookie name string back unchanged when building the login log line.
 */
public final class HeaderStringTransform extends h_2 implements l_2 {

    public static final HeaderStringTransform INSTANCE = new HeaderStringTransform();

    public HeaderStringTransform() {
        super(1);
    }

    @Override
    public final Object g(Object entry) {
        String it = (String) entry;
        g_2.f(it, "it");
        return it;
    }
}
