/*
 * One suspend GET that fetches news and resolves to its decoded ApiResponse.
 */
package taxi.tap30.api;

import kotlin.coroutines.Continuation;

import retrofit2.http.GET;

public interface NewsApi {

    @GET("v2/news")
    Object getNews(Continuation<? super ApiResponse<NewsResponseDto>> continuation);
}
