// Stand-in for MagicCamera's string utility (com.seu.magicfilter, shrunk name utils.c): the empty-text check.
package com.seu.magicfilter.utils;

public class c {
    /** isEmpty: null or no characters. */
    public static boolean a(String text) {
        return text == null || text.isEmpty();
    }
}
