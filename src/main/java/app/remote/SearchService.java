/*
 * Address search and ranking in two styles with the same inputs: RxJava searchAddress and
 * rankSearchResult, and suspending search and rankSearch.
 */
package app.remote;

import java.util.List;

import taxi.tap30.passenger.domain.entity.Coordinates;
import taxi.tap30.passenger.domain.entity.Place;
import taxi.tap30.passenger.domain.entity.SearchSuggestion;

import kotlin.Unit;

import io.reactivex.Completable;
import io.reactivex.Single;

import kotlin.coroutines.Continuation;

public interface SearchService {
   Single<List<SearchSuggestion>> searchAddress(String query, Coordinates location);

   Completable rankSearchResult(String query, Coordinates location, Place place);

   /**
    * Passes the query, location and chosen place, and resumes with Unit.
    */
   Object rankSearch(String query, Coordinates location, Place place, Continuation<? super Unit> continuation);

   Object search(String query, Coordinates location, Continuation<? super List<SearchSuggestion>> continuation);
}
