/*
 * Binds ApiClient to one shared CallCenterNumberStore created with no arguments.
 */
package app.di6

import app.callcenter.ApiClient
import org.koin.dsl.module
import app.data.store.CallCenterNumberStore

val remoteModule = module {

    single<ApiClient> {
        CallCenterNumberStore()
    }
}
