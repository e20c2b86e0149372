/*
 * Marks a chat room as seen in the background: callers build the input with createData, and doWork
 * reads the room id back and runs the use case.
 */
package taxi.tap30.passenger.feature.ride.chat

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.WorkerParameters
import app.message.ChatRoomId
import chat.usecase.MarkRoomAsSeenUseCase
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class MarkRoomAsSeenWorker(context: Context, val params: WorkerParameters) : CoroutineWorker(context,
    params), KoinComponent {
    private val useCase: MarkRoomAsSeenUseCase by inject()

    companion object {
        // The key written here must match the one doWork reads.
        fun createData(roomId: ChatRoomId): Data = Data.Builder()
            .putString("chatRoomId", roomId.id)
            .build()
    }

    override suspend fun doWork(): Result {
        return try {
            val roomId = params.inputData.getString("chatRoomId") ?: ""
            useCase.execute(ChatRoomId(roomId))
            Result.success()
        } catch (throwable: Throwable) {
            Result.failure()
        }
    }
}
