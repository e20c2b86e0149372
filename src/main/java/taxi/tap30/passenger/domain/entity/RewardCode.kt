/*
 * Wraps a code string in its own distinct type.
 */
package taxi.tap30.passenger.domain.entity

import kotlin.jvm.JvmInline

@JvmInline
value class RewardCode(val code: String)
