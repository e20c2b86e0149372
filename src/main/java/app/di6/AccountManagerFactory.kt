/*
 * Registers one shared Android AccountManager, obtained for the Context that Koin resolves.
 */
package app.di6

import android.accounts.AccountManager
import org.koin.dsl.module

val systemServices = module {
    single<AccountManager> { AccountManager.get(get()) }
}
