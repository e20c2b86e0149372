/*
 * Message content is either text or an image, and both can carry an optional link.
 */
package app.message

sealed class MessageContent {

    data class TextContent(
        val content: String,
        val link: String? = null,
    ) : MessageContent()

    data class ImageContent(
        val url: String,
        val link: String?,
    ) : MessageContent()
}
