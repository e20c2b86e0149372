/*
 * Exception for setting the user visible hint that carries the requested visibility value. It sits
 * directly under FragmentPolicyViolation rather than under a narrower group.
 */
package fragment.errors

import androidx.fragment.app.Fragment

class SetUserVisibleHintViolation(
    fragment: Fragment,
    val isVisibleToUser: Boolean
) : FragmentPolicyViolation(
    fragment,
    "Attempting to set user visible hint to $isVisibleToUser for fragment $fragment"
)
