package monitoring

import android.app.Application
import io.embrace.android.embracesdk.Embrace

/**
 * Launches Embrace service
 */
object EmbraceLauncher {


    /**
     * Starts the SDK before the user identifier is set, which may be null.
     */
    fun onCreate(application: Application, userIdentifier: String?) {
        Embrace.getInstance().apply {
            start(application)
            setUserIdentifier(userIdentifier)
        }
    }

    /**
     * Should be called when main activity fully rendered!
     */
    fun onMainActivityRendered() {
        // Marks the end of the app-startup moment measured since start.
        Embrace.getInstance().endAppStartup()
    }
}
