/*
 * Runnable that only finishes the given activity, so a finish call can be queued, as
 * FinishWithResult does through View.post.
 */
package app.marker;

import com.prirolio.new_base.ui.phrase.PhraseDetailActivity;

public final class FinishRunnable implements Runnable {
    public final PhraseDetailActivity activity;

    public FinishRunnable(PhraseDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        this.activity.finish();
    }
}
