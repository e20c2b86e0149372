/*
 * Registers the chat feature's dependencies in Koin and defines the Gson adapters that turn
 * polymorphic chat JSON into typed message objects. The repository, notifier and background
 * services are singles, so their state lives as long as the container. Use cases and API clients
 * are factories, so each lookup builds a new instance. Every get() is resolved by the type of the
 * constructor parameter it fills.
 */
package app.chat.notification

import chat.remote.ChatHttpClient
import app.message.ChatRoomId
import retrofit2.Retrofit
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import repository.ChatRepository
import repository.InMemoryChatRepository
import app.pricing2.MarkRoomSeenScheduler
import com.google.gson.typeadapters.RuntimeTypeAdapterFactory
import taxi.tapsi.chat.domain.remote.ChatMessageDto
import chat.usecase.ActionExecutor
import chat.usecase.ClearChatMessagesUseCase
import chat.usecase.GetChatConfigUseCase
import chat.usecase.GetChatMessages
import chat.usecase.GetPreviewMessagesUseCase
import chat.usecase.GetVelbeTixSuggestedReplies
import chat.usecase.GetUnreadMessagesUseCase
import chat.usecase.MarkMessagesAsSeenUseCase
import chat.usecase.MarkRoomAsSeenUseCase
import chat.usecase.PostChatMessageUseCase
import chat.usecase.ProcessNewMessagesUseCase
import chat.usecase.SendChatMessageAckUseCase
import chat.usecase.UpdateChatConfigUseCase
import app.velbetix.viewmodel.VelbeTixViewModel

public fun chatModule(): Module = module {
    // A single, so every use case built from this module reads and writes the same in-memory
    // message state. Its ChatHttpClient comes from the factories below: RemoteChatMessageAPI
    // wrapping a ChatScope.
    single<ChatRepository> {
        InMemoryChatRepository(chatHttpClient = get())
    }
    // A Retrofit binding must exist in the container, because each lookup calls Retrofit.create
    // and gets back a new proxy.
    factory<ChatScope> {
        get<Retrofit>().create(ChatScope::class.java)
    }
    factory<ChatHttpClient> { RemoteChatMessageAPI(get()) }
    factory<GetChatMessages> { GetChatMessages(get()) }
    factory<GetChatConfigUseCase> { GetChatConfigUseCase(get()) }
    factory<UpdateChatConfigUseCase> { UpdateChatConfigUseCase(get()) }
    factory<MarkMessagesAsSeenUseCase> { MarkMessagesAsSeenUseCase(get()) }
    factory<PostChatMessageUseCase> { PostChatMessageUseCase(get()) }
    factory<PostChatMessageInLastRide> { PostChatMessageInLastRide(chatRepository = get(), getRideUseCase = get()) }
    factory<MarkCurrentRideAsRead> { MarkCurrentRideAsRead(chatRepository = get(), getRideUseCase = get()) }
    factory<GetUnreadMessagesUseCase> { GetUnreadMessagesUseCase(get()) }
    factory<GetPreviewMessagesUseCase> { GetPreviewMessagesUseCase(get()) }
    factory<GetVelbeTixSuggestedReplies> { GetVelbeTixSuggestedReplies(get()) }
    // Without a type argument, this binding is registered under ProcessNewMessagesUseCase itself,
    // and its two dependencies are matched by parameter type.
    factory { ProcessNewMessagesUseCase(get(), get()) }
    factory<SendChatMessageAckUseCase> { SendChatMessageAckUseCase(get()) }
    factory<ActionExecutor> { MarkRoomSeenScheduler() }
    factory<MarkRoomAsSeenUseCase> { MarkRoomAsSeenUseCase(get()) }
    factory<ClearChatMessagesUseCase> { ClearChatMessagesUseCase(get()) }
    // A parameterised factory: the caller must pass a ChatRoomId, for example through
    // parametersOf(roomId). The eleven get() calls fill the remaining constructor parameters by
    // their types, so each of those types needs a binding.
    factory { (roomId: ChatRoomId) ->
        VelbeTixViewModel(
            roomId,
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
        )
    }
    // Bound with viewModel, so the instance is tied to the Android ViewModel lifecycle of its
    // owner rather than rebuilt on every lookup.
    viewModel { BottomSheetViewModel(coroutineDispatcherProvider = get()) }
    single {
        ChatNotificationMicroService(
            getUnreadMessagesUseCase = get(),
            rideSource = get(),
            chatNotificationManager = get(),
            backgroundStatusDataStore = get(),
            coroutineDispatcherProvider = get(),
        )
    }
    // A single, so ChatNotificationMicroService and ChatSocketService share one ChatNotifier
    // instance.
    single {
        ChatNotifier(androidContext(), chatNotificationIntentBuilder = get())
    }
    // A single, so the socket service, and any state it holds, exists once per container.
    single {
        ChatSocketService(
            socketMessaging = get(),
            socketDataParser = get(),
            newChatMessagesReceived = get(),
            markAsRead = get(),
            chatNotificationManager = get(),
            postChatMessage = get(),
            clearRecentChatMessages = get(),
            gson = get(),
            coroutineDispatcherProvider = get(),
        )
    }
}

/**
 * Chooses the subtype from the "type" field, so {"type":"CHAT",…} becomes ChatMessageDto.Chat.
 * With maintainType false, that field is used for dispatch and is not kept as a normal property.
 * An unregistered label makes parsing fail.
 */
public val chatMessageAdapter: RuntimeTypeAdapterFactory<ChatMessageDto> =
    RuntimeTypeAdapterFactory
        .of(ChatMessageDto::class.java, "type", false)
        .registerSubtype(ChatMessageDto.Announcement::class.java, "ANNOUNCEMENT")
        .registerSubtype(ChatMessageDto.Chat::class.java, "CHAT")

/**
 * of() with no field name uses the default "type" discriminator: "TEXT" maps to Body.Text and
 * "IMAGE" maps to Body.Image.
 */
public val chatMessageBodyAdapter: RuntimeTypeAdapterFactory<ChatMessageDto.Body> =
    RuntimeTypeAdapterFactory
        .of(ChatMessageDto.Body::class.java)
        .registerSubtype(ChatMessageDto.Body.Text::class.java, "TEXT")
        .registerSubtype(ChatMessageDto.Body.Image::class.java, "IMAGE")

/**
 * Maps the originator label to its subtype: "SELF", "USER" and "SYSTEM" each select the class of
 * the same name.
 */
public val chatMessageOriginatorAdapter: RuntimeTypeAdapterFactory<ChatMessageDto.Originator> =
    RuntimeTypeAdapterFactory
        .of(ChatMessageDto.Originator::class.java)
        .registerSubtype(ChatMessageDto.Originator.Self::class.java, "SELF")
        .registerSubtype(ChatMessageDto.Originator.User::class.java, "USER")
        .registerSubtype(ChatMessageDto.Originator.System::class.java, "SYSTEM")
