/*
 * Binds AccountManager2 to one shared PassengerAccount built from the Context and AccountManager
 * that Koin resolves, so lookups must ask for AccountManager2.
 */
package app.di6

import account.PassengerAccount
import app.account.AccountManager2
import org.koin.dsl.module

val AuthModule = module {
    single<AccountManager2> {
        PassengerAccount(
            context = get(),
            accountManager = get()
        )
    }
}
