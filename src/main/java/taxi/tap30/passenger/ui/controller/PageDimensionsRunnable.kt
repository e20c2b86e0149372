/*
 * Runnable that passes the status message container's current height and a fixed extra height to
 * the map presenter.
 */
package taxi.tap30.passenger.ui.controller

import android.view.View

internal class PageDimensionsRunnable(
  private val view: View,
  private val controller: GallaRoController,
  private val extraHeight: Int
) : Runnable {
  override fun run() {
    // The height is read when run. Before layout, View height is 0.
    controller.mapPresenter.setPageDimensions(controller.statusMessageContainer.height,
        extraHeight)
  }
}
