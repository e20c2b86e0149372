package app.velbetix.viewmodel

import app.message.Message2
import chat.usecase.MarkMessagesAsSeenUseCase
import chat.usecase.PostChatMessageUseCase
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import resource.Failure
import resource.Success
import taxi.tapsi.chat.domain.remote.NewChatMessageDto

class VelbeTixViewModel(
    private val messageFetcher: PostChatMessageUseCase,
    private val beforeMessageFetcher: LoadBeforeMessagesUseCase,
    private val seenUseCase: MarkMessagesAsSeenUseCase,
) : ViewModelBase<VelbeTixViewModel.State>(true) {


    private fun reachedBeginningOfMessages(messageId: String) {
        launch {
            withContext(ioDispatcher()) {
                runCatching {
                    beforeMessageFetcher.execute(roomId, messageId)
                }
            }
                .onSuccess { messages -> applyState { HasPreviousUpdate(messages) } }
                .onFailure { it.printStackTrace() }
            // Runs after both success and failure, because runCatching turns any exception into a
            // Result, so another beginning-reached call can start a new load.
            isLoadingBeginning = false
        }
    }

    private fun seenMessages(messages: List<Message2>) {
        launch {
            withContext(ioDispatcher()) {
                // The Result is discarded, so a failed seen update is neither logged nor retried.
                runCatching { seenUseCase.execute(roomId, messages) }
            }
        }

    }

    private fun sendMessage(dto: NewChatMessageDto) {
        launch {
            // runCatching sits inside the IO context so the exception comes back as a Result, and
            // the handlers below run in the launching coroutine.
            withContext(ioDispatcher()) { kotlin.runCatching { messageFetcher.execute(roomId, dto) } }
                .onSuccess { withContext(uiDispatcher()) { postingMessage.value = Success(it) } }
                .onFailure {
                    it.printStackTrace()
                    postingMessage.value = Failure(it, it.message)
                }
        }
    }

}
