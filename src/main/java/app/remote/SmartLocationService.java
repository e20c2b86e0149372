/*
 * RxJava location queries for origin and destination suggestions, favourite candidates, place
 * lookups and nearby drivers, plus one suspending destination lookup.
 */
package app.remote;

import java.util.List;

import taxi.tap30.OldOriginSuggestion;
import taxi.tap30.SmartLocation;
import taxi.tap30.passenger.domain.entity.Coordinates;
import taxi.tap30.passenger.domain.entity.IsFavoriteCandidateResult;
import taxi.tap30.passenger.domain.entity.NearDriver;
import taxi.tap30.passenger.domain.entity.Optional;
import taxi.tap30.passenger.domain.entity.Place;
import taxi.tap30.passenger.domain.entity.SmartLocationFeedback;

import io.reactivex.Completable;
import io.reactivex.Single;

import kotlin.coroutines.Continuation;

public interface SmartLocationService {
   /**
    * Takes raw latitude and longitude doubles, while getOriginInfo takes Coordinates.
    */
   Single<OldOriginSuggestion> originSuggestion(double latitude, double longitude);

   Single<SmartLocation> addSmartLocation(SmartLocation smartLocation);

   Single<Place> getOriginInfo(Coordinates location);

   Single<IsFavoriteCandidateResult> isFavoriteCandidate(double latitude, double longitude);

   Completable removeSmartLocation(int id);

   /**
    * An RxJava Single cannot emit null, so a missing suggestion is carried as an empty Optional.
    */
   Single<Optional<SmartLocation>> suggestDestination(double latitude, double longitude);

   Completable suggestionFeedback(SmartLocationFeedback feedback);

   Single<List<NearDriver>> findNearDrivers(Coordinates location);

   /**
    * Narrows the driver search by service category and also takes the destinations.
    */
   Single<List<NearDriver>> findNearDriversPerServiceCategory(Coordinates location, String serviceCategory, List<Coordinates> destinations);

   /**
    * getDestinationInfoLegacy and getDestinationInfo take the same Coordinates; one returns a
    * Single, the other suspends.
    */
   Single<Place> getDestinationInfoLegacy(Coordinates location);

   Object getDestinationInfo(Coordinates location, Continuation<? super Place> continuation);
}
