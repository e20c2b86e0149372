/*
 * Suspending storage of share-ride reminders, plus a Flow of database change events.
 */
package app.remote;

import java.util.List;

import taxi.tap30.passenger.domain.entity.OnDbChanges;
import taxi.tap30.passenger.domain.entity.ShareRideReminder;

import kotlin.Unit;

import kotlinx.coroutines.flow.Flow;

import kotlin.coroutines.Continuation;

public interface ShareRideReminderService {
   Object addShareRideReminder(ShareRideReminder reminder, Continuation<? super Unit> continuation);

   /**
    * Checks by ride id and resumes with a Boolean.
    */
   Object existInTable(String rideId, Continuation<? super Boolean> continuation);

   Object getAllShareRideReminders(Continuation<? super List<ShareRideReminder>> continuation);

   /**
    * Update and delete use the int reminder id, not the ride id.
    */
   Object updateShareRideReminder(int id, boolean enabled, Continuation<? super Unit> continuation);

   Object deleteShareRideReminder(int id, Continuation<? super Unit> continuation);

   Flow<OnDbChanges> observeEvents();
}
