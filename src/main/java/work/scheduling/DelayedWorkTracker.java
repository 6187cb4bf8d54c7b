/*
 * Groups a c_2 processor and an o_2 scheduler with a map from string keys to runnables;
 * WorkRunnable reads the processor field and the shared TAG.
 */
package work.scheduling;

import e.o_2;

import java.util.HashMap;
import java.util.Map;

import r1.k_2;
import work.scheduling.c_2;

/**
 * Holds the runnables of delayed work by key.
 */
public class DelayedWorkTracker {

    public static final String TAG = k_2.e("DelayedWorkTracker");

    public final c_2 processor;
    public final o_2 scheduler;
    public final Map<String, Runnable> runnables;

    public DelayedWorkTracker(c_2 processor, o_2 scheduler) {
        this.processor = processor;
        this.scheduler = scheduler;
        this.runnables = new HashMap<String, Runnable>();
    }
}
