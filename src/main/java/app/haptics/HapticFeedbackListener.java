/*
 * Callback that receives an int haptic feedback type code to perform.
 */
package app.haptics;

public interface HapticFeedbackListener {
    void performHapticFeedback(int hapticFeedbackType);
}
