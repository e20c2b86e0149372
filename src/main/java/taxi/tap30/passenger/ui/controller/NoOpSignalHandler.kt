/*
 * Singleton callback that accepts a ShowUpViewModel state and deliberately does nothing with it.
 */
package taxi.tap30.passenger.ui.controller

import kotlin.jvm.internal.Lambda
import s20.ShowUpViewModel

object NoOpSignalHandler : Lambda<Unit>(1), (ShowUpViewModel.State) -> Unit {
    override fun invoke(request: ShowUpViewModel.State): Unit = Unit
}
