package app.util3

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.net.Uri

// dp Without respect to user resizes their user interface.
val Int.imperativeUiDp: Int get() = (this * Resources.getSystem().displayMetrics.density).toInt()

// Opens a messaging app to send [message] to the [numbers] uri
fun Activity.sendMessage(numbers: String, message: String) {
    // numbers must already be a full URI, for example with the smsto: scheme; it is parsed as
    // given.
    startActivity(Intent(Intent.ACTION_SENDTO, Uri.parse(numbers)).putExtra("sms_body", message))
}


// get value of resource string by id
@Suppress("DEPRECATION")
fun Context.stringRes(stringIdRes: Int): String = this.resources.getString(stringIdRes)

//convert number to  Float
val Int.f: Float
    get() = this.toFloat()
