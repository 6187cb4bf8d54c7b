/*
 * Wraps an InputConnection so that committed rich content is offered first to a listener, and
 * reaches the wrapped connection only if the listener declines it.
 */
package app.input;

import android.os.Build;
import android.os.Bundle;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.view.inputmethod.InputContentInfo;

import receiver.InputContentReceiver;

public class ContentInputConnection extends InputConnectionWrapper {

    public final CommitContentListener listener;

    public ContentInputConnection(InputConnection inputConnection, boolean mutable, CommitContentListener listener) {
        super(inputConnection, mutable);
        this.listener = listener;
    }

    @Override // android.view.inputmethod.InputConnectionWrapper, android.view.inputmethod.InputConnection
    public boolean commitContent(InputContentInfo inputContentInfo, int flags, Bundle bundle) {
        // The listener is cast to InputContentReceiver, so a listener of any other type throws
        // ClassCastException. Because of ||, super.commitContent runs only when onCommitContent
        // returns false.
        CommitContentListener listener = this.listener;
        // The content info is only wrapped on API 25+, where InputContentInfo exists
        if ((((InputContentReceiver) listener).onCommitContent(inputContentInfo != null && Build.VERSION.SDK_INT >= 25 ? new InputContentInfoCompat(new InputContentInfoCompat.InputContentInfoWrapper(inputContentInfo)) : null, flags, bundle)) || super.commitContent(inputContentInfo, flags, bundle)) {
            return true;
        }
        return false;
    }
}
