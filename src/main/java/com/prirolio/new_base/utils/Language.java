package com.prirolio.new_base.utils;

import kotlin.collections.MapsKt;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * App-supported languages.
 *
 * code is the language code used as the lookup key; displayName is the
 * human-readable label of the language.
 */
public enum Language {

    /**
     * Lookups go by code. For VN ("vi") and BR ("pt") the code differs from the constant name, so
     * name() cannot be used as the key.
     */
    EN("en", "English"),
    VN("vi", "Vietnamese (Tiếng Việt)"),
    BR("pt", "Portuguese (Português)"),
    ES("es", "Spanish (Español)"),
    HI("hi", "Hindi (हिन्दी)"),
    ID("id", "Indonesia"),
    KO("ko", "Korean"),
    JA("ja", "Japanese (日本語)");

    public final String code;
    public final String displayName;

    Language(String code, String displayName) {
        this.code = code;
        this.displayName = displayName;
    }

    public static final Companion Companion = new Companion();

    public static final class Companion {
        Companion() {}
    }

    /** Lookup map from code -> Language, built once at class-load. */
    public static final Map<String, Language> byCode;

    static {
        Language[] languages = Language.values();
        int capacity = MapsKt.mapCapacity(languages.length);
        // The capacity is never below 16.
        byCode = new LinkedHashMap<String, Language>(capacity < 16 ? 16 : capacity);
        // Codes must stay unique, because a repeated code would silently overwrite the earlier
        // entry. Iteration follows declaration order.
        for (Language l : languages) {
            byCode.put(l.code, l);
        }
    }
}
