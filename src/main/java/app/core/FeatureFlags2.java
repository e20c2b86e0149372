/*
 * Declares four boolean queries: a general one and one each for the SDK, the app and the user.
 */
package app.core;

public interface FeatureFlags2 {
   boolean isEnabled();

   boolean isEnabledForSdk();

   boolean isEnabledForApp();

   boolean isEnabledForUser();
}
