/*
 * Starts a tooltip tutorial on the given builder and passes that same builder into the configurer,
 * so it can attach the dismissal callback there.
 */
package taxi.tap30.passenger.ui.controller

import taxi.tap30.api.Hint
import app.tutorial.TutorialBuilder

internal class TutorialHintHandler(
    private val tutorial: Hint.Tutorial,
    private val screen: GallaRoScreen
) : (TutorialBuilder) -> Unit {
    override fun invoke(it: TutorialBuilder) {
        it.tutorial(
            TutorialConfigurer(
                it,
                this.tutorial,
                this.screen
            )
        )
    }
}
