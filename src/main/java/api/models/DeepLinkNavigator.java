/*
 * Declares navigation from an activity to a deep-link destination.
 */
package api.models;

import android.app.Activity;

import deeplink.Destination;

public interface DeepLinkNavigator {
    void navigate(final Activity activity, final Destination deepLinkDestination);
}
