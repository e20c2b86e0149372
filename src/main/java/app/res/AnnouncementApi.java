/*
 * Retrofit service with one GET call, written suspend-style through its Continuation parameter,
 * that returns an Announcement wrapped in ApiResponse.
 */
package app.res;

import kotlin.coroutines.Continuation;

import retrofit2.http.GET;

import taxi.tap30.api.ApiResponse;
import taxi.tap30.passenger.feature.home.Announcement;

public interface AnnouncementApi {
    @GET("v2.2/announcement")
    Object getAnnouncement(Continuation<? super ApiResponse<Announcement>> continuation);
}
