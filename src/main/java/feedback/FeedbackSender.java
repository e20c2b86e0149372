/*
 * Declares one suspending call that sends a suggestion feedback and completes with no value.
 */
package feedback;

import taxi.tap30.api.SuggestionFeedback;

import kotlin.coroutines.Continuation;
import kotlin.Unit;

public interface FeedbackSender
{
    Object sendFeedback(SuggestionFeedback suggestionFeedback, Continuation<? super Unit> continuation);
}
