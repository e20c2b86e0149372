package app.navigation;

import taxi.tap30.core.usecase.EntryPoint;

/**
 * Where the app starts for the current user: the splash for a signed-in user with a profile,
 * sign-in otherwise.
 */
public interface NextStepProvider {
    EntryPoint getNextStep();
}
