package model;

import java.util.HashMap;
import java.util.Set;

import registration.Binding;

/**
 * Maps each Entry's class to its binding. Every Entry uses ModelType.class as its key, so the map
 * ends with at most one mapping: the binding of the last entry in the set's iteration order.
 */
public final class TypeRegistry {
    public final HashMap entries = new HashMap<>();

    public static final class Entry {
        public final Class clazz = ModelType.class;
        public final Binding binding;

        public Entry(Binding binding) {
            this.binding = binding;
        }
    }

    public TypeRegistry(Set<Entry> set) {
        for (Entry descriptor : set) {
            // HashMap.put replaces any earlier binding under the same key, so later entries
            // overwrite earlier ones.
            entries.put(descriptor.clazz, descriptor.binding);
        }
    }
}
