/*
 * Exception for an attempt to read a fragment's retain-instance flag, with the fragment named in
 * its message.
 */
package fragment.errors

import androidx.fragment.app.Fragment

class GetRetainInstanceViolation(fragment: Fragment) :
    RetainInstancePolicyViolation(
        fragment,
        "Attempting to get retain instance for fragment $fragment"
    )
