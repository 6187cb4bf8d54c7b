/*
 * Converts values between Room columns and model types: string lists and integer lists are joined
 * into one string with a fixed separator and split back, and PhraseType is stored as its integer
 * code. An empty list is written as an empty string, which reads back as null.
 */
package app.database;

import androidx.room.TypeConverter;

import app.model.PhraseType;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.List;

/**
 * Type converters for Room.
 */
public final class Converters {

    /**
     * The separator must match the one in jsonToContents exactly, or stored values will no longer
     * read back.
     */
    @TypeConverter
    public final String contentsToJson(List<String> list) {
        // A limit of -1 means no truncation, so the "..." marker never appears; ["a", "b"] is
        // stored as "a" and "b" joined by the separator.
        return list != null ? CollectionsKt.joinToString(list, "<<<❖>>>", "", "", -1, "...", null) : null;
    }

    @TypeConverter
    public final PhraseType toPhraseType(Integer value) {
        PhraseType result = null;
        for (PhraseType type : PhraseType.values()) {
            if (value != null && type.getCode() == value) {
                result = type;
                break;
            }
        }
        // A null value, or a code that no PhraseType has, falls back to SINGLE_CONTENT rather than
        // null.
        return result != null ? result : PhraseType.SINGLE_CONTENT;
    }

    @TypeConverter
    public final int fromPhraseType(PhraseType type) {
        return type.getCode();
    }

    @TypeConverter
    public final List<String> jsonToContents(String str) {
        if (str == null || str.length() == 0) return null;
        return StringsKt.split(str, new String[]{"<<<❖>>>"}, false, 0);
    }

    @TypeConverter
    public final String markerKeysToJson(List<Integer> list) {
        return list != null ? CollectionsKt.joinToString(list, "*", "", "", -1, "...", null) : null;
    }

    /**
     * Each piece goes to Integer.parseInt, so a non-numeric piece throws NumberFormatException.
     * The "*" separator must match markerKeysToJson.
     */
    @TypeConverter
    public final List<Integer> jsonToMarkerKeys(String str) {
        if (str == null || str.length() == 0) return null;
        List<String> split = StringsKt.split(str, new String[]{"*"}, false, 0);
        List<Integer> result = new ArrayList<>(split.size());
        for (String s : split) {
            // For example "3*7" yields [3, 7].
            result.add(Integer.parseInt(s));
        }
        return result;
    }
}
