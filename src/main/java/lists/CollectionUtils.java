/*
 * Stateless static lookup in a raw list.
 */
package lists;

import java.util.List;

public final class CollectionUtils {
    /**
     * The image path at index in items, or null when there is none; index 0 to 3 feeds the four
     * image slots of the add-images screen.
     */
    public static String countByStatus(int index, List items) {
        // An out-of-range index gives null instead of throwing; an item that is not a String
        // throws ClassCastException.
        return index >= 0 && index < items.size() ? (String) items.get(index) : null;
    }
}
