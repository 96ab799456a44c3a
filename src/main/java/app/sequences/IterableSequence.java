/*
 * Adapts a Kotlin Sequence to a Java Iterable so it can be used in for-each loops; each iterator()
 * call asks the sequence for a new iterator, so it can be iterated again only as far as the
 * sequence allows.
 */
package app.sequences;

import java.util.Iterator;

import kotlin.jvm.internal.markers.KMappedMarker;
import kotlin.sequences.Sequence;

public final class IterableSequence implements Iterable<Object>, KMappedMarker {
    public final Sequence sequence;

    public IterableSequence(Sequence source) {
        sequence = source;
    }

    @Override
    public final Iterator<Object> iterator() {
        return sequence.iterator();
    }
}
