/*
 * Unwraps a resource to its suggestion, throwing NullPointerException when the input is null or
 * its data is null.
 */
package taxi.tap30.passenger.feature.home

import androidx.arch.core.util.Function
import resource.Resource
import taxi.tap30.OldOriginSuggestion

class OriginSuggestionMapper<I, O> :
    Function<Resource<OldOriginSuggestion>, OldOriginSuggestion> {
    override fun apply(input: Resource<OldOriginSuggestion>?): OldOriginSuggestion = input?.data!!
}
