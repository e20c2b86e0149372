package app.listing

import adventure.list.AdventureListAdapter
import app.recycler.RecyclerItem
import taxi.tap30.passenger.domain.entity.Adventure
import taxi.tap30.passenger.domain.entity.AdventureStatus

/** Shows [adventures], each in the row of its state; a sequential one that is still running gets the sequential row. */
fun AdventureListAdapter.changeDataSet(adventures: List<Adventure>) {
    update(adventures.map { adventure ->
        RecyclerItem(
            adventure,
            when (adventure.status) {
                AdventureStatus.DONE -> AdventureListAdapter.DONE_ID
                AdventureStatus.EXPIRED -> AdventureListAdapter.EXPIRED_ID
                else -> if (adventure.isSequential) AdventureListAdapter.IN_PROGRESS_SEQUENTIAL_ID else AdventureListAdapter.IN_PROGRESS_ID
            }
        )
    }, false, false)
}
