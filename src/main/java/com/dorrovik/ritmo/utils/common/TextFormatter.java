package com.dorrovik.ritmo.utils.common;

/**
 * Display side of AppManager.convertPersianDigits: the custom widgets show their text with
 * Persian digits, so each ASCII digit becomes its Persian digit (U+06F0 to U+06F9). Everything
 * else is left as it is.
 */
public class TextFormatter {

    public static String format(String text) {
        StringBuilder formatted = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c >= '0' && c <= '9') {
                formatted.append((char) ('\u06f0' + (c - '0')));
            } else {
                formatted.append(c);
            }
        }
        return formatted.toString();
    }
}
