/*
 * Thread factory that wraps the JDK default thread factory and gives each new thread a sequential
 * PlayBillingLibrary name.
 */
package billing;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class BillingThreadFactory implements ThreadFactory {
    public final ThreadFactory defaultFactory;
    public final AtomicInteger threadCount;

    public BillingThreadFactory(final com.android.billingclient.api.BillingClient owner) {
        this.defaultFactory = Executors.defaultThreadFactory();
        // Numbering starts at 1, so the first thread is named PlayBillingLibrary-1.
        this.threadCount = new AtomicInteger(1);
    }

    @Override
    public final Thread newThread(final Runnable runnable) {
        final Thread t = this.defaultFactory.newThread(runnable);
        // getAndIncrement is atomic, so concurrent calls never get the same number.
        final int threadNumber = this.threadCount.getAndIncrement();
        t.setName("PlayBillingLibrary-" + threadNumber);
        return t;
    }
}
