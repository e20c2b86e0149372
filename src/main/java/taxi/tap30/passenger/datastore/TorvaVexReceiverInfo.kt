package taxi.tap30.passenger.datastore

import androidx.annotation.Keep
import java.io.Serializable

/**
 * Stateless option with no payload: the ride is for someone else, whose details are asked for.
 */
@Keep
object TorvaVexReceiverInfo : TorvaVexRequestOption(), Serializable
