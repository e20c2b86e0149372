package midera.rule

/**
 * What happens in the tool: a request came in to be answered, or mocking was switched on or off.
 */
sealed class MideraEvent {

    /** Something new to look at. */
    abstract class Updated : MideraEvent()

    class RequestAdded : Updated()

    data class MockingChanged(val isEnabled: Boolean) : MideraEvent()
}
