/*
 * Abstract base exception for fragment policy violations that keeps the offending fragment
 * available to whoever catches it.
 */
package fragment.errors

import androidx.fragment.app.Fragment

abstract class FragmentPolicyViolation(
    val fragment: Fragment,
    message: String? = null
) :
    RuntimeException(message)
