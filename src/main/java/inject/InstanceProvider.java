/*
 * Returns one fixed object from both get and resolve, ignoring the resolve context.
 */
package inject;

import components.ResolveContext;
import components.Resolver;

public final class InstanceProvider implements Provider<Object>, Resolver {
    public final Object instance;

    public InstanceProvider(Object instance) {
        this.instance = instance;
    }

    @Override
    public Object resolve(ResolveContext context) {
        return instance;
    }

    @Override
    public Object get() {
        return instance;
    }
}
