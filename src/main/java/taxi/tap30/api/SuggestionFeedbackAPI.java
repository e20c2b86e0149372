/*
 * Retrofit interface with one suspending POST that sends a SuggestionFeedback as the JSON body and
 * completes with Unit rather than a parsed response.
 */
package taxi.tap30.api;

import kotlin.coroutines.Continuation;

import retrofit2.http.Body;
import retrofit2.http.POST;

import kotlin.Unit;

public interface SuggestionFeedbackAPI {
    @POST("v2.1/smartLocation/feedback")
    Object sendSuggestionFeedback(@Body SuggestionFeedback suggestionFeedback, Continuation<? super Unit> continuation);
}
