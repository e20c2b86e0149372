package app.chat.notification

import client.ChatHttpClient
import app.message.ChatRoomId
import network.RetrofitBuilder
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.dsl.module
import repository.ChatRepository
import repository.InMemoryChatRepository
import app.pricing2.MarkRoomSeenScheduler
import taxi.tap30.api.gson.RuntimeTypeAdapterFactory
import taxi.tapsi.chat.domain.remote.ChatMessageDto
import chat.usecase.ActionExecutor
import chat.usecase.ClearChatMessagesUseCase
import chat.usecase.GetChatConfigUseCase
import chat.usecase.GetChatMessagesUseCase
import chat.usecase.GetPreviewMessagesUseCase
import chat.usecase.GetVelbeTixSuggestedRepliesUseCase
import chat.usecase.GetUnreadMessagesUseCase
import chat.usecase.MarkMessagesAsSeenUseCase
import chat.usecase.MarkRoomAsSeenUseCase
import chat.usecase.PostChatMessageUseCase
import chat.usecase.ProcessNewMessagesUseCase
import chat.usecase.SendChatMessageAckUseCase
import chat.usecase.UpdateChatConfigUseCase
import app.velbetix.viewmodel.VelbeTixViewModel

public fun chatModule(): Module = module {
    // A single so that every use case and client reads and writes the same in-memory messages; as
    // a factory, each consumer would get its own empty store.
    single<ChatRepository> {
        InMemoryChatRepository(chatHttpClient = get())
    }
    factory<AdIdBinder> {
        get<RetrofitBuilder>().create(AdIdBinder::class.java)
    }
    factory<ChatHttpClient> { ReferrerReadListener(get()) }
    factory<GetChatMessagesUseCase> { GetChatMessagesUseCase(chatRepository = get()) }
    factory<GetChatConfigUseCase> { GetChatConfigUseCase(chatRepository = get()) }
    factory<UpdateChatConfigUseCase> { UpdateChatConfigUseCase(chatRepository = get()) }
    factory<MarkMessagesAsSeenUseCase> { MarkMessagesAsSeenUseCase(chatRepository = get()) }
    factory<PostChatMessageUseCase> { PostChatMessageUseCase(chatRepository = get()) }
    factory<PaymentStatus2> { PaymentStatus2(chatRepository = get(), rideSource = get()) }
    factory<AdventureQuestAdapter> { AdventureQuestAdapter(chatRepository = get(), rideSource = get()) }
    factory<GetUnreadMessagesUseCase> { GetUnreadMessagesUseCase(chatRepository = get()) }
    factory<GetPreviewMessagesUseCase> { GetPreviewMessagesUseCase(get()) }
    factory<GetVelbeTixSuggestedRepliesUseCase> { GetVelbeTixSuggestedRepliesUseCase(get()) }
    factory { ProcessNewMessagesUseCase(get(), get()) }
    factory<SendChatMessageAckUseCase> { SendChatMessageAckUseCase(get()) }
    factory<ActionExecutor> { MarkRoomSeenScheduler() }
    factory<MarkRoomAsSeenUseCase> { MarkRoomAsSeenUseCase(get()) }
    factory<ClearChatMessagesUseCase> { ClearChatMessagesUseCase(get()) }
    // Callers must pass the room id with parametersOf(roomId) when resolving; without it
    // resolution fails. Each resolution builds a new view model bound to that room.
    factory { (roomId: ChatRoomId) ->
        VelbeTixViewModel(
            chatRoomOwner = roomId,
            getChatMessagesUseCase = get(),
            getChatConfigUseCase = get(),
            markMessagesAsSeenUseCase = get(),
            postChatMessageUseCase = get(),
            getVelbeTixSuggestedRepliesUseCase = get(),
            getUnreadMessagesUseCase = get(),
            getPreviewMessagesUseCase = get(),
            clearChatMessagesUseCase = get(),
            markRoomAsSeenUseCase = get(),
            actionExecutor = get(),
            coroutineDispatcherProvider = get(),
        )
    }
    factory { InstallationEvent(coroutineDispatcherProvider = get()) }
    factory<EventType> {
        EventType(
            getUnreadMessagesUseCase = get(),
            rideSource = get(),
            getPreviewMessages = get(),
            coroutineDispatcherProvider = get(),
        )
    }
    single {
        ChatNotificationMicroService(
            getUnreadMessagesUseCase = get(),
            rideSource = get(),
            chatNotificationManager = get(),
            backgroundStatusDataStore = get(),
            coroutineDispatcherProvider = get(),
        )
    }
    // A single, so PushPreferences and AdventureListItem share one ChatNotificationManager
    // instance.
    single {
        ChatNotifier(androidContext(), chatNotificationIntentBuilder = get())
    }
    single {
        AdventureListItem(
            socketMessaging = get(),
            socketDataParser = get(),
            processNewMessagesUseCase = get(),
            adventureQuestAdapter = get(),
            chatNotificationManager = get(),
            paymentStatus2 = get(),
            clearChatMessagesUseCase = get(),
            gson = get(),
            coroutineDispatcherProvider = get(),
        )
    }
}

/**
 * Gson picks the subclass from the JSON "type" field. Passing false strips that field before the
 * subclass is read and adds it back on write. A missing or unregistered label throws
 * JsonParseException, and labels are case-sensitive. These factories take effect only when
 * registered on a GsonBuilder.
 */
public val chatMessageAdapter: RuntimeTypeAdapterFactory<ChatMessageDto> =
    RuntimeTypeAdapterFactory
        .of(ChatMessageDto::class.java, "type", false)
        .registerSubtype(ChatMessageDto.Announcement::class.java, "ANNOUNCEMENT")
        .registerSubtype(ChatMessageDto.Chat::class.java, "CHAT")

/**
 * The one-argument of() also uses "type" as the field name, so bodies carry their own "type"
 * separate from the message's.
 */
public val chatMessageBodyAdapter: RuntimeTypeAdapterFactory<ChatMessageDto.Body> =
    RuntimeTypeAdapterFactory
        .of(ChatMessageDto.Body::class.java)
        .registerSubtype(ChatMessageDto.Body.Text::class.java, "TEXT")
        .registerSubtype(ChatMessageDto.Body.Image::class.java, "IMAGE")

/**
 * Serializing an originator subclass not registered here throws, as does reading any label other
 * than these three.
 */
public val chatMessageOriginatorAdapter: RuntimeTypeAdapterFactory<ChatMessageDto.Originator> =
    RuntimeTypeAdapterFactory
        .of(ChatMessageDto.Originator::class.java)
        .registerSubtype(ChatMessageDto.Originator.Self::class.java, "SELF")
        .registerSubtype(ChatMessageDto.Originator.User::class.java, "USER")
        .registerSubtype(ChatMessageDto.Originator.System::class.java, "SYSTEM")
