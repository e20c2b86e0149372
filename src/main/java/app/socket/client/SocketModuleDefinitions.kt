/*
 * Registers the socket client's Koin bindings, and SocketModule passes this object as its module
 * declaration. SocketMicroService is the central singleton, built from the headers, URL, agent
 * provider, SSL factories and socket client factory registered here. It is also exposed as
 * SocketConnection, which CoroutineSocketMessaging wraps. Koin resolves each definition on lookup,
 * so the order of declarations inside invoke does not matter. Single definitions are created once
 * and shared, while factory definitions build a new instance on each lookup. The socket URL comes
 * from a stored preference, with a system property and then a fixed address as fallbacks.
 */
package app.socket.client

import app.socket.contract.ConnectionStatusProvider
import app.socket.contract.SocketAgentProvider
import app.socket.contract.SocketConnection
import app.socket.contract.SocketDataParser
import app.socket.contract.SocketMessaging
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import preferences.nonNullStringPref
import javax.net.ssl.SSLSocketFactory
import taxi.tapsi.socket.core.SocketExtraHeaders
import taxi.tapsi.socket.core.SocketUrl

/**
 * The setting (a system property) that gives the socket address when the stored
 * CONFIGURABLE_SECURE_SERVER_ADDRESS preference is unset, such as a server on this machine.
 */
const val SOCKET_URL_SETTING = "passenger.socketUrl"

internal object SocketModuleDefinitions : (Module) -> Unit {
    override fun invoke(module: Module) {
        // A single, so the one header object injected into SocketMicroService is the same one any
        // other consumer receives.
        module.single { SocketExtraHeaders() }
        module.single<SocketMessaging> {
            CoroutineSocketMessaging(socketConnection = get())
        }
        // SSL factories are looked up by the "non secure" and "secure" qualifiers and become the
        // default and alternate factories.
        module.single {
            SocketMicroService(
                getSocketConnectionStatus = get(),
                gson = get(),
                socketUrl = get(),
                socketExtraHeaders = get(),
                socketAgentProvider = get(),
                accountManager = get(),
                x509TrustManager = get(),
                // A factory that cannot be resolved is passed on as null
                defaultSslSocketFactory = runCatching { get<SSLSocketFactory>(named("non secure")) }.getOrNull(),
                alternateSslSocketFactory = runCatching { get<SSLSocketFactory>(named("secure")) }.getOrNull(),
                okHttpClient = get(),
                socketClientFactory = get(),
                dispatcherProvider = get()
            )
        }
        module.single<SSLSocketFactory> { get() }
        module.single {
            SocketReceiverGroup(emptyList())
        }
        // Returns the existing SocketMicroService singleton rather than a new object, so
        // CoroutineSocketMessaging and direct users of SocketMicroService share one connection.
        module.single<SocketConnection> {
            get<SocketMicroService>()
        }

        module.factory<SocketAgentProvider> {
            SocketAgentFactory(context = get(), deviceInfoRepository = get())
        }
        module.single<ConnectionStatusProvider> {
            SocketConnectionStatusProvider(
                userDataStore = get(),
                accountManager = get(),
                isGallaRoDataStore = get(),
                getRideUseCase = get()
            )
        }
        module.factory<SocketDataParser> {
            GsonSocketDataParser(gson = get())
        }

        module.factory { SocketIoFactory() }
        module.factory<SocketClientFactory> {
            IOSocketClientFactory(
                socketIOFactory = get(),
                socketAckFactory = get(),
                gson = get(),
                coroutineDispatcherProvider = get()
            )
        }
        module.factory { SocketAckFactory() }

        module.single {
            val serverAddress by nonNullStringPref(
                key = "CONFIGURABLE_SECURE_SERVER_ADDRESS",
                default = System.getProperty(SOCKET_URL_SETTING, "https://p1.socket.example/api/")
            )
            // Strip the API path from the configured address
            SocketUrl(serverAddress.replace(Regex("(?<!/)/api"), ""))
        }
    }
}
