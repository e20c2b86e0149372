package util

import android.content.Context
import android.content.Intent
import android.net.Uri

/** Opens the dialer with [phoneNumber] filled in; the user places the call. */
fun Context.makePhoneCall(phoneNumber: String) {
    val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phoneNumber"))
    if (this !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    startActivity(intent)
}
