/*
 * Saves each received show-up time reduction to the store as a one-item list carrying its title
 * and text, with isNew set to true.
 */
package app.notification

import app.queries.ShowUpTimeNotificationsQuery
import taxi.tap30.api.ShowUpTimeReductionDto
import taxi.tap30.passenger.domain.entity.ShowUpTimeNotification

class ShowUpTimeUpdater(
    private val dataStore: ShowUpTimeNotificationsQuery
) : UpdateListener<ShowUpTimeReductionDto> {
    override fun newUpdate(data: ShowUpTimeReductionDto) {
        dataStore.save(
            listOf(
                ShowUpTimeNotification(
                    isNew = true,
                    title = data.title,
                    text = data.text
                )
            )
        )
    }


}
