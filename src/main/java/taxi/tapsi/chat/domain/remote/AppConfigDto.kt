/*
 * Carries one boolean, enable; @Keep protects it from code shrinking.
 */
package taxi.tapsi.chat.domain.remote

import androidx.annotation.Keep

@Keep
internal data class AppConfigDto(
    val enable: Boolean
)
