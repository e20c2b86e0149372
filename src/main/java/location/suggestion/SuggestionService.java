/*
 * Declares location suggestion calls as Kotlin suspend functions seen from Java. Each one hands
 * its result to the Continuation and returns either that result or the suspension marker. The
 * origin and pickup lookups take LatLng points, while getDraneRel and getOldOriginSuggestion take
 * a raw latitude and longitude.
 */
package location.suggestion;

import kotlin.coroutines.Continuation;

import com.zalrerex.cartographer.LatLng;

import java.util.List;

import taxi.tap30.OldOriginSuggestion;
import taxi.tap30.SmartLocation;
import taxi.tap30.SuggestedLocation;
import taxi.tap30.SuggestionFeedbackRequest;

import kotlin.Unit;

public interface SuggestionService {
    Object getOriginSuggestions(
            LatLng latLng,
            Continuation<? super List<SuggestedLocation>> continuation);

    Object getPickupSuggestions(
            LatLng latLng,
            LatLng otherLatLng,
            Continuation<? super List<SuggestedLocation>> continuation);

    Object getDraneRel(double latitude, double longitude,
                                    Continuation<? super SmartLocation> continuation);

    Object getOldOriginSuggestion(double latitude, double longitude,
                                  Continuation<? super OldOriginSuggestion> continuation);

    /**
     * Completes with Unit only, so the caller learns only whether the call finished or failed.
     */
    Object sendFeedbackSuggestion(SuggestionFeedbackRequest suggestionFeedbackRequest,
                                  Continuation<? super Unit> continuation);
}
