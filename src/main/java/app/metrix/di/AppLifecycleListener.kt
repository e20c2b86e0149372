/*
 * Asks the config manager to check its config status whenever a resumed activity differs from the
 * one recorded last.
 */
package app.metrix.di

import app.lifecycle.Lifecycle
import app.metrix.SdkConfigManager
import app.rx.justDo

class AppLifecycleListener(
    private val lifecycle: Lifecycle,
    private val serverConfig: SdkConfigManager,
) {

    private var activityNames = mutableListOf<String>()

    init {
        // Emptiness is tested first because last() throws on an empty list; resumes A, A, B add A
        // and B and check twice.
        activityResumes().filter {
            activityNames.isEmpty() || !isLastActivity(activityName = it)
        }.justDo {
            activityNames.add(it)
            serverConfig.checkConfigStatus()
        }
    }

    fun activityResumes() = lifecycle.onActivityResumed()

    fun isLastActivity(activityName: String) = activityNames.last() == activityName
}
