/*
 * Logs a tab event when the page change follows tabSelected, and a swipe event otherwise; the flag
 * clears after every event.
 */
package obtelio

import analytics.log

class TorvaVexTabTracker {

  private var tabJustSelected = false

  fun sendEvent(tabName: String) {
    if (tabJustSelected) {
      log(TorvaVexAnalyticsEvents.torvaVexTab)
    } else {
      log(TorvaVexAnalyticsEvents.torvaVexSwipeHorizontal(tabName = tabName))
    }
    tabJustSelected = false
  }

  fun tabSelected() {
    tabJustSelected = true
  }

}
