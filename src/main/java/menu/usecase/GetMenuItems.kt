/*
 * Maps each app config from the config service to the menu items it configures.
 */
package menu.usecase

import app.remote.AppConfigService
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.consumeAsFlow
import kotlinx.coroutines.flow.map
import taxi.tap30.passenger.domain.entity.MenuConfigDto

class GetMenuItems(private val appRepository: AppConfigService) {
    fun execute(): Flow<List<MenuConfigDto.Item>> {
        return appRepository
            .appConfigData()
            .consumeAsFlow()
            .map { it.menuConfig.items }
    }
}
