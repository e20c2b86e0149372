/*
 * Runs a screen where a passenger refers a driver by name and phone number. It also shows referral
 * revenue text and a paged list of users already referred. onViewCreated wires retry buttons,
 * scroll-based paging, text watchers that clear field errors, and the submit button, then starts
 * two observers. viewModel.subscribe renders the revenue header and the referred-users list from
 * one combined state. submitStateLiveData renders the submit button's loading state, field errors
 * and the success dialog. The private view functions at the end only toggle visibility or text, so
 * all decisions stay in the two observers.
 */
package taxi.tap30.passenger.feature.pdreferral

import app.home.items.ReferredUsersAdapter
import analytics.dorviRaConfirmationEvent
import analytics.log
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.Toast
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.widgets.AlertDialogHelper
import dorvira.DorviRaViewModel
import dorvira.DorviRaViewModel.State as DorviRaState
import dorvira.ReferralException
import dorvira.ReferralRequestException
import loadable.FirstPageLoading
import resource.Resource.Loading
import loadable.isError
import loadable.isLoading
import org.koin.androidx.viewmodel.ext.android.viewModel
import taxi.tap30.core.framework.utils.base.fragment.BaseFragment
import app.binding3.DorviRaControllerBinding
import taxi.tap30.passenger.domain.entity.ReferredUser
import taxi.tap30.passenger.extension.viewBound
import taxi.tapsi.passenger.R
import ui.click.setSafeOnClickListener
import util.makePhoneCall
import app.util3.setUpAsLinear

class DorviRaScreen : BaseFragment() {

    /**
     * Resolved through Koin's fragment viewModel delegate, so it is created on first access.
     */
    private val viewModel: DorviRaViewModel by viewModel()
    private val viewBindingDelegate = viewBound(DorviRaControllerBinding::bind)
    private val viewBinding by viewBindingDelegate
    /**
     * Derived from the main binding's included referral view, so it can only be read after the
     * main binding is bound to a view.
     */
    private val referralViewBindingDelegate =
        viewBound { viewBinding.referralviewDriverreferralcontroller }
    private val referralViewBinding by referralViewBindingDelegate
    /**
     * Nullable because it is only built once the view exists; its click handler places a phone
     * call with the value the adapter passes back.
     */
    private var referredUsersAdapter: ReferredUsersAdapter? = null

    override val layoutId: Int get() = R.layout.controller_dorvira

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The full-area retry reloads only the passenger referral info, not the referred-users
        // list.
        viewBinding.layoutDriverreferralcontrollerMainretry.setSafeOnClickListener {
            onMainRetryButtonClicked()
        }
        // The first-page retry and the under-list retry both call the same view model retry; the
        // observer decides which one is visible.
        viewBinding.tap30retryDorviraFirstloadingreferredusers.root.setSafeOnClickListener {
            viewModel.retryReferredUsers()
        }
        viewBinding.tap30retryDorviraListloadingreferredusers.root.setSafeOnClickListener {
            viewModel.retryReferredUsers()
        }

        referredUsersAdapter = ReferredUsersAdapter {
            requireActivity().makePhoneCall(it)
        }
        viewBinding.recyclerviewDriverreferralcontroller.apply {
            setUpAsLinear(adapter = referredUsersAdapter!!)
            itemAnimator = DefaultItemAnimator()
            layoutManager = LinearLayoutManager(requireContext())
            adapter = referredUsersAdapter
        }

        val recyclerView = viewBinding.recyclerviewDriverreferralcontroller
        // The list sits inside this scroll view, so paging is triggered by the outer view's scroll
        // position rather than by the recycler's own scrolling.
        viewBinding.nestedscrollDorvira.setOnScrollChangeListener { v: NestedScrollView,
                                                                           _: Int,
                                                                           scrollY: Int,
                                                                           _: Int,
                                                                           oldScrollY: Int ->
            if (v.getChildAt(v.childCount - 1) != null) {
                // Bottom test: with a last child 2000 px tall and an 800 px viewport, any scrollY
                // of 1200 or more counts as the bottom, and only a downward scroll (scrollY >
                // oldScrollY) counts.
                if (scrollY >= v.getChildAt(v.childCount - 1).measuredHeight - v.measuredHeight &&
                    scrollY > oldScrollY
                ) {
                    val visibleItemCount =
                        recyclerView.layoutManager?.childCount ?: 0
                    val totalItemCount =
                        recyclerView.layoutManager?.itemCount ?: 0
                    // The cast holds because the layout manager assigned above is a
                    // LinearLayoutManager.
                    val pastVisiblesItems =
                        (
                                recyclerView.layoutManager as LinearLayoutManager
                                ).findFirstVisibleItemPosition()
                    // Example: 5 children laid out, first visible at position 15, 20 items in
                    // total gives 20 >= 20, so the next page is requested.
                    if (visibleItemCount + pastVisiblesItems >= totalItemCount) {
                        viewModel.loadMoreReferredDrivers()
                    }
                }
            }
        }

        // Any edit to the name clears its error, so a server message from the last submit
        // disappears as soon as the user corrects the field.
        referralViewBinding.referraledittextReferralviewName.editText?.addTextChangedListener(
            object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                }

                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int,
                ) {
                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int,
                ) {
                    referralViewBinding.referraledittextReferralviewName.setError(null)
                }
            },
        )
        // The same error clearing is applied to the number field.
        referralViewBinding.referraledittextReferralviewNumber.editText?.addTextChangedListener(
            object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                }

                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int,
                ) {
                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int,
                ) {
                    referralViewBinding.referraledittextReferralviewNumber.setError(null)
                }
            },
        )

        viewBinding.pdReferralToolbar.setNavigationOnClickListener {
            requireActivity().finish()
        }
        // Hides the keyboard, sends the current number and name to the view model, and logs the
        // confirmation event on every tap, whatever the request's outcome.
        referralViewBinding.buttonRefferalview.setOnClickListener {
            hideKeyboard()
            val number =
                referralViewBinding.referraledittextReferralviewNumber.editText?.text.toString()
            val name = referralViewBinding.referraledittextReferralviewName.editText?.text.toString()
            viewModel.referDriver(number, name)
            log(dorviRaConfirmationEvent)
        }

        // Each emission carries both the referral info and the referred-drivers paging state, and
        // both are fully re-rendered every time.
        viewModel.subscribe { state: DorviRaState ->
            state.passengerReferralInfo.apply {
                // The main spinner shows only while the info is Loading; any other state hides it
                // before onLoad or onFailed picks what to show.
                if (this is Loading) {
                    hideMainRetry()
                    showMainLoading()
                } else {
                    hideMainLoading()
                }

                // The revenue title becomes the toolbar title and the description fills the text
                // view.
                onLoad {
                    showReferralRevenue(it.referredRevenue.title, it.referredRevenue.description)
                    hideMainRetry()
                }

                onFailed { _, _ ->
                    showMainRetry()
                }
            }
            // FirstPageLoading picks the full-area spinner; any other loading state shows the
            // spinner under the existing list.
            if (state.referredDrivers.isLoading()) {
                setReferredUsersLoading(state.referredDrivers is FirstPageLoading)
            } else {
                hideReferredUsersLoading()
            }

            if (state.referredDrivers.isError()) {
                // An error before any data is on the first page and picks the full-area retry.
                // Any other error state shows the smaller retry under the list.
                showReferredUsersRetry(state.referredDrivers.data == null)
            } else {
                // Both retry views are hidden whenever the paging state is not an error.
                hideReferredUsersRetry(state.referredDrivers.data == null)
            }

            if (state.referredDrivers.data != null) {
                // The list shows whenever pages have come, also while more load or after a later
                // page failed.
                showReferredUsers(state.referredDrivers.data!!)
            }
        }

        // Observed with viewLifecycleOwner, so updates stop when the view is destroyed. Both
        // branches clear field errors first, so an old message is gone before onFailed sets a new
        // one.
        viewModel.submitStateLiveData().observe(viewLifecycleOwner) { state ->
            if (state is Loading) {
                showButtonLoading()
                clearErrors()
            } else {
                hideButtonLoading()
                clearErrors()
            }

            // On success the form is reset and the confirmation dialog is shown.
            state.onLoad { number ->
                showReferSuccess(number)
            }

            // The type checks run in order. A throwable that matches both types puts its message
            // on the name field. A null message always falls through to the toast, which uses the
            // generic server error string.
            state.onFailed { throwable, message ->
                if (throwable is ReferralRequestException && message != null) {
                    showNameError(message)
                } else if (throwable is ReferralException && message != null) {
                    showNumberError(message)
                } else {
                    Toast.makeText(
                        context,
                        message ?: getString(R.string.errorparser_serveronknownerror),
                        Toast.LENGTH_SHORT,
                    ).show()
                }
            }
        }
    }

    /**
     * Hides the keyboard and detaches the submit click listener before the view is torn down.
     */
    override fun onDestroyView() {
        hideKeyboard()
        referralViewBinding.buttonRefferalview.setOnClickListener(null)
        referralViewBinding.referraledittextReferralviewNumber.editText?.addTextChangedListener(null)
        referralViewBinding.referraledittextReferralviewName.editText?.addTextChangedListener(null)
        super.onDestroyView()
    }

    /**
     * Public entry points that forward to the view model's reload and retry calls.
     */
    fun onMainRetryButtonClicked() {
        viewModel.reloadPassengerReferralInfo()
    }

    fun onReferredUsersRetryClicked() {
        viewModel.retryReferredUsers()
    }

    // ---- View Functions ----

    private fun showMainLoading() {
        viewBinding.layoutDriverreferralcontrollerMainloading.visibility = View.VISIBLE
    }

    private fun hideMainLoading() {
        viewBinding.layoutDriverreferralcontrollerMainloading.visibility = View.GONE
    }

    private fun showMainRetry() {
        viewBinding.layoutDriverreferralcontrollerMainretry.visibility = View.VISIBLE
    }

    private fun hideMainRetry() {
        viewBinding.layoutDriverreferralcontrollerMainretry.visibility = View.GONE
    }

    private fun showButtonLoading() {
        referralViewBinding.buttonRefferalview.showLoading(true)
    }

    private fun hideButtonLoading() {
        referralViewBinding.buttonRefferalview.showLoading(false)
    }

    private fun showNumberError(message: String) {
        referralViewBinding.referraledittextReferralviewNumber.setError(message)
    }

    private fun showNameError(message: String) {
        referralViewBinding.referraledittextReferralviewName.setError(message)
    }

    private fun clearErrors() {
        referralViewBinding.referraledittextReferralviewName.setError(null)
        referralViewBinding.referraledittextReferralviewNumber.setError(null)
    }

    /**
     * Clearing the text also fires both watchers, which clear any field errors. Confirming the
     * dialog presses back on the activity, and the negative callback does nothing.
     */
    private fun showReferSuccess(referralCode: String) {
        referralViewBinding.referraledittextReferralviewName.editText?.setText(null)
        referralViewBinding.referraledittextReferralviewNumber.editText?.setText(null)
        AlertDialogHelper.show(
            activity,
            resources?.getString(R.string.dorvira_success_title),
            resources?.getString(R.string.dorvira_mission_completed),
            null,
            getString(R.string.dorvira_confirm),
            object : AlertDialogHelper.DialogCallback {
                override fun onPositiveClicked() {
                    pressBackOnActivity()
                }

                override fun onNegativeClicked() {}
            },
        )
    }

    /**
     * Exactly one of the two progress bars is visible: the full-area one for the first page, the
     * under-list one for later pages.
     */
    private fun setReferredUsersLoading(isInitLoading: Boolean) {
        if (isInitLoading) {
            viewBinding.progressbarDorviraFirstloadingreferredusers.visibility = View.VISIBLE
            viewBinding.progressbarDorviraListloadingreferredusers.visibility = View.GONE
        } else {
            viewBinding.progressbarDorviraListloadingreferredusers.visibility = View.VISIBLE
            viewBinding.progressbarDorviraFirstloadingreferredusers.visibility = View.GONE
        }
    }

    private fun hideReferredUsersLoading() {
        viewBinding.progressbarDorviraFirstloadingreferredusers.visibility = View.GONE
        viewBinding.progressbarDorviraListloadingreferredusers.visibility = View.GONE
    }

    /**
     * Only the retry view for the current case is made visible; the other one keeps its current
     * visibility.
     */
    private fun showReferredUsersRetry(isInitLoading: Boolean) {
        if (isInitLoading) {
            viewBinding.tap30retryDorviraFirstloadingreferredusers.root.visibility =
                View.VISIBLE
        } else {
            viewBinding.tap30retryDorviraListloadingreferredusers.root.visibility =
                View.VISIBLE
        }
    }

    private fun hideReferredUsersRetry(isInitLoading: Boolean) {
        viewBinding.tap30retryDorviraFirstloadingreferredusers.root.visibility = View.GONE
        viewBinding.tap30retryDorviraListloadingreferredusers.root.visibility = View.GONE
    }

    private fun showReferredUsers(referredUsers: List<ReferredUser>) {
        updateReferredUsers(referredUsers)
    }

    /**
     * An empty list shows the empty-state text and hides the list layout without calling the
     * adapter, so the adapter keeps its earlier items. A non-empty list reverses both visibilities
     * and hands the items to the adapter.
     */
    private fun updateReferredUsers(referredUsers: List<ReferredUser>) {
        if (referredUsers.isEmpty()) {
            with(viewBinding.textviewDorviraEmptyreferreduser) {
                visibility = View.VISIBLE
            }
            viewBinding.layoutDriverreferralcontrollerReferreduserlayout.visibility = View.GONE
        } else {
            with(viewBinding.textviewDorviraEmptyreferreduser) {
                visibility = View.GONE
            }
            with(viewBinding.layoutDriverreferralcontrollerReferreduserlayout) {
                visibility = View.VISIBLE
            }
            referredUsersAdapter?.updateAdapter(referredUsers)
        }
    }

    /**
     * Fills the toolbar title and the description text view from the loaded referral info.
     */
    private fun showReferralRevenue(title: String, description: String) {
        viewBinding.pdReferralToolbar.title = title
        viewBinding.textviewDorviraDescription.text = description
    }
}
