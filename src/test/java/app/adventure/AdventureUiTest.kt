/*
 * Checks under Robolectric how a quest's status text is derived from its adventure. An in-progress
 * quest shows the rides left, meaning total minus done, summed over every in-progress quest in the
 * adventure's list up to and including itself. A done quest shows the plain done string.
 */
package app.adventure

import android.app.Application
import app.util3.toLocaleDigits
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import preferences.PrefDelegate
import taxi.tap30.passenger.domain.entity.Adventure
import taxi.tap30.passenger.domain.entity.AdventureStatus
import taxi.tap30.passenger.domain.entity.Quest
import taxi.tap30.passenger.domain.entity.QuestStatus
import taxi.tap30.passenger.domain.entity.TimeEpoch
import taxi.tapsi.passenger.R

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AdventureUiTest {

    /**
     * Only the title, status, total and done count vary here; the empty list, the zero epochs and
     * the trailing null are the same for every quest built.
     */
    private fun quest(title: String, status: QuestStatus, total: Int, done: Int) =
        Quest(title, status, total, done, emptyList(), TimeEpoch(0), TimeEpoch(0), null)

    @Test
    fun aQuestInProgressCountsTheRidesLeftOfEveryQuestInProgressUpToIt() {
        val app = RuntimeEnvironment.getApplication()
        PrefDelegate.init(app)
        val first = quest("a", QuestStatus.IN_PROGRESS, 5, 2)
        val done = quest("b", QuestStatus.DONE, 4, 4)
        val second = quest("c", QuestStatus.IN_PROGRESS, 4, 1)
        val adventure = Adventure("t", "d", null, listOf(first, done, second), AdventureStatus.IN_PROGRESS, true, null)

        // Worked case: first has 5 − 2 = 3 rides left. Second adds its own 4 − 1 = 3 to that for
        // 6, and the done quest between them adds nothing.
        assertEquals(app.getString(R.string.quest_status_inprogress, 3.toLocaleDigits()), first.getProperStatus(adventure, app.resources))
        assertEquals(app.getString(R.string.quest_status_inprogress, 6.toLocaleDigits()), second.getProperStatus(adventure, app.resources))
        assertEquals(app.getString(R.string.quest_status_done), done.getProperStatus(adventure, app.resources))
    }
}
