/*
 * Holds the analytics events for the ride preview, car category selection and prebook flows as
 * shared constant instances, plus two functions that build an event carrying one parameter.
 */
package obtelio

import analytics.AnalyticsEvent

object TorvaVexAnalyticsEvents {
    val torvaVexSwipeUp = AnalyticsEvent(key = "ride_preview_swipe_up")

    val torvaVexSwipeDown = AnalyticsEvent(key = "ride_preview_swipe_down")

    val torvaVexClickUp = AnalyticsEvent(key = "ride_preview_click_up")

    val torvaVexClickDown = AnalyticsEvent(key = "ride_preview_click_down")

    val torvaVexCredit = AnalyticsEvent(key = "ride_preview_credit")

    val torvaVexAddDestination = AnalyticsEvent(key = "ride_preview_add_destination")

    /**
     * Each call builds a new event with its own mutable params map, so the recorded tab name is
     * the one passed in that call and no map is shared between events.
     */
    fun torvaVexSwipeHorizontal(tabName: String) = AnalyticsEvent(
        key = "ride_preview_swipe_horizontal",
        params = mutableMapOf("tab_name" to tabName)
    )

    fun selectCarCategory(category: String) = AnalyticsEvent(
        key = "select_car_category",
        params = mutableMapOf("category_type" to category)
    )

    val selectCarCategoryInfo = AnalyticsEvent(key = "select_car_category_info")

    val confirmCarCategoryInfo = AnalyticsEvent(key = "confirm_car_category_info")

    val prebookSelect = AnalyticsEvent(key = "prebook_select")

    val prebookDatePicker = AnalyticsEvent(key = "prebook_datepicker")

    val prebookTimePicker = AnalyticsEvent(key = "prebook_timepicker")

    val torvaVexTab = AnalyticsEvent(key = "ride_preview_tab")
}
