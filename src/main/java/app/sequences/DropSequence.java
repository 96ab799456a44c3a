/*
 * Lazily skips the first count elements of another sequence: nothing is read until an iterator is
 * asked for its first element. Chained drops are merged into one DropSequence over the original
 * sequence where the sum fits in an int.
 */
package app.sequences;

import java.util.Iterator;

import markers.KMappedMarker;

/**
 * Wraps the given sequence to return its elements, skipping the first count elements.
 * The count must not be negative.
 */
public final class DropSequence<T> implements Sequence<T>, DropTakeSequence<T> {
    public final Sequence<T> sequence;
    public final int count;

    public DropSequence(Sequence<? extends T> sequence, int count) {
        this.sequence = (Sequence<T>) sequence;
        this.count = count;
        // Checked after the fields are assigned, so a negative count still throws before the
        // object is handed out.
        if (count < 0) {
            throw new IllegalArgumentException("count must be non-negative, but was " + count + ".");
        }
    }

    @Override
    public final DropSequence<T> drop(int n) {
        int total = count + n;
        // On overflow of the combined count, wrap this sequence instead
        return total < 0 ? new DropSequence<>(this, n) : new DropSequence<>(sequence, total);
    }

    @Override
    public final Iterator<T> iterator() {
        final class DropIterator implements Iterator<T>, KMappedMarker {
            public final Iterator<T> iterator;
            public int left;

            public DropIterator(DropSequence<T> source) {
                // Each iterator() call starts a fresh pass over the underlying sequence with its
                // own counter.
                iterator = source.sequence.iterator();
                left = source.count;
            }

            /**
             * Runs on every hasNext and next, but after the first skip left is 0 and the loop
             * exits at once; if the source has fewer than count elements it stops when exhausted,
             * and hasNext then returns false.
             */
            private void drop() {
                while (left > 0 && iterator.hasNext()) {
                    iterator.next();
                    left--;
                }
            }

            @Override
            public final boolean hasNext() {
                drop();
                return iterator.hasNext();
            }

            @Override
            public final T next() {
                drop();
                // Past the end, the underlying iterator's own exception is thrown.
                return iterator.next();
            }

            @Override
            public final void remove() {
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            }
        }
        return new DropIterator(this);
    }
}
