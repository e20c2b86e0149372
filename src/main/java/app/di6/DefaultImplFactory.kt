/*
 * Binds CreditDataStore to one shared PaymentStore created with no arguments.
 */
package app.di6

import app.credit2.CreditDataStore
import org.koin.dsl.module
import app.data.store.PaymentStore

val remoteSourceModule = module {

    single<CreditDataStore> { PaymentStore() }
}
