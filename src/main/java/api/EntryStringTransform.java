package api;

import uc.l_2;

import vc.g_2;
import vc.h_2;

/**
 * Hands each header entry string back unchanged when building the log text.
 */
public final class EntryStringTransform extends h_2 implements l_2 {

    public static final EntryStringTransform INSTANCE = new EntryStringTransform();

    public EntryStringTransform() {
        super(1);
    }

    @Override
    public final Object g(Object entry) {
        String it = (String) entry;
        g_2.f(it, "it");
        return it;
    }
}
