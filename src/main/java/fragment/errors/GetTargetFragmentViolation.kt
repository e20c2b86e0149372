/*
 * Exception for an attempt to read a fragment's target fragment, with the fragment named in its
 * message.
 */
package fragment.errors

import androidx.fragment.app.Fragment

class GetTargetFragmentViolation(fragment: Fragment) :
    TargetFragmentPolicyViolation(
        fragment,
        "Attempting to get target fragment from fragment $fragment"
    )
