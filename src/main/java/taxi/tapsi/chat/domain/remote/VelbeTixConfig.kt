/*
 * A configuration holding a single flag, enabled, which @Keep keeps through shrinking.
 */
package taxi.tapsi.chat.domain.remote

import androidx.annotation.Keep

@Keep
data class VelbeTixConfig(
    val enabled: Boolean
)
