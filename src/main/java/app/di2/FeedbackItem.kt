/*
 * Models one selectable answer shown either as text, which may carry a RatingReasonQuestion, or as
 * a badge with an icon.
 */
package app.di2

import taxi.tap30.passenger.domain.entity.RatingReasonQuestion

sealed class FeedbackItem(open val key: String) {
    data class TextItem(
        val text: String,
        override val key: String,
        val param: RatingReasonQuestion?
    ) : FeedbackItem(key)

    data class BadgeItem(val text: String, override val key: String, val icon: String) :
        FeedbackItem(key)
}
