/*
 * Wraps an email string and checks it case-insensitively against one shared pattern whose
 * top-level domain has 2 to 6 letters.
 */
package app.model

import java.util.regex.Pattern

@JvmInline
value class Email(val mail: String) {

    fun match(): Boolean {
        return pattern.matcher(mail).find()
    }

    companion object {
        private val pattern =
            Pattern.compile("^[A-Z0-9._%+-]+@[A-Z0-9.-]+\\.[A-Z]{2,6}$", Pattern.CASE_INSENSITIVE)
    }
}
