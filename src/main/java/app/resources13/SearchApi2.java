/*
 * Retrofit declares three POST endpoints under v2.2/search, each sending its single argument as
 * the request body through the configured converter. The trailing Continuation makes each a Kotlin
 * suspend call that resumes with the parsed ApiResponse or VoidDto.
 */
package app.resources13;

import retrofit2.http.Body;
import retrofit2.http.POST;

import app.search2.ApproveSearchRequest;
import app.search2.SearchRequest;
import app.search2.SearchResultDto;
import app.search2.SelectSearchRequest;

import kotlin.coroutines.Continuation;

import taxi.tap30.api.ApiResponse;
import taxi.tap30.api.VoidDto;

public interface SearchApi2 {
   @POST("v2.2/search")
   Object search(@Body SearchRequest searchRequest, Continuation<? super ApiResponse<SearchResultDto>> $completion);

   @POST("v2.2/search/feedback/approve")
   Object approveSearch(@Body ApproveSearchRequest approveSearchRequest, Continuation<? super VoidDto> $completion);

   @POST("v2.2/search/feedback/select")
   Object selectSearch(@Body SelectSearchRequest selectSearchRequest, Continuation<? super VoidDto> $completion);
}
