/*
 * Copies every element of a sequence into a list, then lets optimizeReadOnlyList return an empty
 * list for zero elements, a single-element list for one, and the list itself otherwise.
 */
package app.sequences;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.sequences.Sequence;

public final class SequencesKt extends MapsKt {
    public static final List toList(Sequence sequence) {
        ArrayList list = new ArrayList<>();
        // The whole iterator is consumed, so an endless sequence never returns.
        for (Iterator iterator = sequence.iterator(); iterator.hasNext();) {
            Object element = iterator.next();
            list.add(element);
        }
        return CollectionsKt.optimizeReadOnlyList(list);
    }
}
