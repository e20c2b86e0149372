package androidx.window.layout;

import android.app.Activity;

/**
 * Interface to a window extension that reports window layout changes per {@link Activity}.
 */
public interface g_2 {

    /**
     * Callback notified about changes in the window layout of a specific {@link Activity}.
     */
    interface a_2 {
        /**
         * @param activity the {@link Activity} whose window layout changed.
         * @param newLayout the new layout for the given {@link Activity}.
         */
        void onWindowLayoutChanged(Activity activity, w_2 newLayout);
    }

    /**
     * Registers the callback that is notified about window layout changes.
     * @param callback the callback to notify.
     */
    void setExtensionCallback(
            a_2 callback);

    /**
     * @return {@code true} if the installed extension implements this interface correctly.
     */
    boolean validateExtensionInterface();

    /**
     * Called when a layout change listener is registered for the given activity.
     * @param activity {@link Activity} with the new listener registered.
     */
    void onWindowLayoutChangeListenerAdded(Activity activity);

    /**
     * Called when a layout change listener is unregistered for the given activity.
     * @param activity {@link Activity} with the listener unregistered.
     */
    void onWindowLayoutChangeListenerRemoved(Activity activity);
}
