/*
 * Each operation exists twice on the same route, once as an RxJava Single and once as a suspend
 * call, so callers can use either style.
 */
package taxi.tap30.api;

import kotlin.coroutines.Continuation;

import retrofit2.http.Body;
import retrofit2.http.POST;

import io.reactivex.Single;

/**
 * API to search addresses and rank search results
 */
public interface SearchApi {

    /**
     * Same POST as search below, returning a Single that sends the request when subscribed.
     */
    @POST("v2.1/location/search")
    Single<ApiResponse<SearchResponseDto>> searchAddress(@Body SearchAddressRequestDto body);

    @POST("v2/location/search/rank")
    Single<VoidDto> rankSearchResult(@Body RankSearchRequestDto request);

    @POST("v2.1/location/search")
    Object search(@Body SearchAddressRequestDto body, Continuation<? super ApiResponse<SearchResponseDto>> continuation);

    /**
     * Suspend twin of rankSearchResult, posting to the same rank route and returning VoidDto.
     */
    @POST("v2/location/search/rank")
    Object rankSearch(@Body RankSearchRequestDto request, Continuation<? super VoidDto> continuation);

}
