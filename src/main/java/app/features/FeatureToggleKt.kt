package app.features

/**
 * Reports a feature as on only when every given toggle is enabled. With no toggles it returns
 * true, so withFeature then runs its action.
 */
fun isFeatureEnabled(vararg featureToggle: FeatureToggle): Boolean {
    var isEnabled = true
    for (toggle in featureToggle) {
        if (!toggle.enabled) {
            isEnabled = false
            break
        }
    }
    return isEnabled
}

inline fun withFeature(vararg featureToggle: FeatureToggle, action: () -> Unit) {
    if (isFeatureEnabled(*featureToggle)) action()
}
