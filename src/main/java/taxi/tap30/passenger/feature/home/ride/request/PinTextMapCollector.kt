package taxi.tap30.passenger.feature.home.ride.request

import kotlinx.coroutines.flow.FlowCollector
import taxi.tap30.core.ui.view.MapPinView

// Emits the pin's hint text, or null when the state carries no text.
class PinTextMapCollector(private val collector: FlowCollector<String?>) :
    FlowCollector<MapPinView.HintState> {
    /**
     * Every hint state yields exactly one emission, so states without text still clear the text
     * downstream.
     */
    override suspend fun emit(value: MapPinView.HintState) {
        // Any state other than HintText maps to null.
        val text: String? = if (value is MapPinView.HintState.HintText) value.text else null

        collector.emit(text)
    }
}
