/*
 * Describes a rating question whose answers are either badges or text items, sharing text, rate,
 * reason-count limits and a comment-box flag.
 */
package app.di2

/**
 * Each subclass overrides every constructor property, so the data-class equality, copy and
 * toString cover these shared fields.
 */
sealed class RatingQuestion2(
    open val text: String,
    open val rate: Int,
    open val minimumRequiredReasons: Int,
    open val maximumRequiredReasons: Int,
    open val showCommentBox: Boolean
) {
    /**
     * The answers list type ties each variant to one FeedbackItem kind, so one question never
     * mixes badge and text answers.
     */
    data class BadgeQuestion(
        val answers: List<FeedbackItem.BadgeItem>,
        override val text: String,
        override val rate: Int,
        override val minimumRequiredReasons: Int,
        override val maximumRequiredReasons: Int,
        override val showCommentBox: Boolean
    ) : RatingQuestion2(
        text,
        rate,
        minimumRequiredReasons,
        maximumRequiredReasons,
        showCommentBox
    )

    data class TextQuestion(
        val answers: List<FeedbackItem.TextItem>,
        override val text: String,
        override val rate: Int,
        override val minimumRequiredReasons: Int,
        override val maximumRequiredReasons: Int,
        override val showCommentBox: Boolean
    ) : RatingQuestion2(
        text,
        rate,
        minimumRequiredReasons,
        maximumRequiredReasons,
        showCommentBox
    )
}
