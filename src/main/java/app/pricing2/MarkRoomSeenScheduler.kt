package app.pricing2

import android.content.Context
import app.message.ChatRoomId
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import chat.usecase.RoomSeenMarker as ActionExecutor
import taxi.tap30.passenger.feature.ride.chat.MarkRoomAsSeenWorker

/**
 * Marks a chat room as seen through WorkManager, so the request is queued and can still run after
 * the caller's screen or process is gone.
 */
class MarkRoomSeenScheduler : ActionExecutor {
    override fun execute(context: Context, roomId: String) {
        val rateChatRoomRequest = OneTimeWorkRequest.Builder(MarkRoomAsSeenWorker::class.java)
            .setInputData(MarkRoomAsSeenWorker.createData(ChatRoomId(roomId))).build()
        WorkManager.getInstance(context).enqueue(rateChatRoomRequest)
    }
}
