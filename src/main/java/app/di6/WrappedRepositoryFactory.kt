/*
 * Registers one shared SetCreditDataUseCase that receives the CreditDataStore resolved from Koin.
 */
package app.di6

import app.credit2.SetCreditDataUseCase
import org.koin.dsl.module

val serviceModule = module {
    single { SetCreditDataUseCase(creditDataStore = get()) }
}
