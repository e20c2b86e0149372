/*
 * Merges the dynamic, entrance and static suggestion flows into one suggestion state that
 * re-evaluates whenever any of them emits, then maps that state to one boolean flow per suggestion
 * kind, so at most one of them is true for a given emission. The current location is pulled
 * through fetchLocation during each evaluation rather than observed as a flow.
 */
package app.nearby.entrance

import app.util3.distanceTo
import com.zalrerex.cartographer.LatLng
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map

class MapSuggestionPriorityController(
  private val fetchLocation: () -> LatLng?,
  private val dynamicFlow: Flow<LatLng?>,
  private val entranceFlow: Flow<Boolean>,
  private val staticFlow: Flow<LatLng?>
) {
  /**
   * Each getter call builds a new combined flow, so separate collectors run separate pipelines.
   */
  val dynamicSuggestion: Flow<Boolean>
    get() = flow().map {
      it is SuggestionState.DynamicSuggestion
    }

  val entranceSuggestion: Flow<Boolean>
    get() = flow().map {
      it is SuggestionState.EntranceSuggestion
    }

  val staticSuggestion: Flow<Boolean>
    get() = flow().map {
      it is SuggestionState.StaticSuggestion
    }

  private sealed class SuggestionState(val latlng: LatLng) {
    class DynamicSuggestion(latlng: LatLng) : SuggestionState(latlng)
    class StaticSuggestion(latlng: LatLng) : SuggestionState(latlng)
    class EntranceSuggestion : SuggestionState(latlng = LatLng(0.0, 0.0))
    object NoSuggestion : SuggestionState(latlng = LatLng(0.0, 0.0))
  }

  // Entrance wins over static; a dynamic suggestion close enough to the current location overrides both.
  private fun flow(): Flow<SuggestionState> = dynamicFlow.combine(
    entranceFlow.combine(staticFlow) { entrance, static ->
      when {
        entrance -> SuggestionState.EntranceSuggestion()
        static != null -> SuggestionState.StaticSuggestion(static)
        else -> SuggestionState.NoSuggestion
      }
    }
  ) { dynamic, state ->
    when {
      // A null location makes the distance 0f, so any non-null dynamic point wins; 499.9 wins, 500
      // falls back.
      dynamic != null && (fetchLocation()?.distanceTo(dynamic) ?: 0f) < MaxDynamicSuggestionDistance -> {
        SuggestionState.DynamicSuggestion(latlng = dynamic)
      }

      else -> state
    }
  }

  companion object {
    private const val MaxDynamicSuggestionDistance = 500f
  }
}
