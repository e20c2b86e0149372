/*
 * Single shared instance exposing a fixed QUIET verification mode through both a static constant
 * and an instance getter.
 */
package app.verification;

public final class VerificationConfig {

    public static final VerificationConfig INSTANCE = new VerificationConfig();

    public static final PushPreferences.VerificationMode verificationMode = PushPreferences.VerificationMode.QUIET;

    public final PushPreferences.VerificationMode getVerificationMode() {
        return verificationMode;
    }
}
