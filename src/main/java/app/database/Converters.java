package app.database;

import androidx.room.TypeConverter;

import app.model.PhraseType;

import f5.h_2;
import f5.k_2;

import y5.s_2;

import java.util.ArrayList;
import java.util.List;

/**
 * Type converters for Room.
 */
public final class Converters {

    /**
     * The separator must match the one in toStringList exactly, or stored values will no longer
     * read back.
     */
    @TypeConverter
    public final String fromStringList(List<String> list) {
        return list != null ? k_2.M(list, "<<<❖>>>", null, null, 0, null, null, 62) : null;
    }

    /**
     * Maps a stored code to its PhraseType. A null or unknown code falls back to SINGLE_CONTENT
     * and never returns null.
     */
    @TypeConverter
    public final PhraseType toContentType(Integer value) {
        PhraseType result = null;
        for (PhraseType type : PhraseType.values()) {
            if (value != null && type.getCode() == value) {
                result = type;
                break;
            }
        }
        return result != null ? result : PhraseType.SINGLE_CONTENT;
    }

    @TypeConverter
    public final List<String> toStringList(String str) {
        // Both null and "" read back as null, not as an empty list.
        if (str == null || str.length() == 0) return null;
        return s_2.l0(str, new String[]{"<<<❖>>>"}, false, 0, 6);
    }

    @TypeConverter
    public final String fromIntList(List<Integer> list) {
        return list != null ? k_2.M(list, "*", null, null, 0, null, null, 62) : null;
    }

    /**
     * Each piece goes to Integer.parseInt, so a non-numeric piece throws NumberFormatException.
     * The "*" separator must match fromIntList.
     */
    @TypeConverter
    public final List<Integer> toIntList(String str) {
        if (str == null || str.length() == 0) return null;
        List<String> split = s_2.l0(str, new String[]{"*"}, false, 0, 6);
        List<Integer> result = new ArrayList<>(h_2.F(split, 10));
        for (String s : split) {
            result.add(Integer.parseInt(s));
        }
        return result;
    }
}
