package app.feature;

import android.app.Activity;
import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

import okhttp3.OkHttpClient;

/**
 * A feature that can be switched on or off and hooked into the app.
 */
public interface FeatureToggleHost {

    /**
     * Enables or disables this feature.
     *
     * @param context {@link Context}.
     * @param enable  whether this feature should be enabled.
     */
    void toggle(final Context context, boolean enable);

    /**
     * @return true if it is enabled.
     */
    boolean isEnable();

    /**
     * Starts the feature.
     *
     * @param context {@link Context}.
     */
    void start(Context context);

    /**
     * Attaches this feature to the given activity.
     *
     * @param activity the activity to attach to.
     */
    void addToActivity(final AppCompatActivity activity);

    /**
     * Shows this feature in the given activity.
     *
     * @param activity the activity to show it in.
     */
    void show(final Activity activity);

    /**
     * Shows this feature's notification.
     *
     * @param context {@link Context}.
     */
    void showNotification(final Context context);


    /**
     * Adds this feature's parts to the given HTTP client builder.
     *
     * @param builder the builder to extend.
     * @return the builder to use.
     */
    OkHttpClient.Builder addToOKHttpBuilder(final OkHttpClient.Builder builder);
}
