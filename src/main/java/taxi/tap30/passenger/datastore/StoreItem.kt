package taxi.tap30.passenger.datastore

import androidx.annotation.Keep

/**
 * base class for different items in store
 */
@Keep
sealed class StoreItem
