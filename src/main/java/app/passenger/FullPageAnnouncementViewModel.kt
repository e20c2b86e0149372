/*
 * Exposes the data store's full-page announcement as state and keeps persisted records of the last
 * announcement id seen and its display count. onCreate publishes the announcement as Success and
 * then records one display through updateFullPageAnnouncement. resetFullPageAnnouncement reads
 * that state, so it needs onCreate to have run first.
 */
package app.passenger

import resource.Idle
import resource.Resource
import resource.Success
import taxi.tap30.passenger.datastore.FullPageAnnouncement
import preferences.IntPref
import preferences.stringPref
import datastore.FullPageAnnouncementDataStore
import viewmodel.base.StatefulViewModel

class FullPageAnnouncementViewModel(
    private val fullPageAnnouncementDataStore: FullPageAnnouncementDataStore
) : StatefulViewModel<FullPageAnnouncementViewModel.State>(
    initialState = State()
) {

    /**
     * Both values are delegated to preferences, so they outlive this view model and carry over
     * between screen openings.
     */
    private var fullPageAnnouncementId: String by stringPref("passenger", "full_page_announcement_id", "")
    private var fullPageAnnouncementCount: Int by IntPref("passenger", "full_page_announcement_count", 0)


    // A new announcement restarts the display count; the same one counts up to its display limit.
    fun updateFullPageAnnouncement(fullPageId: String, displayLimit: Int) {
        if (fullPageAnnouncementId != fullPageId) {
            fullPageAnnouncementId = fullPageId
            fullPageAnnouncementCount = 1
        } else if (fullPageAnnouncementCount < displayLimit) {
            // With displayLimit 3, the count goes 1, 2, 3 and then stays at 3 on later calls.
            fullPageAnnouncementCount = fullPageAnnouncementCount + 1
        }
    }

    override fun onCreate() {
        super.onCreate()

        applyState {
            currentState.copy(fullPage = Success(fullPageAnnouncementDataStore.fullPage))
        }
        updateFullPageAnnouncement(fullPageAnnouncementDataStore.fullPage.id, fullPageAnnouncementDataStore.fullPage.displayLimit)
    }

    fun resetFullPageAnnouncement() {
        // Sets the count straight to the limit; the cast throws if state is still Idle.
        fullPageAnnouncementCount = (currentState.fullPage as Success<FullPageAnnouncement>).data.displayLimit

    }

    data class State(
        val fullPage: Resource<FullPageAnnouncement> = Idle,
    )
}
