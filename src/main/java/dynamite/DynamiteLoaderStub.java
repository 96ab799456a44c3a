/*
 * A proxy subclass that passes a null binder and a null descriptor to its parent and adds no
 * methods.
 */
package dynamite;

import ipc.RemoteServiceProxy;

public final class DynamiteLoaderStub extends RemoteServiceProxy {
    public DynamiteLoaderStub() {
        super(null, null);
        throw null;
    }
}
