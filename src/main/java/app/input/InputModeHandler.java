package app.input;

/**
 * Reads and requests the current input mode.
 */
public interface InputModeHandler {

    /**
     * Requests the given input mode and returns whether the request was accepted.
     */
    boolean requestInputMode(int inputMode);

    /**
     * Gets current input mode.
     */
    int getInputMode();
}
