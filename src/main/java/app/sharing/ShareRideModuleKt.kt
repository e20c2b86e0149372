/*
 * Declares a Koin module that wires the share-ride reminder classes, with each constructor
 * argument resolved from the graph by get().
 */
package app.sharing

import app.data.reminder.DbChangesProvider
import app.data.reminder.ShareRideReminderRepository
import app.di2.ShareRideViewModel
import app.passenger.data.InMemoryShareRideReminderRepository
import app.remote.ShareRideReminderService
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module
import reminders.DbChangesProviderImpl
import reminders.ReminderRepositoryImpl
import addreminder.AddShareRideReminderUseCase
import ride.ShareRideFetcher

fun shareRideModule(): Module = module {
    factory { AddShareRideReminderUseCase(get()) }
    factory<ShareRideReminderRepository> { ReminderRepositoryImpl(get()) }
    factory<DbChangesProvider> { DbChangesProviderImpl(get()) }
    factory { ShareRideFetcher(get()) }
    // Declared as single, so all lookups of ShareRideReminderService share one in-memory instance,
    // while the factories above build a new object per lookup.
    single<ShareRideReminderService> { InMemoryShareRideReminderRepository(get()) }
    viewModel { ShareRideViewModel(get(), get(), get()) }
    viewModel {
        // The resources come from the Android context that Koin was started with.
        ShareRideListViewModel(get(), get(), get(), get(), androidContext().resources, get())
    }
}
