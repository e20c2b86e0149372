/*
 * Passes a locale string unchanged to the injected LocaleService's changeLocale.
 */
package app.locale

import app.remote.LocaleService

class SetLocaleUseCase(
    val repository: LocaleService,
) {
    fun execute(locale: String) {
        repository.changeLocale(locale)
    }
}
