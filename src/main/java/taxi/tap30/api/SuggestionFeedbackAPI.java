package taxi.tap30.api;

import coroutines.Continuation;

import http.Body;
import http.POST;

import lang.Unit;

public interface SuggestionFeedbackAPI {
    /**
     * The response body is discarded; only success or failure of the call reaches the caller.
     */
    @POST("v2.1/smartLocation/feedback")
    Object sendSuggestionFeedback(@Body SuggestionFeedback suggestionFeedback, Continuation<? super Unit> continuation);
}
