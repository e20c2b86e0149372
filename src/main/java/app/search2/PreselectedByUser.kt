/*
 * Location the user picked directly, with no search result id attached.
 */
package app.search2

import taxi.tap30.passenger.domain.entity.Coordinates

data class PreselectedByUser(override val selectedLocation: Coordinates) : SearchSelection()
