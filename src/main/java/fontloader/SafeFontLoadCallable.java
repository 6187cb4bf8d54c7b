/*
 * Runs one font fetch like FontLoadCallable but never throws: any Throwable from the fetch,
 * including errors, becomes a FontLoader.FontLoadResult with code -3, the same code used when
 * building the typeface fails.
 */
package fontloader;

import android.content.Context;

import java.util.concurrent.Callable;

public class SafeFontLoadCallable implements Callable {
  public final int style;
  public final Context context;
  public final String familyName;
  public final FontQuery request;

  public SafeFontLoadCallable(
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
    FontLoader.FontLoadResult fontLoadResult;
    try {
      fontLoadResult = FontLoader.fetchFont(familyName, context, request, style);
    } catch (Throwable e) {
      fontLoadResult = new FontLoader.FontLoadResult(-3);
    }
    return fontLoadResult;
  }
}
