package app.navigation

import android.os.Bundle

/** Where the home screen's ride-request graph starts, and with which arguments. */
interface FeatureToggleBase {
    fun startDestinationBundle(): Bundle?

    fun startDestination(): Int
}
