/*
 * Obtains NotificationViewModel from the hosting activity's ViewModelStore through Koin, so it is
 * shared with other fragments of that activity.
 */
package taxi.tap30.passenger.feature.home.origin.new_

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import menu.NotificationViewModel
import org.koin.androidx.viewmodel.ext.android.getSharedViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

private class NotificationViewModelProvider(
	private val fragment: Fragment,
	private val qualifier: Qualifier?,
	private val parameters: ParametersDefinition?,
) : (
) -> ViewModel {
	/**
	 * The return type is only ViewModel, and the fragment must be attached to an activity when
	 * this is called.
	 */
	override operator fun invoke(): ViewModel =
			fragment.getSharedViewModel(
					qualifier = qualifier,
					clazz = NotificationViewModel::class,
					parameters = parameters,
			)
}
