/*
 * Lets the user suggest a carpool time for an origin and a destination that arrive as navigation
 * arguments. Two ViewPager2 pickers offer hours 1 to 24 and minutes 0, 15, 30 and 45. Page-change
 * callbacks pass each chosen position to that pager's TimeSuggestAdapter, and on submit the
 * selected Hour and Minute are read back from the adapters' items and sent to the view model along
 * with the arguments. The observed view-model state drives the two text fields, the submit
 * button's enabled and loading look, and the result toasts, while a submitSuggest emission closes
 * the screen. Text edits flow back to the view model through watchers that ignore text the state
 * itself wrote.
 */
package taxi.tap30.passenger.feature.carpool.suggest

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.view.get
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import com.google.android.material.textfield.TextInputEditText

import org.koin.android.ext.android.inject

import taxi.tap30.common.adapter.ItemBinding
import taxi.tap30.common.models.ResourceError
import taxi.tap30.common.models.ResourceLoading
import taxi.tap30.common.models.ResourceSuccess
import taxi.tap30.core.framework.utils.base.fragment.BaseFragment
import taxi.tap30.core.ui.PrimaryButton
import taxi.tap30.passenger.analytics.Analytics
import app.util3.imperativeUiDp
import app.util3.toLocaleDigits
import taxi.tap30.passenger.feature.carpool.CarpoolSuggestColors
import taxi.tap30.passenger.feature.carpool.CarpoolSuggestIds
import taxi.tap30.passenger.feature.carpool.CarpoolSuggestLayouts
import taxi.tap30.passenger.feature.carpool.CarpoolSuggestStrings
import taxi.tap30.passenger.feature.carpool.HamkhatEvents
import taxi.tap30.passenger.ui.statusbar.StatusBarBuilder

class CarpoolSuggestTimeScreen : BaseFragment() {
    private val navArgs by navArgs<CarpoolSuggestTimeArgs>()

    private val viewModel by inject<CarpoolSuggestTimeViewModel>()

    /**
     * Holds the last error instance that was toasted, starting as null. The check uses identity,
     * so re-rendering the same ResourceError stays silent, while a new error object, even one
     * equal to the old one, shows the toast again.
     */
    private var shownSuggestError: Any? = null

    override val layoutId: Int get() = CarpoolSuggestLayouts.fragment_carpool_suggest_time

    override val applyTopMargin: Boolean
        get() = false

    override fun onResume() {
        // Runs on every resume, so coming back to this screen reapplies the white, translucent
        // status bar with a dark tint before the base onResume runs.
        StatusBarBuilder.zero(activity)
                .darkStatusBarTint()
                .translucent(true)
                .statusBarColor(CarpoolSuggestColors.white)
                .dawn()
        super.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<Toolbar>(CarpoolSuggestIds.carpoolSuggestTimeToolbar)
                .setNavigationOnClickListener {
                    navigateBack()
                }


        // Each emitted state re-renders the whole form, writing the tag before the text so the
        // text watchers below can recognise that text.
        viewModel.observe(viewLifecycleOwner) {
            // The tag keeps the text set from state, so the text watchers can skip it
            requireView().findViewById<TextInputEditText>(CarpoolSuggestIds.carpoolSuggestOriginInputEditText).run {
                tag = it.originSuggest
                setText(it.originSuggest)
            }
            requireView().findViewById<TextInputEditText>(CarpoolSuggestIds.carpoolSuggestDestinationInputEditText).run {
                tag = it.destinationSuggest
                setText(it.destinationSuggest)
            }
            requireView().findViewById<PrimaryButton>(CarpoolSuggestIds.carpoolSuggestSubmitButton).apply {
                isEnabled = it.canSubmitCarpool
            }
            // Loading turns on the button's spinner and Error turns it off. The Success branch
            // only shows a toast and does not call showLoading.
            when (it.suggestState) {
                is ResourceLoading -> {
                    requireView().findViewById<PrimaryButton>(CarpoolSuggestIds.carpoolSuggestSubmitButton).showLoading(true)
                }
                is ResourceError -> {
                    requireView().findViewById<PrimaryButton>(CarpoolSuggestIds.carpoolSuggestSubmitButton).showLoading(false)
                    if (it.suggestState !== shownSuggestError) {
                        shownSuggestError = it.suggestState
                        Toast.makeText(requireContext(), getString(CarpoolSuggestStrings.error_unknown), Toast.LENGTH_SHORT).show()
                    }
                }
                is ResourceSuccess -> {
                    Toast.makeText(requireContext(), getString(CarpoolSuggestStrings.submit_suggest_succes), Toast.LENGTH_SHORT).show()
                }
            }
        }

        // A submitSuggest emission closes the screen by popping the back stack, the same way the
        // toolbar's back arrow does.
        viewModel.submitSuggest.observe(viewLifecycleOwner) {
            findNavController().popBackStack()
        }

        requireView().findViewById<PrimaryButton>(CarpoolSuggestIds.carpoolSuggestSubmitButton).setOnClickListener {
            onSubmitClicked()
        }

        // The hour pager lists values 1 through 24, so page index i holds hour i + 1. The bound
        // item paints its text in the primary colour when isSelected is set, and black otherwise.
        requireView().findViewById<ViewPager2>(CarpoolSuggestIds.carpoolSuggestTimeHourPager).run {
            adapter = TimeSuggestAdapter().apply {
                addLayout(
                        ItemBinding(SuggestTimeItem.Hour::class, CarpoolSuggestLayouts.item_carpool_suggest_hour) { item ->
                            findViewById<TextView>(CarpoolSuggestIds.carpoolSuggestAdapterItemText).text = item.value.toLocaleDigits(false)
                            findViewById<TextView>(CarpoolSuggestIds.carpoolSuggestAdapterItemText).setTextColor(
                                    ContextCompat.getColor(context, if (item.isSelected) CarpoolSuggestColors.colorPrimary else CarpoolSuggestColors.black))
                        }
                )
                setItemsAndNotify(
                        (1..24).map {
                            SuggestTimeItem.Hour(it)
                        }
                )
            }
        }

        // The minute pager offers only quarter hours, so index 2 holds 30. It reuses the hour item
        // layout and the same colour rule.
        requireView().findViewById<ViewPager2>(CarpoolSuggestIds.carpoolSuggestTimeMinutePager).run {
            adapter = TimeSuggestAdapter().apply {
                addLayout(
                        ItemBinding(SuggestTimeItem.Minute::class, CarpoolSuggestLayouts.item_carpool_suggest_hour) { item ->
                            findViewById<TextView>(CarpoolSuggestIds.carpoolSuggestAdapterItemText).text = item.value.toLocaleDigits(false)
                            findViewById<TextView>(CarpoolSuggestIds.carpoolSuggestAdapterItemText).setTextColor(
                                    ContextCompat.getColor(context, if (item.isSelected) CarpoolSuggestColors.colorPrimary else CarpoolSuggestColors.black))
                        }
                )
                setItemsAndNotify(
                        (listOf(0, 15, 30, 45)).map {
                            SuggestTimeItem.Minute(it)
                        }
                )
            }
        }
        // Both callbacks are registered before the default selections below are posted. That way
        // the programmatic setCurrentItem calls also reach each adapter's pageSelected, just as
        // user swipes do.
        requireView().findViewById<ViewPager2>(CarpoolSuggestIds.carpoolSuggestTimeMinutePager).registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                ((requireView().findViewById<ViewPager2>(CarpoolSuggestIds.carpoolSuggestTimeMinutePager)).adapter as TimeSuggestAdapter).pageSelected(position)
            }
        })
        requireView().findViewById<ViewPager2>(CarpoolSuggestIds.carpoolSuggestTimeHourPager).registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                ((requireView().findViewById<ViewPager2>(CarpoolSuggestIds.carpoolSuggestTimeHourPager)).adapter as TimeSuggestAdapter).pageSelected(position)
            }
        })
        // ViewPager2 holds its pages in an internal RecyclerView at child index 0, and the cast
        // throws if that child is anything else. Turning off clipToPadding and adding equal top
        // and bottom padding lets items draw inside the padded band, so pages next to the current
        // one stay visible.
        requireView().findViewById<ViewGroup>(CarpoolSuggestIds.carpoolSuggestTimeMinutePager).run {
            (this[0] as RecyclerView).run {
                clipToPadding = false
                setPadding(0, 46.imperativeUiDp, 0, 46.imperativeUiDp)
            }
        }
        requireView().findViewById<ViewGroup>(CarpoolSuggestIds.carpoolSuggestTimeHourPager).run {
            (this[0] as RecyclerView).run {
                clipToPadding = false
                setPadding(0, 46.imperativeUiDp, 0, 46.imperativeUiDp)
            }
        }

        // Posting defers each default selection until the pager has been attached and laid out,
        // after the callbacks above exist.
        requireView().findViewById<ViewPager2>(CarpoolSuggestIds.carpoolSuggestTimeMinutePager).post {
            selectDefaultMinute()
        }
        requireView().findViewById<ViewPager2>(CarpoolSuggestIds.carpoolSuggestTimeHourPager).post {
            selectDefaultHour()
        }

        // Skips the edit when the field's text equals the tag written during rendering, so text
        // pushed from state is not sent back to the view model. A null Editable is forwarded as an
        // empty string.
        requireView().findViewById<TextView>(CarpoolSuggestIds.carpoolSuggestOriginInputEditText).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                if (requireView().findViewById<TextInputEditText>(CarpoolSuggestIds.carpoolSuggestOriginInputEditText).tag?.toString() != s?.toString()) viewModel.originSuggestChanged(s?.toString()
                        ?: "")
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }
        })
        // Uses the same tag comparison as the origin watcher, applied to the destination field and
        // destinationSuggestChanged.
        requireView().findViewById<TextView>(CarpoolSuggestIds.carpoolSuggestDestinationInputEditText).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                if (requireView().findViewById<TextInputEditText>(CarpoolSuggestIds.carpoolSuggestDestinationInputEditText).tag?.toString() != s?.toString()) viewModel.destinationSuggestChanged(s?.toString()
                        ?: "")

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }
        })
    }

    private fun navigateBack() {
        findNavController().popBackStack()
    }

    /**
     * Index 1 of the minute list 0, 15, 30, 45 selects 15 minutes.
     */
    private fun selectDefaultMinute() {
        requireView().findViewById<ViewPager2>(CarpoolSuggestIds.carpoolSuggestTimeMinutePager).setCurrentItem(1)
    }

    /**
     * Index 1 of the 1..24 hour list selects hour 2, not 1.
     */
    private fun selectDefaultHour() {
        requireView().findViewById<ViewPager2>(CarpoolSuggestIds.carpoolSuggestTimeHourPager).setCurrentItem(1)
    }

    /**
     * Logs the submit event before calling the view model. Each picker's choice is the first
     * adapter item with isSelected set. first throws NoSuchElementException if no item is
     * selected, and the casts expect the hour adapter to hold only Hour items and the minute
     * adapter only Minute items.
     */
    private fun onSubmitClicked() {
        Analytics.log(HamkhatEvents.hamkhatTimeOfferSubmit)
        viewModel.suggest(
                ((requireView().findViewById<ViewPager2>(CarpoolSuggestIds.carpoolSuggestTimeHourPager).adapter as TimeSuggestAdapter)
                        .items
                        .first {
                            it.isSelected
                        }
                        as SuggestTimeItem.Hour).value,
                ((requireView().findViewById<ViewPager2>(CarpoolSuggestIds.carpoolSuggestTimeMinutePager).adapter as TimeSuggestAdapter)
                        .items
                        .first {
                            it.isSelected
                        }
                        as SuggestTimeItem.Minute).value,
                navArgs.origin,
                navArgs.destination

        )
    }

    /**
     * isSelected lives in the base class, not in the data-class constructors, so equality,
     * hashCode and copy for Hour and Minute ignore it. For example, a selected Hour(5) equals an
     * unselected Hour(5). Because the flag is a var, selection changes on the existing item
     * objects without replacing them.
     */
    sealed class SuggestTimeItem(var isSelected: Boolean = false) {
        data class Hour(val value: Int) : SuggestTimeItem()
        data class Minute(val value: Int) : SuggestTimeItem()
    }
}
