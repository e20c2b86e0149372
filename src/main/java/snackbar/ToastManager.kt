/*
 * Holds at most one toast in observable Compose state that the UI reads through toasts(). Each
 * notify, error or success call replaces that toast, and the clear methods set it to null.
 */
package snackbar

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.referentialEqualityPolicy
import resource.Failure
import loadable.Failed
import snackbar.NotifyToast.NotifyType

class ToastManager {
    internal fun toasts(): State<NotifyToast?> = toastState
    /**
     * Referential equality makes every new NotifyToast trigger recomposition, even when its fields
     * equal those of the previous one.
     */
    private  val toastState: MutableState<NotifyToast?> = mutableStateOf(null, referentialEqualityPolicy())

    fun clearMessages(){
        clear()
    }

    fun clearErrors(){
        clear()
    }

    fun clear(){
        toastState.value = null
    }

    fun notify(title:String,onNotified: ()->Unit){
        toastState.value = NotifyToast(
            title = title,
            type = NotifyType.Notification
        )
        onNotified()
    }

    fun error(title:String,onNotified: ()->Unit){
        // Here the callback instance becomes the key instead of the time, so two errors with the
        // same title and callback are equal objects.
        toastState.value = NotifyToast(
            title = title,
            type = NotifyType.Error,
            rememberedKey = onNotified
        )
        onNotified()
    }

    fun success(title:String,onNotified: ()->Unit){
        toastState.value = NotifyToast(
            title = title,
            type = NotifyType.Success
        )
        onNotified()
    }

    fun error(failedState: Failed<*>){
        // A null title clears the current toast instead of showing one.
        toastState.value = failedState.title?.let {
            NotifyToast(title = it, type = NotifyToast.NotifyType.Error)
        }
    }
    fun error(failedState: Failure){
        toastState.value = failedState.title?.let {
            NotifyToast(title = it, type = NotifyToast.NotifyType.Error)
        }
    }
}
