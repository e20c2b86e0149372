/*
 * Suspending calls that page through active and archived adventures; each resumes with the list
 * for the given page and page size.
 */
package app.remote;

import java.util.List;

import taxi.tap30.passenger.domain.entity.Adventure;

import kotlin.coroutines.Continuation;

public interface AdventureService {
   Object getActiveAdventures(int page, int pageSize, Continuation<? super List<Adventure>> continuation);

   Object getArchivedAdventures(int page, int pageSize, Continuation<? super List<Adventure>> continuation);
}
