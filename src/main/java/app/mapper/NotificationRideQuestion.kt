/*
 * Holds a ride question's title with its positive and negative texts.
 */
package app.mapper

data class NotificationRideQuestion(val title: String, val positive: String, val negative: String)
