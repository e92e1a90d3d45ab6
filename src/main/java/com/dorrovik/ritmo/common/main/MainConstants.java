package com.dorrovik.ritmo.common.main;

public class MainConstants {

    public static final class Placeholders {

        /**
         * Not final, so other code can assign these at runtime.
         */
        public static String placeholderOne = "to_be_defined_in_runtime";
        public static String placeholderTwo = "to_be_defined_in_runtime";

    }

    /**
     * Returns url unchanged unless the system property ritmo.server (host:port) is set; then its
     * scheme and authority become http://setting (ws://setting for a ws/wss url), the path is kept.
     */
    public static String host(String url) {
        String setting = System.getProperty("ritmo.server");
        if (setting == null || setting.isEmpty()) return url;
        int start = url.indexOf("://");
        int path = url.indexOf('/', start < 0 ? 0 : start + 3);
        return (url.startsWith("ws") ? "ws://" : "http://") + setting + (path < 0 ? "" : url.substring(path));
    }

}
