/*
 * Fetches a font family's typeface and caches it by family name. fetchFont checks the cache, asks
 * ContentItem for the family's font list and folds the status codes into one result code. It
 * builds a typeface from the fonts only when that code is 0. Results come back as FontLoadResult,
 * which carries either a typeface with code 0 or a non-zero code with no typeface.
 */
package fontloader;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Typeface;

import callbacks.ValueConsumer;
import collection.BoundedCache;
import collection.CompactMap;
import typeface.TypefaceCreator;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class FontLoader {

    /**
     * Keyed by family name alone, so a hit is returned whatever style is asked for.
     */
    public static final BoundedCache<String, Typeface> typefaceCache = new BoundedCache<>(16);

    public static final ExecutorService executor;

    static {
        // Core size 0, at most one thread and an unbounded queue: tasks submitted here run one at
        // a time, and the thread ends after 10 seconds idle.
        ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(0, 1, 10000, TimeUnit.MILLISECONDS, new LinkedBlockingDeque<>(), new PriorityThreadFactory("fonts-androidx", 10));
        threadPoolExecutor.allowCoreThreadTimeOut(true);
        executor = threadPoolExecutor;
    }

    public static final Object lock = new Object();

    public static final CompactMap<String, ArrayList<ValueConsumer<FontLoadResult>>> pendingRequests = new CompactMap<>();

    public static FontLoadResult fetchFont(String familyName, Context context, FontQuery request, int style) {

        Typeface typeface = typefaceCache.get(familyName);
        if (typeface != null) return new FontLoadResult(typeface);


        FontFetchResult result;
        try {
            result = ContentItem.getFontFamily(context, request, null);
        } catch (PackageManager.NameNotFoundException e) {
            return new FontLoadResult(-1);
        }

        // Stays -3 for any status other than 0 or 1.
        int resultCode = -3;
        final FontEntry[] fonts = result.fonts;
        switch (result.statusCode) {
            case 0:
                if (fonts != null && fonts.length != 0) {

                    resultCode = 0;
                    for (FontEntry info : fonts) {
                        int resCode = info.resultCode;
                        if (resCode != 0) {
                            // The first font with a non-zero code decides the result: a negative
                            // code becomes -3 and a positive one is kept, so codes [0, 2, -1] give
                            // 2 and [0, -5] give -3.
                            resultCode = resCode < 0 ? -3 : resCode;
                            break;
                        }
                    }
                } else {
                    // No fonts returned for the family
                    resultCode = 1;
                }
                break;
            case 1:
                resultCode = -2;
            default: break;
        }

        if (resultCode != 0) {
            return new FontLoadResult(resultCode);
        }

        typeface = TypefaceCreator.impl.createFromFontInfo(context, null, fonts, style);
        if (typeface != null) {
            typefaceCache.put(familyName, typeface);
            return new FontLoadResult(typeface);
        }

        return new FontLoadResult(-3);
    }

    public static final class FontLoadResult {
        public final int resultCode;
        public final Typeface typeface;

        public FontLoadResult(int resultCode) {
            this.typeface = null;
            this.resultCode = resultCode;
        }

        public FontLoadResult(Typeface typeface) {
            this.typeface = typeface;
            this.resultCode = 0;
        }
    }
}
