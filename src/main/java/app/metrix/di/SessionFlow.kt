/*
 * Keeps the current session's activities in a stored list and opens new sessions. Resume handlers
 * call trackActivity and pause handlers call updateActivityDuration, and each handler then calls a
 * companion function that stamps a time and pushes the resumed or paused state to
 * sessionStateSubject.
 */
package app.metrix.di

import android.content.Context
import app.ads.identifier.Clock
import app.ads.identifier.IdGenerator
import app.metrix.MetrixLogger
import app.metrix.MetrixStorage
import app.metrix.SdkConfigManager
import app.metrix.uiExecutor
import app.rx.BehaviorSubject
import events.EventTracker
import ir.dorravo.internal.utils.common.Time
import ir.dorravo.session.SessionActivity
import ir.dorravo.session.SessionException
import java.util.concurrent.TimeUnit

class SessionFlow(
    private val eventCourier: EventTracker,
    val serverConfig: SdkConfigManager,
    val appLifecycleListener: AppLifecycleListener,
    val sessionIdProvider: SessionIdProvider,
    val context: Context,
    private val lastSessionHolder: LastSessionHolder,
    metrixStorage: MetrixStorage
) {

    // List of user's activities in current session
    val activities = metrixStorage.createStoredList("user_session_flow", SessionActivity::class.java)
    /**
     * Stored flag that stays true until an empty-list resume sends the start event, then stays
     * false.
     */
    var firstSession: Boolean by metrixStorage.storedBoolean("is_first_session", true)
    val sessionStateSubject = BehaviorSubject<Boolean>()

    private var activityPauseTime: Time by
        metrixStorage.storedObject("activity_pause_time", Time(0, TimeUnit.MILLISECONDS), Time::class.java)

    fun trackActivity(activityName: String) {
        when {
            // With no recorded activity, this resume opens a session if newSession is set.
            activities.isEmpty() -> {
                addActivity(activityName)

                sessionIdProvider.apply {
                    if (newSession) {
                        // The session that ended in this process is reported with its own id and number before new ones are assigned.
                        val endedSessionId = sessionId
                        val endedSessionNumber = sessionNumber
                        // sessionId lives only in memory, so after a process restart it is empty
                        // and no session end is reported.
                        if (endedSessionId.isNotEmpty()) {
                            sessionEndListener?.let { listener -> uiExecutor { listener.onSessionEnded(endedSessionId, endedSessionNumber) } }
                        }
                        sessionId = IdGenerator.generateId(16)
                        // The stored number starts at -1, so the first session gets 0, which
                        // isFirstSession still counts as first.
                        sessionNumber = sessionNumber + 1
                        newSession = false
                        // The start listener is called on the UI executor with the values just assigned.
                        sessionStartListener?.let { listener -> uiExecutor { listener.onSessionStarted(sessionId, sessionNumber) } }
                    }
                }

                eventCourier.apply {
                    if (firstSession) {
                        sendStartEvent()
                    }
                }
                // Cleared after the check so the start event goes out at most once.
                firstSession = false
            }
            // A different name appends an entry; resuming A then B gives [A, B].
            activities.last().activityName != activityName -> addActivity(activityName)
            // The same name reuses its entry and moves the resume time to now, so the next pause
            // counts only from here; save() persists the edit.
            activities.last().activityName == activityName ->
                activities.last().apply {
                    resumeTime = Clock.now()
                }.also { activities.save() }

        }
    }

    /**
     * New entries start with resume and pause times at now and zero duration; only
     * updateActivityDuration raises the duration.
     */
    fun addActivity(activityName: String) {
        activities.add(
            SessionActivity(
                activityName = activityName,
                resumeTime = Clock.now(),
                pauseTime = Clock.now(),
                duration = 0L
            )
        )
        MetrixLogger.trace("Session", "Added a new activity to session", "Session" to activities)
    }

    /**
     * Requires the last entry to match the paused activity, or throws a SessionException whose
     * name pairs the caller can log.
     */
    fun updateActivityDuration(activityName: String) {
        if (activities.isEmpty()) throw SessionException("SessionFlow is empty", "Activity Name" to activityName)
        if (activities.last().activityName != activityName)
            throw SessionException(
                "Wrong value as last seen activity in sessionFlow",
                "Expected Last Seen Activity" to activityName,
                "Last Activity In Session" to activities.last().activityName
            )
        // Adds the time since the last resume; an activity resumed at 10 000 ms and paused at 13
        // 500 ms gains 3 500 ms.
        activities.last().duration += Clock.now().minus(activities.last().resumeTime).toMillis()
        activities.save()
    }

    companion object {
        /**
         * Stamps activityPauseTime and emits false so observers see the session paused.
         */
        fun markActivityPaused(sessionFlow: SessionFlow) {
            sessionFlow.activityPauseTime = Clock.now()
            sessionFlow.sessionStateSubject.accept(false)
        }

        fun markActivityResumed(sessionFlow: SessionFlow) {
            sessionFlow.activityPauseTime = Clock.now()
            sessionFlow.sessionStateSubject.accept(true)
        }
    }

}
