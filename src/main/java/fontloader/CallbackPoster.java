/*
 * Runs a task on whatever thread calls run, then hands its result to a consumer on the handler's
 * thread, so the work and its delivery happen on different threads.
 */
package fontloader;

import android.os.Handler;

import callbacks.ValueConsumer;

import java.util.concurrent.Callable;

public class CallbackPoster<T> implements Runnable {
    public Callable<T> task;
    public ValueConsumer<T> callback;
    public Handler handler;

    public CallbackPoster(Handler handler, Callable<T> task, ValueConsumer<T> callback) {
        this.task = task;
        this.callback = callback;
        this.handler = handler;
    }

    @Override
    public void run() {
        T result = null;
        // A task that throws is not reported; the consumer then receives null.
        try {
            result = task.call();
        } catch (Exception e) {
            // Ignore
        }
        ValueConsumer<T> callback = this.callback;
        T value = result;
        handler.post(new Runnable() {
            @Override
            public void run() {
                callback.accept(value);
            }
        });
    }
}
