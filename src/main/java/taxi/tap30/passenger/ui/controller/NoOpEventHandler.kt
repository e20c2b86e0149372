/*
 * Singleton callback that accepts a ShareRideViewModel event and deliberately does nothing with
 * it.
 */
package taxi.tap30.passenger.ui.controller

import kotlin.jvm.internal.Lambda
import app.di2.ShareRideViewModel

object NoOpEventHandler : Lambda<Unit>(1), (ShareRideViewModel.Event) -> Unit {
    override fun invoke(request: ShareRideViewModel.Event): Unit = Unit
}
