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

import app.backpressure.BackpressureCompletable;
import app.backpressure.BackpressureSingle;

import kotlin.coroutines.Continuation;

/**
 * Smart location and place lookups, mostly reactive singles that take raw latitude and longitude.
 */
public interface SmartLocationService {
   BackpressureSingle<OldOriginSuggestion> originSuggestion(double latitude, double longitude);

   BackpressureSingle<SmartLocation> addSmartLocation(SmartLocation smartLocation);

   BackpressureSingle<Place> getOriginInfo(Coordinates location);

   BackpressureSingle<IsFavoriteCandidateResult> isFavoriteCandidate(double latitude, double longitude);

   BackpressureCompletable removeSmartLocation(int id);

   /**
    * The destination suggestion may be empty, so it is wrapped in Optional.
    */
   BackpressureSingle<Optional<SmartLocation>> suggestDestination(double latitude, double longitude);

   BackpressureCompletable suggestionFeedback(SmartLocationFeedback feedback);

   BackpressureSingle<List<NearDriver>> findNearDrivers(Coordinates location);

   /**
    * Near drivers narrowed to one service category; the destinations list is passed along with the
    * location.
    */
   BackpressureSingle<List<NearDriver>> findNearDriversPerServiceCategory(Coordinates location, String serviceCategory, List<Coordinates> destinations);

   /**
    * The legacy reactive version; getDestinationInfo is the suspend form of the same lookup.
    */
   BackpressureSingle<Place> getDestinationInfoLegacy(Coordinates location);

   Object getDestinationInfo(Coordinates location, Continuation<? super Place> continuation);
}
