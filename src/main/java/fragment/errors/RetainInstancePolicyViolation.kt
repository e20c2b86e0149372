/*
 * Abstract group for retain-instance violations, so handlers can catch the get and set variants
 * through one type.
 */
package fragment.errors

import androidx.fragment.app.Fragment

abstract class RetainInstancePolicyViolation(
    fragment: Fragment,
    message: String? = null
) :
    FragmentPolicyViolation(fragment, message)
