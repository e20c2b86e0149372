/*
 * Exception for an attempt to read a fragment's target request code, with the fragment named in
 * its message.
 */
package fragment.errors

import androidx.fragment.app.Fragment

class GetTargetRequestCodeViolation(fragment: Fragment) :
    TargetFragmentPolicyViolation(
        fragment,
        "Attempting to get target request code from fragment $fragment"
    )
