/*
 * Builds read-only maps sized to their input: empty input yields Kotlin's shared empty map, one
 * entry a singleton map, and larger input a LinkedHashMap. Also creates a temporary file while
 * passing its checked exception on undeclared.
 */
package app.sequences;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import app.tuple.Pair;

public class MapsKt {
    public static final Map toMap(ArrayList list) {
        int size = list.size();
        Map map;
        if (size != 0) {
            if (size != 1) {
                // mapCapacity raises the initial capacity to allow for the load factor, so all
                // entries fit without rehashing.
                LinkedHashMap result = new LinkedHashMap<>(kotlin.collections.MapsKt.mapCapacity(list.size()));
                map = result;
                putAllPairs(list, result);
            } else {
                Pair pair = (Pair) list.get(0);
                map = Collections.singletonMap(pair.first, pair.second);
            }
        } else {
            map = kotlin.collections.MapsKt.emptyMap();
        }
        return map;
    }

    public static final Map copyToMap(HashMap map) {
        int size = map.size();
        // The LinkedHashMap copy takes the HashMap's iteration order, not the order entries were
        // added.
        return size != 0 ? size != 1 ? new LinkedHashMap<>(map) : kotlin.collections.MapsKt.toSingletonMap(map) : kotlin.collections.MapsKt.emptyMap();
    }

    public static final void putAllPairs(ArrayList list, LinkedHashMap destination) {
        for (Pair pair : (ArrayList<Pair>) list) {
            // With duplicate keys the later pair's value wins, while the key keeps its first
            // position in the LinkedHashMap's order.
            destination.put(pair.first, pair.second);
        }
    }

    public static File createTempFile() {
        try {
            // A null suffix gives ".tmp" and a null directory uses the java.io.tmpdir system
            // property.
            return File.createTempFile("tmp", null, null);
        } catch (Throwable thrown) {
            // rethrow never returns; the throw only satisfies Java's rule that this branch must
            // end the method.
            throw rethrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so a checked exception such as IOException leaves
        // without a throws clause.
        throw (T) thrown;
    }
}
