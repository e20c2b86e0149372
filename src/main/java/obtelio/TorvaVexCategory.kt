/*
 * Groups a list of services under one category key and title.
 */
package obtelio

import taxi.tap30.passenger.feature.home.newridepreview.TorvaVexCategoryKey

data class TorvaVexCategory(
    val key:TorvaVexCategoryKey,
    val title:String,
    val services: List<TorvaVexService>
)
