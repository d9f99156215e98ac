/*
 * A thread base class that calls step() in a loop until stopLoop clears running or the thread is
 * interrupted. startAndWait blocks until the loop has started, and any exception from step ends
 * the loop silently.
 */
package com.belnenex.mirror.bean;

public abstract class WorkerThread extends Thread {

    protected abstract void step();

    public void sleepMillis(final int mills) {
        try {
            sleep(mills);
        } catch (final InterruptedException e) {
            e.printStackTrace();
        }
    }

    public volatile boolean running = false;

    public boolean isRunning() {
        // Thread.interrupted() checks the calling thread and clears its interrupt flag.
        return running && !Thread.interrupted();
    }

    public void startAndWait() {
        start();
        // Polls every 25 ms until run has set running to true.
        while (!running) {
            sleepMillis(25);
        }
    }

    public void stopLoop() {
        if (running) {
            // Running is cleared before the interrupt, so the loop ends even when sleepMillis
            // catches and swallows the interrupt.
            running = false;
            interrupt();
            try {
                join(2000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void run() {
        final long startTime = System.currentTimeMillis();
        running = true;
        try {
            while (!Thread.interrupted() && running) {
                step();
            }
        } catch (Exception e) {
        }

        // A loop that ends within 100 ms keeps running true for another 100 ms, long enough for
        // the 25 ms polling in startAndWait to see it.
        if (System.currentTimeMillis() - startTime <= 100) {
            sleepMillis(100);
        }

        running = false;
    }
}
