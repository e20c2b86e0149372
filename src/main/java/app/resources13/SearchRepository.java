/*
 * Search contract the app codes against: search takes a query, two coordinates and a session id,
 * while approveSearch and selectSearch send feedback. Continuation parameters make each a Kotlin
 * suspend function.
 */
package app.resources13;

import java.util.List;

import taxi.tap30.passenger.domain.entity.Coordinates;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import app.search2.PreselectedFromSearch;
import app.search2.SearchResultItem;

public interface SearchRepository {
   Object search(String query, Coordinates currentLocation, Coordinates mapCenter, String sessionId, Continuation<? super List<SearchResultItem>> continuation);

   Object approveSearch(PreselectedFromSearch preselected, Continuation<? super Unit> continuation);

   Object selectSearch(String id, Continuation<? super Unit> continuation);
}
