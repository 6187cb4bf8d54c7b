/*
 * Delivers a successfully loaded typeface, as a Runnable, to the retrieval callback held inside a
 * TypefaceCreator adapter.
 */
package fontloader;

import android.graphics.Typeface;

import res.FontResources;
import typeface.TypefaceCreator;

public class FontSuccessNotifier implements Runnable {
    public final FontResultCallback callback;
    public final Typeface typeface;

    public FontSuccessNotifier(ResultDispatcher resultDispatcher, FontResultCallback callback, Typeface typeface) {
        this.callback = callback;
        this.typeface = typeface;
    }

    @Override
    public void run() {
        // Throws if the callback is not a TypefaceCreator.CallbackAdapter; a null inner callback
        // is skipped, so nothing is delivered.
        FontResources.RetrievalCallback fontCallback = ((TypefaceCreator.CallbackAdapter) this.callback).fontCallback;
        if (fontCallback != null) {
            fontCallback.onFontRetrieved(this.typeface);
        }
    }
}
