/*
 * Task that writes the store name into the SDK's UserConfiguration, if found.
 */
package metrix.internal

internal class SetStoreTask(
    private val store: String
) : () -> Unit {
    override fun invoke() {
        EventUnsubscribeTask.findSdk("Unable to set store")?.userConfiguration()?.store = store
    }
}
