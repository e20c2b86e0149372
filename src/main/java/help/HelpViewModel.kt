package help

import androidx.lifecycle.ViewModel

/**
 * The help entry of the main screen; the activity keeps it for its lifetime and asks nothing of it
 * yet.
 */
class HelpViewModel : ViewModel()
