/*
 * Lazily builds one ReferrerComponent from a play referrer source and an install referrer source.
 * Both sources share the store from ReferrerStoreProvider, the policy from ReferrerPolicyProvider
 * and the context of MetrixComponentHolder's internal component.
 */
package app.referrer

import core.MetrixComponentHolder
import policyprovider.ReferrerPolicyProvider

internal object ReferrerComponentProvider {

    private var referrerComponent: ReferrerComponent? = null

    internal fun getReferrerComponent(): ReferrerComponent {

        if (referrerComponent == null) {

            // Each source is created only if its provider slot is still empty, so a source already
            // set there is reused rather than replaced.
            if (PlayReferrerSourceProvider.playReferrerSource == null) {
                PlayReferrerSourceProvider.playReferrerSource = PlayReferrerSource(
                    ReferrerStoreProvider.getStore(),
                    ReferrerPolicyProvider.getPolicy(),
                    MetrixComponentHolder.metrixInternalComponent.context()
                )
            }

            if (InstallReferrerSourceProvider.installReferrerSource == null) {
                InstallReferrerSourceProvider.installReferrerSource = InstallReferrerSource(
                    ReferrerStoreProvider.getStore(),
                    ReferrerPolicyProvider.getPolicy(),
                    MetrixComponentHolder.metrixInternalComponent.context()
                )
            }

            val referrerComponentLocal = ReferrerComponent(
                PlayReferrerSourceProvider.playReferrerSource!!,
                InstallReferrerSourceProvider.installReferrerSource!!
            )

            // Cached, so later calls return this same instance and skip all wiring.
            referrerComponent = referrerComponentLocal
        }

        return referrerComponent!!
    }

    /**
     * Returns the same instance, typed as Any.
     */
    fun get(): Any = getReferrerComponent()

}
