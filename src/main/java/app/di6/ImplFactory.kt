/*
 * Binds RideRemoteSource to one shared ReceiptStore, so lookups must ask for RideRemoteSource.
 */
package app.di6

import org.koin.dsl.module
import app.riderequest.RideRemoteSource
import app.data.store.ReceiptStore

val gModule = module {

    single<RideRemoteSource> { ReceiptStore() }
}
