/*
 * Tracing begin and end calls whose bodies are all empty, so calling them does nothing and format
 * arguments are never formatted.
 */
package app.trace;

public final class TraceSection {
    public static void beginSection(String sectionName) {

    }

    public static void beginSectionFormat(String format, Object arg) {
    }

    public static void beginSectionFormat(String format, Object arg1, Object arg2) {
    }

    public static void beginSectionFormat(String format, Object arg1, Object arg2, Object arg3) {
    }

    public static void endSection() {
    }

}
