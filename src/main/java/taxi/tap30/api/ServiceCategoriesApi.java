/*
 * One Single-based POST that sends the request DTO as JSON and emits the available service
 * categories response.
 */
package taxi.tap30.api;

import retrofit2.http.Body;
import retrofit2.http.POST;

import io.reactivex.Single;

public interface ServiceCategoriesApi {
    @POST("v2/serviceCategory/availableTypes")
    Single<ApiResponse<AvailableServiceCategoriesResponseDto>> getAvailableServiceCategories(@Body AvailableServiceCategoriesRequestDto body);
}
