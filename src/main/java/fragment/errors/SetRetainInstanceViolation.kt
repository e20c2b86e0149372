/*
 * Exception for an attempt to set a fragment's retain-instance flag, with the fragment named in
 * its message.
 */
package fragment.errors

import androidx.fragment.app.Fragment

class SetRetainInstanceViolation(fragment: Fragment) :
    RetainInstancePolicyViolation(
        fragment,
        "Attempting to set retain instance for fragment $fragment"
    )
