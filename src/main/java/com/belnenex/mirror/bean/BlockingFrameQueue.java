/*
 * A bounded FIFO of FramePacket objects for handing frames from a producer to a consumer. One lock
 * guards every operation, with two conditions: pushFrame waits on notFull while the queue holds
 * capacity frames, and pollFrame waits up to a timeout on notEmpty. totalBytes holds the summed
 * length of the queued frames.
 */
package com.belnenex.mirror.bean;

import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

public class BlockingFrameQueue extends ConcurrentLinkedQueue {
    private int capacity = 2;

    private int totalBytes = 0;

    final ReentrantLock lock = new ReentrantLock();
    final Condition notFull = lock.newCondition();
    final Condition notEmpty = lock.newCondition();

    public BlockingFrameQueue(int capacity) {
        this.capacity = capacity;
    }

    public FramePacket pollFrame(long timeoutMillis) throws InterruptedException {
        lock.lockInterruptibly();
        try {
            while (true) {
                FramePacket frame = (FramePacket) this.peek();
                if (frame == null) {
                    // Returns null only if the timeout passes with no signal; after a wakeup the
                    // loop peeks again in case another consumer took the frame.
                    if (!notEmpty.await(timeoutMillis, TimeUnit.MILLISECONDS))
                        return null;
                } else {
                    totalBytes -= frame.getLength();
                    remove();

                    notFull.signal();
                    return frame;
                }
            }
        } finally {
            lock.unlock();
        }
    }

    public void pushFrame(FramePacket frame) throws InterruptedException {
        lock.lockInterruptibly();
        try {
            // Reads the underlying count directly under the held lock; the while loop re-checks
            // after each wakeup.
            while (super.size() == capacity) {
                notFull.await();
            }

            totalBytes += frame.getLength();
            offer(frame);

            notEmpty.signal();
        } finally {
            lock.unlock();
        }
    }

    @Override
    public void clear() {
        lock.lock();
        try {
            int k = super.size();
            super.clear();
            totalBytes = 0;

            // Wakes at most one waiting producer per frame removed; for example, 2 removed frames
            // and 3 waiters give 2 signals.
            for (; k > 0 && lock.hasWaiters(notFull); k--)
                notFull.signal();
        } finally {
            lock.unlock();
        }
    }

    @Override
    public int size() {
        lock.lock();
        try {
            return super.size();
        } finally {
            lock.unlock();
        }
    }
}
