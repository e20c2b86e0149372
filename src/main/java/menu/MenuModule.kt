package menu

import app.menu.MenuRepository
import app.menu2.MenuOptionalUpdateUseCase
import app.menu.RemoteMenuRepository
import menu.usecase.CheckBNPLReminder
import menu.usecase.GetMenuItems
import menu.usecase.GetMenuNotificationsUseCase
import menu.usecase.GetPaymentSettingInfo
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module
import notification.MenuNotificationStore
import notification.NotificationDataStore
import retrofit2.Retrofit

/**
 * The side menu: its items (with those the server adds), the badges on them, the wallet and
 * pay-later reminders shown in it.
 */
fun menuModule(): Module = module {
    single<MenuApi> { get<Retrofit>().create(MenuApi::class.java) }
    single<MenuRepository> { RemoteMenuRepository(get()) }
    // One store of the menu's badges, which the menu, the home and the support entry all read.
    single<NotificationDataStore> { MenuNotificationStore() }
    factory { GetMenuItems(get()) }
    factory { GetPaymentSettingInfo(get()) }
    factory { GetMenuNotificationsUseCase(get(), get()) }
    factory { CheckBNPLReminder(get()) }
    factory { MenuOptionalUpdateUseCase(get()) }
    viewModel { MenuViewModel(get(), get(), get()) }
    viewModel { NotificationViewModel(get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get()) }
}
