/*
 * Each invoke creates a new Compose boolean state that starts as false.
 */
package taxi.tap30.passenger.feature.home.destination

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

object MutableBooleanStateFactory : () -> MutableState<Boolean> {

    override fun invoke(): MutableState<Boolean> = mutableStateOf(false)
}
