/*
 * Runs GetMenuNotificationsUseCase over a RemoteMenuRepository whose MenuApi hands out three
 * scripted answers in turn. After each change signal, the test checks what the use case's flow and
 * the MenuNotificationStore report.
 */
package app.menu

import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import menu.MenuApi
import menu.usecase.GetMenuNotificationsUseCase
import notification.MenuNotificationStore
import org.junit.Assert.assertEquals
import org.junit.Test
import taxi.tap30.api.ApiResponse
import taxi.tap30.passenger.datastore.menu.MenuNotifications

/** The side menu's badges: fetched from the server on every change signal, a failed fetch skipped. */
class RemoteMenuRepositoryTest {

    /**
     * Builds a badge set with the given prebook count; the inbox badge is always 2, and the FAQ
     * and loyalty badges are 0.
     */
    private fun badges(prebooks: Int) = MenuNotifications(
        MenuNotifications.PrebookingNotifications(prebooks, null),
        MenuNotifications.InboxNotifications(2),
        MenuNotifications.FaqNotifications(0),
        MenuNotifications.LoyaltyClubNotifications(0),
    )

    @Test
    fun badgesFollowTheServerAfterEachChangeAndSkipFailedFetches() = runBlocking {
        // Each fetch takes the next answer in order: badges, a thrown error, then badges again. A
        // fourth fetch would throw IndexOutOfBoundsException from removeAt.
        val answers = mutableListOf<() -> MenuNotifications>({ badges(0) }, { error("offline") }, { badges(1) })
        val api = object : MenuApi {
            override suspend fun getNotifications() = ApiResponse("OK", answers.removeAt(0)())
        }
        val store = MenuNotificationStore()
        val useCase = GetMenuNotificationsUseCase(RemoteMenuRepository(api), store)

        assertEquals(badges(0), useCase.execute().first())
        assertEquals(badges(0), store.menuNotifications().first())

        // A prebook was booked: the badges are out of date; the first refetch fails and is skipped.
        store.notificationsChanged()
        val next = async { useCase.execute().first() }
        // Gives the failing fetch time to run, so the next check can show that the stored badges
        // were not replaced.
        delay(200)
        assertEquals(badges(0), store.menuNotifications().first())
        store.notificationsChanged()
        // The awaited value comes from the third answer, with a prebook count of 1.
        assertEquals(badges(1), next.await())
        assertEquals(1, store.menuNotifications().first().prebooking.badgeNumber)
    }
}
