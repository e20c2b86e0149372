package obtelio

import analytics.log
import obtelio.TorvaVexAnalyticsEvents as TorvaVexEvents

class TorvaVexTabTracker {

  private var tabJustSelected = false

  fun sendEvent(tabName: String) {
    if (tabJustSelected) {
      log(TorvaVexEvents.torvaVexTab)
    } else {
      log(TorvaVexEvents.torvaVexSwipeHorizontal(tabName = tabName))
    }
    // Reset after every event so only the next page change counts as a tap.
    tabJustSelected = false
  }

  fun tabSelected() {
    tabJustSelected = true
  }

}
