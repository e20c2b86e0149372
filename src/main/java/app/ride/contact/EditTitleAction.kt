/*
 * A no-argument callback that passes its stored title to onAddDestination.
 */
package app.ride.contact

class EditTitleAction(
    private val onAddDestination: (String) -> Unit,
    private val title: String
) : () -> Unit {
    override fun invoke() {
        onAddDestination(title)
    }

}
