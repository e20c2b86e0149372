/*
 * Bottom-sheet dialog base that themes the sheet, logs a screen event each time its view is
 * inflated, locks or unlocks the activity menu on resume, and passes results between fragments
 * through an activity-shared ResultViewModel. The dialog is built in onCreateDialog and the view
 * is inflated in onCreateView. onViewCreated then expands the sheet, sends each result pair from
 * the view model to onResultProvided, and reports consumed ones back. Subclasses change behaviour
 * by overriding the open properties, which these callbacks read.
 */
package taxi.tap30.core.framework.utils.base.fragment

import analytics.AnalyticsScreenEvent
import analytics.log
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.Toast
import androidx.appcompat.view.ContextThemeWrapper
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import app.callback.ResultListener
import com.google.android.material.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import menu2.MenuController
import org.koin.androidx.viewmodel.ext.android.getSharedViewModel
import theme.ThemeRes
import architecture.StatefulViewModelBase
import viewmodel2.ResultViewModel

/**
 * Base class of bottom sheets.
 * @param layoutResId layout of bottom sheet
 * @param themeResId theme resource Id, BottomSheetDialogRounded by default.
 * @param defaultTheme Base theme of application like Tap30Base
 */
abstract class BaseBottomSheetDialogFragment(
    private val layoutResId: Int,
    private val themeResId: Int? = ThemeRes.BottomSheetDialogRounded,
    private val defaultTheme: Int = ThemeRes.Tap30Base
) : BottomSheetDialogFragment(), ResultListener {

    /**
     * Read on every onResume; states other than Locked and Unlocked leave the menu untouched.
     */
    open var drawerState: FragmentLockState = FragmentLockState.Locked
    open val defaultState: Int = BottomSheetBehavior.STATE_SETTLING
    /**
     * Logged once per view inflation; defaults to the runtime subclass name, not this base class.
     */
    open val analyticsName: String = javaClass.simpleName

    /**
     * If true the [BottomSheetDialog] will be setting to expanded state
     */
    open val isFixedSize: Boolean = false

    /**
     * A null themeResId falls back to the theme the parent class would use.
     */
    override fun getTheme(): Int {
        return themeResId ?: super.getTheme()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // theme resolves through getTheme(), so on this path it equals themeResId; with a null
        // themeResId the parent builds the dialog instead.
        val bottomSheetDialog = themeResId?.let {
            BottomSheetDialog(requireContext(), theme)
        } ?: super.onCreateDialog(savedInstanceState) as BottomSheetDialog

        // Applied before the dialog is shown; onViewCreated later sets the state to expanded
        // anyway. Settling is a passing state the behaviour refuses to be set to, so it stays unset.
        if (defaultState != BottomSheetBehavior.STATE_SETTLING) bottomSheetDialog.behavior.state = defaultState

        // The show listener runs once the sheet's views exist, which expandBottomSheet needs in
        // order to find design_bottom_sheet.
        if (isFixedSize)
            bottomSheetDialog.setOnShowListener { expandBottomSheet(it) }

        return bottomSheetDialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // defaultTheme is layered over the fragment context, so layout attributes resolve against
        // the application base theme rather than the dialog theme.
        val contextThemeWrapper = ContextThemeWrapper(context, defaultTheme)
        val localInflater = LayoutInflater.from(contextThemeWrapper)
        // Clickable and focusable make the root consume touches that land on it; isEnabled false
        // applies to the root alone, not its children.
        val view = localInflater.inflate(layoutResId, container, false).apply {
            isClickable = true
            isFocusable = true
            isEnabled = false
        }

        // Runs on every view creation, so a recreated view logs the screen again.
        log(AnalyticsScreenEvent(analyticsName))

        return view
    }

    override fun onResume() {
        super.onResume()

        // The as? cast yields null for an activity that is not a MenuController, and then nothing
        // happens.
        when (drawerState) {
            FragmentLockState.Locked -> (requireActivity() as? MenuController)?.lockMenu()
            FragmentLockState.Unlocked -> (requireActivity() as? MenuController)?.unlockMenu()
            else -> {}
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (dialog as? BottomSheetDialog)?.behavior?.state = BottomSheetBehavior.STATE_EXPANDED

        // Bound to viewLifecycleOwner, so the observer goes away with the view. Null events are
        // ignored, and only events for which onResultProvided returns true are reported back
        // through onResultConsumed with the same request and result.
        viewModel.value.eventsLiveData.observe(viewLifecycleOwner) { result ->
            if (result != null && onResultProvided(result.first, result.second))
                sharedViewModel.onResultConsumed(result.first, result.second)
        }
    }

    private fun expandBottomSheet(di: DialogInterface?) {
        // Looks up the Material sheet container by its library id; the casts throw if the dialog
        // or container has another type.
        val popupWindow = (di as BottomSheetDialog).findViewById<View>(R.id.design_bottom_sheet)
        val behavior = BottomSheetBehavior.from(popupWindow as FrameLayout)

        behavior.state = BottomSheetBehavior.STATE_EXPANDED

        // Whenever a drag starts, the state is forced back to expanded, so the user cannot drag
        // the sheet away from its expanded position.
        behavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                // PREVENT FROM DRAG
                if (newState == BottomSheetBehavior.STATE_DRAGGING)
                    behavior.state = BottomSheetBehavior.STATE_EXPANDED
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
            }
        })
    }

    /**
     * @return true to Consume this event
     */
    open fun onFragmentResult(requestCode: Int, data: Any): Boolean = false

    /**
     * Called for each result event of the shared view model.
     * @return true to Consume this event
     */
    override fun onResultProvided(request: Any, result: Any): Boolean {
        return false
    }

    /**
     * Does nothing when the fragment is detached, since activity is then null.
     */
    fun pressBackOnActivity() {
        activity?.onBackPressed()
    }

    /**
     * Hands the request and data to the activity-shared ResultViewModel, where other observers of
     * it can pick them up.
     */
    fun setResult(request: Any, data: Any) {
        viewModel.value.onResultProvided(request, data)
    }

    /**
     * Created on first access without locking, so it belongs on the main thread;
     * getSharedViewModel scopes it to the host activity, so all fragments there share one
     * instance.
     */
    private val viewModel = lazy(LazyThreadSafetyMode.NONE) {
        getSharedViewModel<ResultViewModel>()
    }

    val sharedViewModel: ResultViewModel
        get() = viewModel.value

    /**
     * requireContext throws if this is called while the fragment is not attached.
     */
    open fun showError(error: String) {
        Toast.makeText(requireContext(), error, Toast.LENGTH_SHORT).show()
    }

    fun <STATE : Any> StatefulViewModelBase<STATE>.subscribe(
        stateChange: (STATE) -> Unit
    ) {
        // The owner is the fragment itself, not its view lifecycle.
        observe(this@BaseBottomSheetDialogFragment, stateChange)
    }

    // Named apart on the JVM: the extension form above has the same JVM signature.
    @JvmName("subscribeViewModel")
    fun <STATE : Any> subscribe(viewModel: StatefulViewModelBase<STATE>, stateChange: (STATE) -> Unit) =
        viewModel.subscribe(stateChange)

    fun <T> LiveData<T>.subscribe(onNext: (T) -> Unit) {
        // Null values are dropped before onNext; each call registers a new observer tied to the
        // fragment's lifecycle.
        observe(this@BaseBottomSheetDialogFragment, Observer {
            if (it != null)
                onNext(it)
        })
    }
}
