/*
 * Keeps the menu screen's state by collecting two use-case flows on the IO dispatcher, one for the
 * menu items and one for a pair of payment flags. Both loads start from init, each in its own
 * coroutine, and every emission replaces only its own field through applyState.
 */
package menu

import dispatcher.CoroutineDispatcherProvider
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import menu.usecase.GetMenuItems
import menu.usecase.GetPaymentSettingInfo
import taxi.tap30.passenger.domain.entity.MenuConfigDto
import viewmodel.base.StatefulViewModel

class MenuViewModel(
    private val getMenuItems: GetMenuItems,
    private val getPaymentSettingInfo: GetPaymentSettingInfo,
    coroutineDispatcherProvider: CoroutineDispatcherProvider
) : StatefulViewModel<MenuViewModel.State>(State(), coroutineDispatcherProvider) {

    /**
     * Each call launches separately, so the two loads run side by side and their updates may
     * arrive in either order.
     */
    init {
        checkBnpl()
        getItems()
    }

    fun checkBnpl() {
        launch {
            withContext(ioDispatcher()) {
                getPaymentSettingInfo.execute()
                    .collect { bnplSettingInfo ->
                        applyState {
                            // copy keeps menuItems, so a settings update never clears items
                            // already loaded.
                            copy(bnplSettingInfo = bnplSettingInfo)
                        }
                    }
            }
        }
    }

    fun getItems() {
        launch {
            withContext(ioDispatcher()) {
                // Failures while loading the menu items are ignored.
                runCatching {
                    getMenuItems.execute()
                        .collect { menuItems ->
                            applyState {
                                // Each emission replaces the whole list rather than appending to
                                // it.
                                copy(menuItems = menuItems)
                            }
                        }
                }
            }
        }
    }

    /**
     * Until the first emission, the screen sees an empty list and false to false.
     */
    data class State(
        val menuItems: List<MenuConfigDto.Item> = emptyList(),
        val bnplSettingInfo: Pair<Boolean, Boolean> = false to false
    )
}
