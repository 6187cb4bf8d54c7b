/*
 * Builds one string by appending messageOne, second, messageTwo and third in that order.
 */
package com.prirolio.new_base.utils;

public final class StringFormatter {

    public static String format(final int first, final String messageOne, final int second, final String messageTwo, final int third) {
        return new StringBuilder(first).append(messageOne).append(second).append(messageTwo).append(third).toString();
    }
}
