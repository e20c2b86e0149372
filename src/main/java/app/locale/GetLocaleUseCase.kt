/*
 * Returns the locale currently held by the injected LocaleService, or null if it holds none.
 */
package app.locale

import app.remote.LocaleService

class GetLocaleUseCase(
    val repository: LocaleService,
) {
    fun execute(): String? = repository.locale
}
