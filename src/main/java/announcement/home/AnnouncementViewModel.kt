/*
 * Holds home-page announcement state and starts a fetch whenever the user auth stream reports a
 * status past init. A fetch moves the state from Loading to Success, to Failure, or back to Idle
 * when the result is null. It also decides whether to show the full-page announcement by comparing
 * that announcement's id and display limit with the stored id and count.
 */
package announcement.home

import app.user.UserStatusStore
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.collect
import preferences.IntPref
import preferences.stringPref
import resource.Failure
import resource.Idle
import resource.Loading
import resource.Resource
import resource.Success
import taxi.tap30.passenger.datastore.HomePageItem
import viewmodel.base.StatefulViewModel

class AnnouncementViewModel(
    private val getAnnouncement: GetAnnouncement,
    private val userDataStore: UserStatusStore
) : StatefulViewModel<AnnouncementViewModel.State>(State()) {

    data class State(
        val homePage: Resource<HomePageItem?> = Idle,
        val shouldShowFullPageAnnouncement: Boolean = false
    )

    init {
        observeUserChanges()
    }

    private var fullPageAnnouncementId by
        stringPref(
            "passenger",
            "full_page_announcement_id",
            ""
        )

    private var fullPageAnnouncementCount by
        IntPref(
            "passenger",
            "full_page_announcement_count",
            0
        )

    fun fetchAnnouncement() {
        applyState { currentState.copy(homePage = Loading) }
        launch {
            val result =
                withContext(ioDispatcher()) { kotlin.runCatching { getAnnouncement.coroutine(Unit) } }
            result.exceptionOrNull()?.let { exception ->
                exception.printStackTrace()
                applyState { currentState.copy(homePage = Failure(exception)) }
            } ?: run {
                result.getOrNull()?.let { announcementItem ->
                    val fullPageAnnouncement = announcementItem.fullPageAnnouncement
                    applyState {
                        currentState.copy(
                            homePage = Success(announcementItem.homePageItems),
                            shouldShowFullPageAnnouncement =
                            if (fullPageAnnouncement != null)
                                isFullPageAnnouncementUnseen(
                                    fullPageAnnouncement.id,
                                    fullPageAnnouncement.displayLimit
                                )
                            else
                                false
                        )
                    }
                } ?: applyState {
                    // Reached when the call returned null; resetting to Idle lets the next
                    // past-init auth status start another fetch.
                    currentState.copy(
                        homePage = Idle
                    )
                }
            }
        }
    }

    private fun observeUserChanges() {
        launch {
            userDataStore.userAuthStatusStream.collect { status ->
                if (status.isPastInit && (currentState.homePage is Idle || currentState.homePage is Failure)) {
                    launch { fetchAnnouncement() }
                }
            }
        }
    }

    private fun isFullPageAnnouncementUnseen(id: String, displayLimit: Int): Boolean {
        // True when the stored id differs, or when the id matches and the count is under the
        // limit. For example, with limit 3 a stored count of 2 gives true and a count of 3 gives
        // false.
        return fullPageAnnouncementId != id || fullPageAnnouncementCount < displayLimit
    }
}
