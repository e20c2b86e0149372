package app.navigation;

import taxi.tap30.core.usecase.EntryPoint;

/**
 * Tells where the app starts: sign-in, or the splash for a known user.
 */
public interface NextStepProvider {
    EntryPoint getNextStep();
}
