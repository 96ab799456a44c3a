/*
 * Presents one existing iterator as a Sequence; iterator() returns that same instance every time,
 * so elements consumed by one traversal are not seen by the next.
 */
package app.sequences;

import java.util.Iterator;

import kotlin.sequences.Sequence;

public final class IteratorSequence implements Sequence<Object> {
    public final Iterator iterator;

    public IteratorSequence(Iterator iterator) {
        this.iterator = iterator;
    }

    @Override
    public final Iterator<Object> iterator() {
        return iterator;
    }
}
