/*
 * A toast's title and kind, keyed by default on its creation time in milliseconds.
 */
package snackbar

data class NotifyToast(
    val title:String,
    val type: NotifyType,
    val rememberedKey:Any = System.currentTimeMillis()
){
    enum class NotifyType{
        Error,
        Notification,
        Success
    }
}
