/*
 * Binds UserStatusStore to one shared UserStatusRepositoryImpl created with no arguments.
 */
package app.di6

import org.koin.dsl.module
import app.user.UserStatusRepositoryImpl
import app.user.UserStatusStore

val passengerModule = module {
    single<UserStatusStore> { UserStatusRepositoryImpl() }
}
