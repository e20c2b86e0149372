/*
 * Carries chat messaging settings, which default to disabled with a maxMessageLength of 512.
 */
package app.message

data class ChatMessagingConfig(
    val enabled: Boolean = false,
    val maxMessageLength: Int = 512
)
