/*
 * Turns nearby drivers from the repository into car map icons. Only available drivers are kept,
 * and only if their service category has a config in the current app config.
 */
package origin

import app.res.CarMapLocation
import appconfig.AppConfigDataStore
import com.zalrerex.cartographer.LatLng
import taxi.tap30.passenger.domain.entity.toCoordinates
import taxi.tap30.passenger.domain.entity.toLatLng

class OriginCars(
    private val originCarsRepository: OriginCarsRepository,
    private val configDataStore: AppConfigDataStore
) {
    internal suspend fun getCars(lng: LatLng): List<CarMapLocation> {
        return originCarsRepository.getNearCars(lng)
            .filter { it.available && configDataStore.getCurrentAppConfig()?.getServiceConfigForCategory(it.serviceCategoryType) != null }
            .map {
                // The !! relies on the filter above having found a non-null config for this
                // driver's category. A null bearing is drawn as 0.
                val appConfig = configDataStore.getCurrentAppConfig()!!
                val serviceConfigForCategory = appConfig.getServiceConfigForCategory(it.serviceCategoryType)!!
                CarMapLocation(it.location.toCoordinates().toLatLng(), serviceConfigForCategory.mapCarIconUrl, it.location.bearing ?: 0f)
            }
    }
}
