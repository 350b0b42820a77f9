/*
 * Checks a single-producer single-consumer bounded queue. Capacity 3 is rounded up to 4, so four
 * offers fit and a fifth fails until one poll frees a slot. Nulls are rejected, and a poll on an
 * empty queue gives null.
 */
package util.queue;

import static org.junit.Assert.*;

import org.junit.Test;

public class SpscArrayQueueTest {
    @Test
    public void boundedFifoRoundedToPowerOfTwo() {
        SpscArrayQueue<Integer> queue = new SpscArrayQueue<>(3);
        assertTrue(queue.isEmpty());
        for (int i = 0; i < 4; i++) {
            assertTrue(queue.offer(i));
        }
        assertFalse(queue.offer(4));
        assertEquals(Integer.valueOf(0), queue.poll());
        assertTrue(queue.offer(4));
        assertThrows(NullPointerException.class, () -> queue.offer(null));
        assertEquals(Integer.valueOf(1), queue.poll());
        queue.clear();
        assertTrue(queue.isEmpty());
        assertNull(queue.poll());
    }
}
