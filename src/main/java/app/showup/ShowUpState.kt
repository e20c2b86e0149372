/*
 * Maps a feedback record to the content to show: dismissed feedback, or a null or Unknown type,
 * yields NoContent.
 */
package app.showup

fun ShowUpFeedback.asShowUpState(): ShowUpContent = when {
    isDismissed -> ShowUpContent.NoContent
    else -> {
        when (type) {
            null,
            ShowUpType.Unknown -> ShowUpContent.NoContent

            ShowUpType.LongTerm -> ShowUpContent.LongTermContent(title, description, imageUrl)
            // Short-term content carries no description.
            ShowUpType.ShortTerm -> ShowUpContent.ShortTermContent(title, imageUrl)
        }
    }
}
