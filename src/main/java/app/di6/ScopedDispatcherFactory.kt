/*
 * Unlike single, factory builds a new UserIdProvider on every lookup, and each one resolves
 * userDataStore again.
 */
package app.di6

import org.koin.dsl.module
import app.security.checks.UserIdProvider

internal val userAuthModule = module {

    factory<UserIdProvider> { UserIdProvider(userDataStore = get()) }
}
