/*
 * Pairs a DelayedWorkTracker with one p_2 value, and running it hands that value to the tracker's
 * processor.
 */
package work.scheduling;

import app.workspec.tag.p_2;

import r1.k_2;

/**
 * A runnable which schedules work for execution.
 */
public class WorkRunnable implements Runnable {
    public final DelayedWorkTracker tracker;
    public final p_2 workSpec;

    public WorkRunnable(DelayedWorkTracker tracker, p_2 workSpec) {
        this.tracker = tracker;
        this.workSpec = workSpec;
    }

    @Override
    public void run() {
        // Passes the tracker's TAG and text built from workSpec.a to k_2 before the hand-off to
        // the processor.
        k_2.c().a(DelayedWorkTracker.TAG, String.format("Scheduling work %s", workSpec.a));
        tracker.processor.e(workSpec);
    }
}
