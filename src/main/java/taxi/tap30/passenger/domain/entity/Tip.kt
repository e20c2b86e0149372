/*
 * Pairs an optional tip amount with its status; @Keep stops shrinking from removing it, and it is
 * Java-serializable.
 */
package taxi.tap30.passenger.domain.entity

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class Tip(val amount: Int?, val status: TipStatus) : Serializable
