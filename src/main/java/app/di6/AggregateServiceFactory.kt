/*
 * Provides one shared SubmitTipUseCase, filling its three constructor arguments from Koin by type.
 */
package app.di6

import org.koin.dsl.module
import app.pricing2.SubmitTipUseCase

internal val pricePresentationModule = module {
    single { SubmitTipUseCase(get(), get(), get()) }
}
