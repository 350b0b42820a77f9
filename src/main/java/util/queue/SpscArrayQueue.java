/*
 * Bounded ring-buffer queue where one thread offers and one thread polls. Each side owns its
 * index, sees the other side's progress through the shared slots, and publishes with lazySet
 * instead of locks. Capacity is rounded up to a power of two so positions wrap with a mask, and a
 * null slot means the slot is free.
 */
package util.queue;

import io.reactivex.internal.util.Pow2;

import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReferenceArray;

import io.reactivex.internal.fuseable.SimpleQueue;

public final class SpscArrayQueue<E> extends AtomicReferenceArray<E> implements SimpleQueue<E> {

    private static final long serialVersionUID = -1296597691183856449L;

    private static final Integer MAX_LOOK_AHEAD_STEP;

    long producerLimit;

    final int mask;

    final AtomicLong producerIndex;

    final AtomicLong consumerIndex;

    final int lookAhead;

    public SpscArrayQueue(int bufferSize) {
        super(Pow2.roundToPowerOfTwo(bufferSize));
        mask = length() - 1;
        producerIndex = new AtomicLong();
        consumerIndex = new AtomicLong();
        // For bufferSize 100 the capacity is 128, the mask 127 and lookAhead 25. Below 4,
        // lookAhead is 0, so offer then checks its own slot on every call.
        lookAhead = Math.min(bufferSize / 4, MAX_LOOK_AHEAD_STEP);
    }

    int offset(long index) {
        return mask & (int) index;
    }

    int offset(long index, int mask) {
        return (int) index & mask;
    }

    E lvElement(int offset) {
        return get(offset);
    }

    @Override
    public void clear() {
        while (poll() != null || !isEmpty());
    }

    void soConsumerIndex(long newIndex) {
        consumerIndex.lazySet(newIndex);
    }

    void soElement(int offset, E value) {
        lazySet(offset, value);
    }

    void soProducerIndex(long newIndex) {
        producerIndex.lazySet(newIndex);
    }

    @Override
    public boolean isEmpty() {
        return producerIndex.get() == consumerIndex.get();
    }

    @Override
    public boolean offer(E e) {
        if (e == null) throw new NullPointerException("Null is not a valid element");
        // local load of field to avoid repeated loads after volatile reads
        final int mask = this.mask;
        final long index = producerIndex.get();
        int offset = offset(index, mask);

        // producerLimit is plain, unsynchronized state, so offer must stay on a single thread. If
        // the slot lookAhead positions ahead is free, every slot before it is free too, which lets
        // the following offers skip this check.
        if (index >= producerLimit) {
            final long lookAheadElementIndex = index + lookAhead;
            if (null == lvElement(offset(lookAheadElementIndex, mask))) {
                producerLimit = lookAheadElementIndex;
            } else {
                if (null != lvElement(offset)) {
                    return false;
                }
            }
        }

        soElement(offset, e); // StoreStore
        soProducerIndex(index + 1); // this ensures atomic write of long on 32bit platforms
        return true;
    }

    @Override
    public boolean offer(E v1, E v2) {
        // If the first offer succeeds and the second fails, v1 stays queued even though false is
        // returned.
        return offer(v1) && offer(v2);
    }

    @Override
    public E poll() {
        final long index = this.consumerIndex.get();
        final int offset = offset(index);
        final E e = lvElement(offset);
        if (e == null) return null;
        soConsumerIndex(index + 1);
        soElement(offset, null);
        return e;
    }

    static {
        MAX_LOOK_AHEAD_STEP = Integer.getInteger("jctools.spsc.max.lookahead.step", 4096);
    }
}
