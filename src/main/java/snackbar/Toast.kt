/*
 * Routes app-wide toast notifications through Compose snackbars. ProvideToastContainer installs
 * one ToastManager as LocalToast, draws the content, then adds two SnackbarHosts: error toasts go
 * to one, and success or notification toasts go to the other, each drawn by the styled Toast
 * wrappers. The extensions on Resource and Loadable read that manager from the composition and
 * push failures or success messages into it from a LaunchedEffect. The container then reacts to
 * the manager's latest toast, so these extensions must run inside ProvideToastContainer to reach
 * the manager that drives the hosts.
 */
package snackbar

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.SnackbarDuration
import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import app.compose.extension.touchable
import resource.Failure
import loadable.Loadable
import loadable.Failed
import resource.Resource
import resource.Success
import snackbar.NotifyToast.NotifyType
import app.ui.spacing.onSuccess
import app.ui.spacing.success

/**
 * Outside any ProvideToastContainer, reading LocalToast builds a separate ToastManager from this
 * default, and no host in this file displays its toasts.
 */
val LocalToast = staticCompositionLocalOf {
    ToastManager()
}

@Composable
fun ErrorToast(
    title: String,
    modifier: Modifier = Modifier
) {
    Toast(
        title = title,
        modifier = modifier,
        backgroundColor = MaterialTheme.colors.error,
        contentColor = MaterialTheme.colors.onError
    )
}

@Composable
fun SuccessToast(
    title: String,
    modifier: Modifier = Modifier,
    duration: Long = 3000
) {
    Toast(
        title = title,
        modifier = modifier,
        backgroundColor = MaterialTheme.colors.success,
        contentColor = MaterialTheme.colors.onSuccess
    )
}

@Composable
fun ProvideToastContainer(
    content: @Composable () -> Unit
) {
    // remember keeps one manager across recompositions, so queued toasts stay tied to the instance
    // the hosts read.
    val manager = remember { ToastManager() }
    CompositionLocalProvider(
        LocalToast provides manager
    ) {
        // This is read inside the provider, so it is the manager just provided, and the dismiss
        // callbacks below clear its lists.
        val toasts = LocalToast.current
        content()

        val errorHostState = remember { SnackbarHostState() }
        SnackbarHost(
            hostState = errorHostState,
            snackbar = {
                SwipeDismissSnackbar(
                    data = it,
                    onDismiss = { toasts.clearErrors() }
                ) {
                    ErrorToast(title = it.message)
                }
            }
        )
        val messageHostState = remember { SnackbarHostState() }
        SnackbarHost(
            hostState = messageHostState,
            snackbar = {
                SwipeDismissSnackbar(
                    data = it,
                    onDismiss = { toasts.clearMessages() }
                ) {
                    SuccessToast(title = it.message)
                }
            }
        )

        // Reading the value during composition recomposes this container when the latest toast
        // changes. Keying LaunchedEffect on it starts a new show call for each new toast and
        // cancels any show still suspended for the previous one. A null value shows nothing.
        val last = toasts.toasts().value
        // Errors go to the error host; successes and notifications share the message host.
        LaunchedEffect(last) {
            last?.let {
                when (it.type) {
                    NotifyType.Error -> {
                        errorHostState.showSnackbar(it.title, duration = SnackbarDuration.Short)
                    }
                    NotifyType.Success,
                    NotifyType.Notification -> {
                        messageHostState.showSnackbar(it.title, duration = SnackbarDuration.Short)
                    }
                }
            }
        }
    }
}

@Composable
fun Toast(
    title: String,
    modifier: Modifier = Modifier,
    backgroundColor: Color,
    contentColor: Color
) {
    // background comes after clip so the colour is cut to the medium shape, and padding comes
    // after background so the colour spans the inset around the text.
    val elevation = 10.dp
    Text(
        text = title,
        modifier = modifier
            .touchable { }
            .zIndex(2f)
            .shadow(elevation, MaterialTheme.shapes.medium)
            .clip(MaterialTheme.shapes.medium)
            .background(backgroundColor)
            .padding(16.dp),
        style = MaterialTheme.typography.subtitle1.copy(color = contentColor)
    )
}

@Composable
fun <T> Resource<T>.showErrors(onShown: () -> Unit) {
    val toasts = LocalToast.current
    val resource = this
    // The effect is keyed on the resource, so the same failure is not re-queued on every
    // recomposition. A Failure without a title is never shown, and onShown fires right after
    // queueing, not when the snackbar closes.
    LaunchedEffect(resource) {
        if (resource is Failure && resource.title != null) {
            toasts.error(resource)
            onShown()
        }
    }
}

@Composable
fun <T> Resource<T>.showSuccess(
    onLoaded: (T) -> String?,
    onShown: () -> Unit
) {
    val toasts = LocalToast.current
    val resource = this
    // Nothing is queued unless the resource is a Success with non-null data and onLoaded returns a
    // message; for example, a Success whose onLoaded returns null shows nothing. onShown is handed
    // to the manager rather than called here.
    LaunchedEffect(resource) {
        if (resource is Success) {
            val data = resource.data
            if (data != null) {
                val message = onLoaded(data)
                if (message != null) {
                    toasts.success(message, onShown)
                }
            }
        }
    }
}

@Composable
fun <T> Loadable<T>.showErrors(onShown: () -> Unit) {
    val toasts = LocalToast.current
    val loadable = this
    // This follows the same flow as the Resource version: only a Failed with a title is queued,
    // once per distinct loadable value.
    LaunchedEffect(loadable) {
        if (loadable is Failed && loadable.title != null) {
            toasts.error(loadable)
            onShown()
        }
    }
}
