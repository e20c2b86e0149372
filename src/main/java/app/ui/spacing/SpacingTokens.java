package app.ui.spacing;

/**
 * Shared spacing values held as statics, so every caller reads the same three numbers. INSTANCE
 * gives a single object for code that wants to reach them through an instance.
 */
public final class SpacingTokens {
    public static final SpacingTokens INSTANCE = new SpacingTokens();
    /**
     * Computed once when the class is first loaded. Changing 2 here changes every caller of
     * getDefault.
     */
    public static final float defaultSpacing = 2f;
    /**
     * Each value is a Dp held as its float, so all three are produced the same way.
     */
    public static final float zeroSpacing = 0f;
    /**
     * Built from 4, twice the 2 given to defaultSpacing.
     */
    public static final float mediumSpacing = 4f;

    /**
     * These getters return the static fields unchanged. Callers using either the getter or the
     * field see the same value.
     */
    public final float getDefault() {
        return defaultSpacing;
    }

    public final float getMedium() {
        return mediumSpacing;
    }

    public final float getZero() {
        return zeroSpacing;
    }
}
