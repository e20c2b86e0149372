package taxi.tap30.core.framework.utils.base.fragment

import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.activity.addCallback
import androidx.annotation.LayoutRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import analytics.AnalyticsEvent
import analytics.AnalyticsScreenEvent
import analytics.log
import dispatcher.coroutineDispatcherProvider
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import menu2.MenuController
import org.koin.androidx.viewmodel.ext.android.getSharedViewModel
import res.R
import app.callback.ResultListener
import architecture.StatefulViewModelBase
import viewmodel2.ResultViewModel

/**
 * Base fragment with a cached view, menu control, result delivery, permission requests and a UI coroutine scope.
 */
abstract class BaseFragment : Fragment(), ResultListener, MenuController {

    /**
     * Lazy, so the activity-scoped ResultViewModel is looked up on first use, not while the
     * fragment is being constructed. No locking is used.
     */
    private val resultViewModelLazy = lazy(LazyThreadSafetyMode.NONE) {
        getSharedViewModel<ResultViewModel>()
    }

    private val resultViewModel by resultViewModelLazy


    private var permissionRequestCode = 0

    private var viewInitialized = false

    var createdView: View? = null

    open val applyTopMargin = false

    /**
     * When you set this state, the state apply to that drawer of the activity on which this fragment is displayed
     */
    open var drawerState: FragmentLockState = FragmentLockState.NotChanged
        set(value) {
            // Applying the state right away changes the drawer at once. onResume applies it again
            // whenever the fragment comes back to the front.
            field = value
            applyDrawerState()
        }

    open val analyticsName: String = javaClass.simpleName

    /**
     * Layout resource inflated for this view.
     *
     * @return layout resource  identifier
     */
    @get:LayoutRes
    abstract val layoutId: Int

    /**
     *  Override this method when view is created
     */
    open fun onViewInitialized(view: View) = Unit

    /**
     * Get permission dialog result set using coroutine
     */
    private var permissionDeferred = CompletableDeferred<List<Pair<String, Boolean>>>()

    private val permissionResultList = mutableListOf<Pair<String, Boolean>>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // A view still held in createdView is returned as is instead of being inflated again. The
        // screen event is logged on every call, whether or not the view is reused.
        var view = createdView
        log(AnalyticsScreenEvent(analyticsName))
        if (view == null) {
            view = inflater.inflate(layoutId, container, false)
            // Inflating with the container but without attaching gives the root view the
            // container's layout params. The status bar margin is added only when those params
            // support margins.
            if (applyTopMargin && view.layoutParams is ViewGroup.MarginLayoutParams)
                (view.layoutParams as ViewGroup.MarginLayoutParams).topMargin =
                        view.context.resources.getDimensionPixelSize(
                                R.dimen.status_bar_height
                        )
            createdView = view
        }
        return view
    }

    /**
     * Destroys this view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        createdView = null
        dispose()
    }

    /**
     * Passes a provided result to this fragment and marks it consumed when it was handled.
     */
    private fun onResultEvent(event: Pair<Any, Any>?) {
        event?.also {
            // The result is marked consumed only when onResultProvided returns true. Otherwise it
            // stays in the shared ResultViewModel for other listeners.
            onResultProvided(it.first, it.second).also { result ->
                if (!result) return@also
                resultViewModel.onResultConsumed(it.first, it.second)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The observer is bound to the view lifecycle, so it is removed with each view and added
        // again on the next one, without piling up duplicates.
        resultViewModel.eventsLiveData.observe(viewLifecycleOwner, ::onResultEvent)
        // onViewInitialized runs only once per fragment instance. When the view is destroyed and
        // inflated again, this hook is not called a second time for the new view.
        if (!viewInitialized) {
            viewInitialized = true
            onViewInitialized(view)
        }
    }

    override fun onResume() {
        super.onResume()
        applyDrawerState()
    }


    fun applyDrawerState() {
        when (drawerState) {
            // NotChanged leaves the drawer in whatever state the activity or a previous fragment
            // left it.
            FragmentLockState.NotChanged -> {
            }
            FragmentLockState.Unlocked -> unlockMenu()
            FragmentLockState.Locked -> lockMenu()
        }
    }

    /**
     * Override this method when some component got destroyed, for example, unRegister from some EventBus
     */
    open fun dispose() = Unit

    /**
     * Observe data
     */
    fun <T : Any> LiveData<T>.subscribe(onNext: (data: T) -> Unit) {
        // Null values are skipped, so onNext only ever receives non-null data. This observer is
        // bound to the fragment lifecycle, not the view's.
        observe(this@BaseFragment, Observer { it?.also(onNext) })
    }

    fun <T> LiveData<T>.observeOnView(observer: Observer<in T>) {
        observe(viewLifecycleOwner, observer)
    }

    /**
     * @return true -> prevent back , false -> do back
     */
    open fun onBackPressed(): Boolean {
        return false
    }

    /**
     * Menu calls are passed to the host activity and do nothing when the activity does not
     * implement MenuController.
     */
    override fun openMenu() {
        log(AnalyticsEvent("menu_select"))
        (requireActivity() as? MenuController)?.openMenu()
    }

    override fun lockMenu() {
        (requireActivity() as? MenuController)?.lockMenu()
    }

    override fun unlockMenu() {
        (requireActivity() as? MenuController)?.unlockMenu()
    }

    override fun closeMenu(onClose: (() -> Unit)?) {
        (requireActivity() as? MenuController)?.closeMenu(onClose)
    }

    fun <STATE : Any> StatefulViewModelBase<STATE>.subscribe(stateChange: (STATE) -> Unit) {
        observe(this@BaseFragment, stateChange)
    }

    fun <STATE : Any> StatefulViewModelBase<STATE>.subscribeOnView(stateChange: (STATE) -> Unit) {
        observe(viewLifecycleOwner, stateChange)
    }

    // Named apart on the JVM: the extension form above has the same JVM signature.
    @JvmName("subscribeViewModel")
    fun <STATE : Any> subscribe(viewModel: StatefulViewModelBase<STATE>, stateChange: (STATE) -> Unit) =
        viewModel.subscribe(stateChange)

    @JvmName("subscribeViewModelOnView")
    fun <STATE : Any> subscribeOnView(viewModel: StatefulViewModelBase<STATE>, stateChange: (STATE) -> Unit) =
        viewModel.subscribeOnView(stateChange)

    open fun showError(errorTitle: String) {
        Toast.makeText(requireContext(), errorTitle, Toast.LENGTH_SHORT).show()
    }

    open fun hideKeyboard() {
        // hideKeyboard does nothing when the fragment is detached or no view has focus.
        val imm = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        imm?.hideSoftInputFromWindow(activity?.currentFocus?.windowToken, 0)
    }

    /**
     * Handle permission request
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        if (requestCode == permissionRequestCode) {
            permissions.forEachIndexed { index, s ->
                if (grantResults.isNotEmpty() && grantResults[index] == PackageManager.PERMISSION_GRANTED)
                    permissionResultList.add(s to true)
                else permissionResultList.add(s to false)
            }
            permissionDeferred.complete(permissionResultList)
        }
    }

    val coroutineContexts = coroutineDispatcherProvider()

    val job = SupervisorJob()

    val fragmentScope = CoroutineScope(coroutineContexts.uiDispatcher() + job)

    override fun onDestroy() {
        // Only the children are cancelled; the SupervisorJob itself stays active. Because it is a
        // supervisor, one failing child does not cancel its siblings.
        fragmentScope.coroutineContext.cancelChildren()
        super.onDestroy()
    }

    /**
     * Call this method when you need to set result in fragment
     */
    fun setResult(request: Any, data: Any) {
        resultViewModel.onResultProvided(request, data)
    }

    suspend fun <T> onBg(block: suspend () -> T): T = withContext(coroutineContexts.bgDispatcher()) {
        block.invoke()
    }

    suspend fun <T> onUI(block: suspend () -> T): T = withContext(coroutineContexts.uiDispatcher()) {
        block.invoke()
    }

    suspend fun requestPermission(permissions: List<String>, requestCode: Int = PERMISSION_CODE): List<Pair<String, Boolean>> {
        permissionResultList.clear()
        permissionDeferred = CompletableDeferred()
        val deniedPermissions = mutableListOf<String>()
        permissions.forEach {
            // Already granted permissions go straight into the result list as true. Only the
            // missing ones are asked for.
            if (ContextCompat.checkSelfPermission(requireContext(), it) != PackageManager.PERMISSION_GRANTED) {
                deniedPermissions.add(it)
            } else permissionResultList.add(it to true)
        }
        // When every permission is already granted, no dialog is shown and the deferred is
        // completed at once with the granted entries.
        if (deniedPermissions.size == 0) permissionDeferred.complete(permissionResultList)
        else {
            // The code is stored so that onRequestPermissionsResult ignores results sent with any
            // other request code.
            permissionRequestCode = requestCode
            requestPermissions(deniedPermissions.toTypedArray(), permissionRequestCode)
        }
        return permissionDeferred.await()
    }

    override fun onResultProvided(request: Any, result: Any): Boolean = false

    fun pressBackOnActivity() {
        activity?.onBackPressed()
    }


    fun launch(block: suspend CoroutineScope.() -> Unit) = fragmentScope.launch {
        block()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        requireActivity().onBackPressedDispatcher
                .addCallback(this) {
                    // The callback's enabled state follows onBackPressed(). When it returns false,
                    // the callback disables itself and sends back to the activity again. The press
                    // then reaches the next handler or the default behaviour instead of coming
                    // back into this callback. Afterwards the callback is enabled again, so later
                    // presses reach onBackPressed() once more.
                    isEnabled = onBackPressed()
                    if (isEnabled.not()) {
                        requireActivity().onBackPressed()
                        isEnabled = true
                    }
                }
    }

    companion object {
        /**
         * Permission request code
         */
        @Deprecated(message = "use permission results set")
        const val PERMISSION_CODE = 300
    }
}
