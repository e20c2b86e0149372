package playservice

import android.content.Context

/**
 * The context through which the advertising-id service of the device is reached.
 */
class PlayServiceAdId(val context: Context)
