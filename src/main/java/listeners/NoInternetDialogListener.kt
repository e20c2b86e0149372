package listeners

/** An activity that wants to know when the no-internet sheet goes away. */
interface NoInternetDialogListener {
    fun onNoInternetDialogDismissed()
}
