/*
 * copy() shares the mutable priceInfos ArrayList, because data-class copies are shallow.
 */
package taxi.tap30.passenger.domain.entity

import java.util.ArrayList

data class ServiceCategoryInfo(val priceInfos: ArrayList<PriceInfo>, val serviceCategoryType: String, val numberOfCars: Int, val suggestedPickup: SuggestedPickup?)
