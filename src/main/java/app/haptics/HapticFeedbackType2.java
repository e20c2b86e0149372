/*
 * Singleton holding two haptic feedback type codes, long press and text handle move, computed once
 * at class load from the raw values 0 and 9.
 */
package app.haptics;

import app.haptics.b_2;

public final class HapticFeedbackType2 {
    public static final HapticFeedbackType2 INSTANCE = new HapticFeedbackType2();
    public static final int longPress = b_2.constructor_impl(0);
    public static final int textHandleMove = b_2.constructor_impl(9);

    public final int getLongPress_5zf0vsI() {
        return longPress;
    }

    public final int getTextHandleMove_5zf0vsI() {
        return textHandleMove;
    }
}
