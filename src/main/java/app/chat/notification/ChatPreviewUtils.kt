/*
 * A preview shows only with preview messages, chat enabled, and unreads.
 */
package app.chat.notification

internal fun ChatPreview.ChatState.shouldShowPreview(): Boolean = hasPreviewMessages && isChatEnabled && hasUnreads
