/*
 * Formats epoch-millisecond timestamps as year/month/day hour:minute:second text, using the
 * default locale and time zone.
 */
package app.mapper;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class TimestampFormatter {

    public static final TimestampFormatter INSTANCE = new TimestampFormatter();

    private TimestampFormatter() {
    }

    public final String convertFromTimestampToText(long timestamp) {
        Date date = new Date(timestamp);

        // A new formatter is built on each call, so no SimpleDateFormat is shared between callers.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.getDefault());
        return formatter.format(date);
    }
}
