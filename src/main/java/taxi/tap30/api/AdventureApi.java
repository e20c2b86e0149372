/*
 * Retrofit interface for paged adventure lists, declared as Kotlin suspend functions: the trailing
 * Continuation makes each call suspend until the decoded ApiResponse arrives.
 */
package taxi.tap30.api;

import kotlin.coroutines.Continuation;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface AdventureApi {

    /**
     * page and limit go in the query string, so page 2 with limit 10 requests
     * v2.1/adventure/active?page=2&limit=10.
     */
    @GET("v2.1/adventure/active")
    Object getActiveAdventures(@Query("page") int page,
                               @Query("limit") int limit,
                               Continuation<? super ApiResponse<AdventureResponseDto>> continuation);

    @GET("v2.1/adventure/archived")
    Object getArchivedAdventures(@Query("page") int page,
                                 @Query("limit") int limit,
                                 Continuation<? super ApiResponse<AdventureResponseDto>> continuation);
}
