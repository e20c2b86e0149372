/*
 * Lazily creates one ReferrerRepository over the shared ReferrerStore, returned on every later
 * call, or as Any through get.
 */
package app.referrer

internal object ReferrerRepositoryProvider {

    private var repositoryInstance: ReferrerRepository? = null

    internal fun getRepository(): ReferrerRepository {
        if (repositoryInstance == null) {
            repositoryInstance = ReferrerRepository(ReferrerStoreProvider.getStore())
        }

        return repositoryInstance!!
    }

    fun get(): Any = getRepository()

}
