/*
 * Suspend-style getAll hands back a List of ShareRideReminder values through the Continuation it
 * is given.
 */
package app.data.reminder;

import kotlin.coroutines.Continuation;

import java.util.List;

import taxi.tap30.passenger.domain.entity.ShareRideReminder;

public interface ShareRideReminderRepository {
    Object getAll(Continuation<? super List<ShareRideReminder>> $completion);
}
