package app.ride.chat

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import org.koin.androidx.compose.get
import repository.ChatRepository

/**
 * Whether in-app chat with the driver is on, following the chat config as it changes.
 */
@Composable
fun rememberVelbeTixState(): Boolean = get<ChatRepository>().config().collectAsState().value.enabled
