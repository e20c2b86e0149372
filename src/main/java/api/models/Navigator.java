package api.models;

import android.app.Activity;

import androidx.fragment.app.Fragment;

/**
 * Screen navigation keyed by a destination string.
 */
public interface Navigator {
    /**
     * navigates to destination.
     * @param source the source
     * @param destination the destination
     */
    void navigate(final Activity source, final String destination);

    /**
     * navigates to destination.
     * @param source the source fragment
     * @param activity the activity
     * @param destination the destination
     */
    void navigate(final Fragment source, final Activity activity, final String destination);
}
