package androidx.window.layout;

import android.app.Activity;

import java.util.concurrent.Executor;

/**
 * Adds and removes callbacks triggered when the window layout of an
 * {@link android.app.Activity} is updated.
 */
public interface p_2 {

    /**
     * Adds a listener interested in receiving layout updates.
     * @param activity the activity whose layout is tracked.
     * @param executor a thread executor to post the events on
     * @param callback a listener for new layout info.
     */
    void registerLayoutChangeCallback(Activity activity, Executor executor,
            androidx.core.util.Consumer<w_2> callback);


    /**
     * Removes a listener no longer interested in receiving updates.
     * @param listener a previously registered listener to remove.
     */
    void unregisterLayoutChangeCallback(androidx.core.util.Consumer<w_2> listener);

}
