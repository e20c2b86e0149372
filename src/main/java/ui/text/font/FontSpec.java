/*
 * Describes a requested font by weight, style and loading strategy, with shared constants for the
 * async load limit.
 */
package ui.text.font;

public interface FontSpec {
    long MaximumAsyncTimeout = 15000L;
    FontSpecDefaults Companion = FontSpecDefaults.Instance;

    int getLoadingStrategy_PKNRLFQ();

    int getStyle___LCdwA();

    FontWeight getWeight();

    interface FontLoadAction {
        Object load(FontSpec spec);
    }

    /**
     * Companion holder that repeats the 15000 limit as a static constant on one shared instance.
     */
    final class FontSpecDefaults {
        public static final long MaximumAsyncTimeout = 15000;
        public static final FontSpecDefaults Instance = new FontSpecDefaults();

        public static void getMaximumAsyncTimeout$ui_text_release$annotations() {}
    }
}
