package chat.usecase

import android.content.Context

/**
 * Marks a chat room as seen, even if the screen that asked is gone by then.
 */
interface RoomSeenMarker {
    fun execute(context: Context, roomId: String)
}
