/*
 * A display transformation for text views that swaps each '-' and '/' for a replacement character
 * while the stored text stays unchanged. ReplacementTransformationMethod maps each char in
 * getOriginal to the char at the same index in getReplacement, so the two arrays must stay aligned
 * and of equal length.
 */
package app.ui.span;

import android.text.method.ReplacementTransformationMethod;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class SlashDashTransformationMethod extends ReplacementTransformationMethod {

    public static final char[] originals;
    public static final char[] replacements;
    public static SlashDashTransformationMethod instance;
    public static final SlashDashTransformationMethod.Companion companion = new SlashDashTransformationMethod.Companion((DefaultConstructorMarker) null);

    /**
     * The marker argument is ignored; getInstance passes null.
     */
    public SlashDashTransformationMethod(DefaultConstructorMarker marker) {
    }

    /**
     * Creates the shared instance on the first call and returns that same instance afterwards.
     */
    public static SlashDashTransformationMethod getInstance() {
        if (instance == null) {
            instance = new SlashDashTransformationMethod(null);
        }
        return instance;
    }

    @Override
    public char[] getOriginal() {
        return originals;
    }

    @Override
    public char[] getReplacement() {
        return replacements;
    }

    // '-' becomes a non-breaking hyphen, '/' becomes a division slash
    static {
        // Each pair holds the original at index 0 and its replacement at index 1. The pairs are
        // split into the two parallel arrays in the same order.
        char[] dashes = new char[]{'-', 8209};
        char[] slashes = new char[]{'/', 8725};
        originals = new char[]{dashes[0], slashes[0]};
        replacements = new char[]{dashes[1], slashes[1]};
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }
    }
}
