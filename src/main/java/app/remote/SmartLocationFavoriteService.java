/*
 * Suspending favourite-location calls, plus a synchronous logout notice.
 */
package app.remote;

import java.util.List;

import taxi.tap30.SmartLocation;
import taxi.tap30.UpdateSmartLocation;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

public interface SmartLocationFavoriteService {
   /**
    * Resumes with a SmartLocation; removal below works by int id.
    */
   Object addFavoriteLocation(SmartLocation location, Continuation<? super SmartLocation> continuation);

   Object getFavoriteLocations(Continuation<? super List<SmartLocation>> continuation);

   Object removeFavoriteLocation(int locationId, Continuation<? super Unit> continuation);

   Object updateFavorite(UpdateSmartLocation update, Continuation<? super Unit> continuation);

   /**
    * Synchronous, unlike the other calls here.
    */
   void userLoggedOut();
}
