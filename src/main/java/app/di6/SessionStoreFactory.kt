/*
 * Binds SessionStore to one shared UserSession created with no arguments.
 */
package app.di6

import org.koin.dsl.module
import analytics5.SessionStore
import session.UserSession

val UserModule = module {

    single<SessionStore> { UserSession() }
}
