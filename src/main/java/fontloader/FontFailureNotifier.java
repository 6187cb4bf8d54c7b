/*
 * Delivers a font retrieval failure code, as a Runnable, to the retrieval callback held inside a
 * TypefaceCreator adapter.
 */
package fontloader;

import res.FontResources;
import typeface.TypefaceCreator;

public class FontFailureNotifier implements Runnable {
  public final FontResultCallback callback;
  public final int errorCode;

  public FontFailureNotifier(
      ResultDispatcher resultDispatcher,
      FontResultCallback callback,
      int errorCode) {

    this.callback = callback;
    this.errorCode = errorCode;
  }

  @Override
  public void run() {
    // The callback must be a TypefaceCreator.CallbackAdapter or the cast throws; a null inner
    // callback makes run do nothing.
    FontResources.RetrievalCallback fontCallback = ((TypefaceCreator.CallbackAdapter) this.callback).fontCallback;
    if (fontCallback != null) {
      fontCallback.onFontRetrievalFailed(this.errorCode);
    }
  }
}
