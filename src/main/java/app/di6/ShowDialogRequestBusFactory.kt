/*
 * Registers one shared ShowDialogRequestBus under its own type, so all callers share one bus.
 */
package app.di6

import org.koin.dsl.module
import taxi.tap30.api.ShowDialogRequestBus

internal val networkModule = module {

    single<ShowDialogRequestBus> { ShowDialogRequestBus() }
}
