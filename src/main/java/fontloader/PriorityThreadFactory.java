/*
 * Creates threads that set their own Android process priority when they start; each thread takes
 * the factory's prefix as its exact name, with no counter added.
 */
package fontloader;

import java.util.concurrent.ThreadFactory;

public class PriorityThreadFactory implements ThreadFactory {
    public String namePrefix;
    public int priority;

    public PriorityThreadFactory(String namePrefix, int priority) {
        this.namePrefix = namePrefix;
        this.priority = priority;
    }

    @Override
    public Thread newThread(Runnable r) {
        return new PriorityThread(r, this.namePrefix, this.priority);
    }

    public static class PriorityThread extends Thread {
        public final int priority;

        public PriorityThread(Runnable runnable, String str, int i) {
            super(runnable, str);
            this.priority = i;
        }

        @Override
        public void run() {
            // Set inside run because this call changes the priority of the calling thread, which
            // here is the new thread itself.
            android.os.Process.setThreadPriority(this.priority);
            super.run();
        }
    }
}
