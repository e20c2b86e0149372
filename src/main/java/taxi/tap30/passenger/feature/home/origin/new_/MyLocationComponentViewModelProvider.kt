/*
 * Obtains MyLocationComponentViewModel from the hosting activity's ViewModelStore through Koin, so
 * fragments of that activity share one instance.
 */
package taxi.tap30.passenger.feature.home.origin.new_

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import mylocation.MyLocationComponentViewModel
import org.koin.androidx.viewmodel.ext.android.getSharedViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

private class MyLocationComponentViewModelProvider(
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
					clazz = MyLocationComponentViewModel::class,
					parameters = parameters,
			)
}
