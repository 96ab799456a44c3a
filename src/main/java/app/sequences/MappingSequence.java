/*
 * Lazily transforms another sequence: nothing is computed until iteration, and hasNext only asks
 * the source, so the transformer runs exactly once per element returned by next.
 */
package app.sequences;

import java.util.Iterator;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.markers.KMappedMarker;
import kotlin.sequences.Sequence;

/**
 * A sequence which returns the results of applying the given transformer function to
 * the values in the underlying sequence.
 */
public final class MappingSequence<T, R> implements Sequence<R> {
    public final Sequence<T> sequence;
    public final Function1<T, R> transformer;

    public MappingSequence(Sequence sequence, Function1 transformer) {
        this.sequence = (Sequence<T>) sequence;
        this.transformer = (Function1<T, R>) transformer;
    }

    @Override
    public final Iterator<R> iterator() {
        final class MappingIterator implements Iterator<R>, KMappedMarker {
            /**
             * Initialised when the iterator is constructed, so each iterator() call starts its own
             * pass over the source.
             */
            public final Iterator<T> iterator = MappingSequence.this.sequence.iterator();

            @Override
            public final R next() {
                // Results are not cached, so iterating the sequence twice applies the transformer
                // again to every element.
                return MappingSequence.this.transformer.invoke(iterator.next());
            }

            @Override
            public final boolean hasNext() {
                return iterator.hasNext();
            }

            @Override
            public final void remove() {
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            }
        }
        return new MappingIterator();
    }
}
