package app.velbetix.viewmodel

import android.content.Context
import androidx.lifecycle.MutableLiveData
import app.message.ChatMessagingConfig
import app.message.Message2
import app.message.MessageId
import app.message.ChatRoomId
import app.message.SuggestedReply
import architecture.StatefulViewModelBase
import chat.usecase.ClearChatMessagesUseCase
import chat.usecase.GetChatConfigUseCase
import chat.usecase.GetChatMessages
import chat.usecase.GetPreviewMessagesUseCase
import chat.usecase.GetVelbeTixSuggestedReplies
import chat.usecase.GetUnreadMessagesUseCase
import chat.usecase.MarkMessagesAsSeenUseCase
import chat.usecase.MarkRoomAsSeenUseCase
import chat.usecase.PostChatMessageUseCase
import chat.usecase.ActionExecutor
import loadable.Loaded
import loadable.NotLoaded
import dispatcher.CoroutineDispatcherProvider
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import resource.Failure
import resource.Idle
import loadable.Loadable
import resource.Loading
import resource.Resource
import resource.Success
import taxi.tapsi.chat.domain.remote.NewChatMessageDto
import java.util.UUID

class VelbeTixViewModel(
  private val roomId: ChatRoomId,
  private val chatRepository: GetChatMessages,
  private val chatMapper: GetChatConfigUseCase,
  private val seenUseCase: MarkMessagesAsSeenUseCase,
  private val messageFetcher: PostChatMessageUseCase,
  private val unreadUseCase: GetVelbeTixSuggestedReplies,
  private val configUseCase: GetUnreadMessagesUseCase,
  private val quickReplyUseCase: GetPreviewMessagesUseCase,
  private val timer: ClearChatMessagesUseCase,
  private val notifier: MarkRoomAsSeenUseCase,
  private val cleaner: ActionExecutor,
  dispatcherProvider: CoroutineDispatcherProvider,
) : StatefulViewModelBase<VelbeTixViewModel.State>(State(), dispatcherProvider) {

  private var autoSeen = false
  private val postingMessage = MutableLiveData<Resource<Message2>>(Idle)

  val postingMessageLiveData: MutableLiveData<Resource<Message2>> = postingMessage

  init {
    loadMessages()
    loadMessagesAround(loadMore = true)
    loadInitialMessages()
    loadUnreadCount()
    loadLastUnread()
    loadPreviewMessages()
    loadConfig()
  }

  /**
   * isLoadingEnd keeps one load at a time. Later calls are dropped rather than queued, so a scroll
   * event that arrives mid-load does nothing.
   */
  private fun loadMessagesAround(messageId: MessageId? = null, loadMore: Boolean = false) {
    if (isLoadingEnd) {
      return
    }
    isLoadingEnd = true
    launch {
      chatMapper.execute().collectLatest { chatConfig: ChatMessagingConfig ->
        if (!chatConfig.enabled) {
          applyState { copy(hasPreviousPage = false, hasNextPage = false) }
          isLoadingEnd = false
          return@collectLatest
        }
        runCatching {
          chatRepository.getMessages(roomId, messageId)
        }.fold(
          onSuccess = {
            applyState { copy(hasPreviousPage = it.hasPrevious) }
            isLoadingEnd = false
            if (loadMore && it.hasNext) {
              // Only the first call passes loadMore = true, so the chained call below fetches one
              // more page around the newest message of this page and then stops.
              it.messages.lastOrNull()?.id?.run {
                loadMessagesAround(this, false)
              }
            }
          },
          onFailure = {
            it.printStackTrace()
          }
        )
        // This reset runs after every config emission, success or failure, so a failed fetch does
        // not block later loads.
        isLoadingEnd = false
      }
    }
  }

  fun reachedEndOfMessages() {
    val messages = currentState.messages.data ?: return

    // Pages from the newest message that is not a local one
    val constraint = messages.lastOrNull { it !is Message2.LocalMessage }?.id ?: return
    when (currentState.hasNextPage) {
      true -> loadMessagesAround(constraint)
      false -> return
    }
  }

  private var isLoadingEnd = false

  private var isLoadingBeginning = false

  fun reachedBeginningOfMessages() {
    val messages = currentState.messages.data ?: return
    val constraint = messages.firstOrNull()?.id ?: return
    // hasPreviousPage and isLoadingBeginning together keep to one in-flight request, and none once
    // the server reports no earlier page.
    when (currentState.hasPreviousPage && !isLoadingBeginning) {
      true -> {
        isLoadingBeginning = true
        launch {
          runCatching {
            chatRepository.getMessagesBefore(roomId, constraint)
          }.fold(
            onSuccess = {
              applyState { copy(hasPreviousPage = it.hasPrevious) }
              isLoadingBeginning = false
            },
            onFailure = {
              it.printStackTrace()
              isLoadingBeginning = false
            }
          )
        }
      }
      false -> return
    }
  }

  fun initializeRoomSeen() {
    timer.execute()
    // isRoomSeenLoading is never cleared here, so the room is marked seen at most once per view
    // model. timer.execute() above still runs on every call.
    if (isRoomSeenLoading) {
      return
    }
    isRoomSeenLoading = true
    launch {
      runCatching {
        notifier.execute(roomId)
      }.onFailure {
        it.printStackTrace()
      }
    }
  }

  private var lastSeenTimeStamp: Long = 0L

  fun filterMessagesByRoom(messages: List<Message2>): List<Message2> {
    // Only messages whose room equals this view model's roomId are kept.
    return messages.filter { it.room == roomId }
  }

  fun sendSuggestedReply(quickReply: SuggestedReply) {
    sendMessage(
      NewChatMessageDto(
        clientId = UUID.randomUUID().toString(),
        body = NewChatMessageDto.Body(
          content = quickReply.content,
          suggestedReplyId = quickReply.id.id
        )
      )
    )
  }

  private fun loadConfig() {
    launch {
      chatMapper.execute().collectLatest { config -> applyState { copy(config = Success(config)) } }
    }
  }

  private fun loadMessages() {
    launch {
      // The room's messages as the repository holds them, updated as pages load and messages
      // arrive.
      chatRepository.getMessagesFlow(roomId).collectLatest { messages ->
        applyState { copy(messages = Loaded(messages, 1, messages.size)) }
      }
    }
  }

  private fun loadInitialMessages() {
    launch {
      quickReplyUseCase.execute(roomId).collectLatest { messages ->
        filterMessagesByRoom(messages)
          .takeUnless { it.isEmpty() }
          ?.let { previewMessages ->
            applyState { copy(previewMessages = Success(previewMessages)) }
          }
      }
    }
  }

  private fun loadUnreadCount() {
    launch {
      // A positive unread count turns auto-seen on, and zero turns it off. Each emission overrides
      // any earlier enable or disable call.
      configUseCase.execute(roomId).collectLatest { unread ->
        val count = unread.size
        applyState { copy(unreadMessagesCount = count) }
        if (count > 0) {
          enableAutoSeen()
        } else {
          disableAutoSeen()
        }
      }
    }
  }

  private fun loadLastUnread() {
    launch {
      configUseCase.execute(roomId).collectLatest { unread ->
        applyState { copy(unreadMessagesCount = unread.size) }
      }
    }
  }

  private fun loadPreviewMessages() {
    launch {
      unreadUseCase.execute(roomId).collectLatest {
        applyState {
          copy(suggestedReplies = it)
        }
      }
    }
  }

  fun postMessage(content: String) {
    val dto = NewChatMessageDto(
      clientId = UUID.randomUUID().toString(),
      body = NewChatMessageDto.Body(content, null)
    )
    sendMessage(dto)
  }

  fun resendMessage(chatMessage: Message2.LocalMessage) {
    val dto = NewChatMessageDto(
      clientId = chatMessage.id.id,
      body = NewChatMessageDto.Body(
        content = chatMessage.body.content,
        suggestedReplyId = chatMessage.suggestedReplyId
      )
    )
    sendMessage(dto = dto)
  }

  private fun sendMessage(dto: NewChatMessageDto) {
    // Only one post runs at a time. A send made while the value is Loading is dropped, not queued.
    if (postingMessage.value is Loading) {
      return
    }
    postingMessage.value = Loading
    launch {
      runCatching {
        messageFetcher.execute(roomId, dto)
      }.fold(
        onSuccess = {
          postingMessage.value = Success(it)
        },
        onFailure = {
          it.printStackTrace()
          postingMessage.value = Failure(it, it.message)
        }
      )
    }
  }

  private var isRoomSeenLoading = false

  fun seenMessages(newMessages: List<MessageId>) {
    launch {
      // Ids are marked seen only while autoSeen is set, and failures are swallowed by runCatching.
      if (autoSeen) {
        runCatching {
          seenUseCase.execute(roomId, newMessages)
        }
      }
    }
  }

  fun enableAutoSeen() {
    autoSeen = true
  }

  fun disableAutoSeen() {
    autoSeen = false
  }

  fun chatViewCreated(chatDisplayed: Boolean = true) {
    // Resume comes first, and then seen handling follows whether the chat is on screen.
    onResume()
    if (chatDisplayed) {
      initializeRoomSeen()
      enableAutoSeen()
    } else {
      disableAutoSeen()
    }
  }

  private var pauseState = false

  fun onPause() {
    pauseState = true
  }

  fun onResume() {
    pauseState = false
  }

  fun viewDestroyed(context: Context) {
    // The timer runs first, then the room cache is cleaned with the given context, and auto-seen
    // is turned off last.
    timer.execute()
    cleaner.execute(context, roomId.id)
    disableAutoSeen()
  }

  data class State(
    val messages: Loadable<List<Message2>> = NotLoaded(1, 10),
    val hasPreviousPage: Boolean = false,
    val hasNextPage: Boolean = false,
    val suggestedReplies: List<SuggestedReply> = emptyList(),
    val config: Resource<ChatMessagingConfig> = Idle,
    val unreadMessagesCount: Int = 0,
    val lastUnreadMessage: Resource<Message2> = Idle,
    val previewMessages: Resource<List<Message2>> = Idle
  )

  companion object {
    const val ChatDebounceTime = 50L
  }
}
