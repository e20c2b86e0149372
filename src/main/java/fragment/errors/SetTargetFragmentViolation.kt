/*
 * Exception for setting a target fragment. It keeps the target and the request code as fields and
 * puts both into the message.
 */
package fragment.errors

import androidx.fragment.app.Fragment

class SetTargetFragmentViolation(
    fragment: Fragment,
    val targetFragment: Fragment,
    val requestCode: Int
) : TargetFragmentPolicyViolation(
    fragment,
    "Attempting to set target fragment $targetFragment with request code $requestCode for fragment $fragment"
)
