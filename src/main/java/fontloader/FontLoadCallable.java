/*
 * Wraps one font fetch as a Callable so it can run on an executor; call returns the
 * FontLoader.FontLoadResult and lets any exception from the fetch propagate.
 */
package fontloader;

import android.content.Context;

import java.util.concurrent.Callable;

public class FontLoadCallable implements Callable {
  public final int style;
  public final Context context;
  public final String familyName;
  public final FontQuery request;

  public FontLoadCallable(
      String familyName,
      Context context,
      FontQuery request,
      int style) {

    this.familyName = familyName;
    this.context = context;
    this.request = request;
    this.style = style;
  }

  @Override
  public Object call() {
    return FontLoader.fetchFont(familyName, context, request, style);
  }
}
