/*
 * Abstract group for target-fragment violations, so handlers can catch the get and set variants
 * through one type.
 */
package fragment.errors

import androidx.fragment.app.Fragment

abstract class TargetFragmentPolicyViolation(
    fragment: Fragment,
    message: String? = null
) :
    FragmentPolicyViolation(fragment, message)
