/*
 * Gets the PreBookViewModel through Koin's getSharedViewModel, which keys it to the fragment's
 * host activity, so fragments of one activity share one instance.
 */
package taxi.tap30.passenger.ui.controller

import androidx.fragment.app.Fragment
import app.prebook.PreBookViewModel
import org.koin.androidx.viewmodel.ext.android.getSharedViewModel

class PreBookViewModelProvider(
  private val fragment: Fragment,
  private val qualifier: org.koin.core.qualifier.Qualifier?,
  private val parameters: (() -> org.koin.core.parameter.ParametersHolder)?,
) : () -> PreBookViewModel {
  override operator fun invoke(): PreBookViewModel =
      fragment.getSharedViewModel(qualifier, PreBookViewModel::class, parameters)
}
