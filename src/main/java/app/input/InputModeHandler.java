package app.input;

/**
 * Reads and requests the current input mode.
 */
public interface InputModeHandler {

    /**
     * Requests the given input mode and returns whether the request was accepted.
     */
    boolean requestInputMode_iuPiT84(int inputMode);

    /**
     * Gets current input mode.
     */
    int getInputMode_aOaMEAU();
}
