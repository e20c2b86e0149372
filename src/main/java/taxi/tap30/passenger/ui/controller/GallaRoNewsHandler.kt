package taxi.tap30.passenger.ui.controller

import app.passenger.ui.feature.ride.news.GallaRoNewsAdapter
import taxi.tap30.passenger.domain.entity.GallaRoNews

/**
 * A class responsible for updating in ride news items with the given list.
 */
class GallaRoNewsHandler(
  val controller: GallaRoController,
  val adapter: GallaRoNewsAdapter
) : (List<GallaRoNews>) -> Unit {

  /**
   * The adapter is captured at construction, so every list goes to that same adapter.
   */
  override fun invoke(newsList: List<GallaRoNews>) {
    controller.setNewsItems(adapter, newsList)
  }
}
