/*
 * Shows a paged welcome walkthrough for a service, built entirely from the navigation arguments: a
 * title, a color and a list of pages. onViewCreated styles the header and buttons with the service
 * color, fills a ViewPager2 with TorvaVexWelcomeItem pages mapped from the arguments, and
 * registers a page-change callback. That callback keeps the indicator, the Previous button and the
 * Next/Done label in step with the selected page. The Next and Previous clicks move between pages
 * through setCurrentPage, and Next on the last page pops the back stack. The callback is
 * unregistered in onDestroyView.
 */
package taxi.tap30.passenger.feature.home.servicewelcome

import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.res.R
import app.common.getLocale
import app.common.isRtl
import app.recycler.ItemBuilder
import app.recycler.MultiLayoutAdapter
import app.util3.load
import app.util3.slideUpAndVisible
import app.util3.taggedHolder
import views.gone
import views.visible
import navargs.RidePreviewServiceWelcomeScreenArgs
import taxi.tap30.core.framework.utils.base.fragment.BaseFragment
import taxi.tap30.passenger.datastore.TorvaVexWelcomeItem
import taxi.tap30.passenger.extension.viewBound
import app.ui.binding.ServiceWelcomeItemBinding
import app.ui.binding.TorvaVexWelcomeBinding
import ui.click.setSafeOnClickListener

class TorvaVexServiceWelcomeScreen : BaseFragment() {

    override val layoutId = R.layout.screen_ride_preview_welcome
    val args: RidePreviewServiceWelcomeScreenArgs by navArgs()
    private val viewBinding by viewBound(ServiceWelcomeItemBinding::bind)
    /**
     * Binds the fragment's root view; every screen widget used below is reached through it.
     */
    val screenBinding by viewBound(TorvaVexWelcomeBinding::bind)

    /**
     * Reads the pager's selected index, which is also the index into args.welcomePages.items.
     */
    fun getCurrentPage(): Int = screenBinding.torvaVexWelcomeViewPager.currentItem

    fun navigateUp() {
        findNavController().popBackStack()
    }

    private val pageChangeListener = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            onWelcomePageChanged()
            // Moves the indicator's highlight to the newly selected page.
            screenBinding.torvaVexWelcomeIndicator.setSelected(position)
            // Previous is disabled on the first page, and its visibility changes only at positions
            // 0 and 1, so later pages keep whatever state it had when page 1 was last selected.
            screenBinding.torvaVexWelcomePrevious.isEnabled = position != 0
            when (position) {
                0 -> screenBinding.torvaVexWelcomePrevious.gone()
                1 -> screenBinding.torvaVexWelcomePrevious.visible()
            }
            // With three pages, position 2 gets the done label, while positions 0 and 1 get the
            // next label.
            screenBinding.torvaVexWelcomeNext.text =
                if (position == args.welcomePages.items.size - 1) getString(R.string.welcome_done_button_title) else
                    getString(R.string.welcome_next_button_title)
        }

        override fun onPageScrollStateChanged(state: Int) {
            super.onPageScrollStateChanged(state)
            // Scroll state and offsets are forwarded so the indicator can follow a swipe as it
            // happens rather than only when it settles.
            screenBinding.torvaVexWelcomeIndicator.onPageScrollStateChanged(state)
        }

        override fun onPageScrolled(
            position: Int,
            positionOffset: Float,
            positionOffsetPixels: Int,
        ) {
            super.onPageScrolled(position, positionOffset, positionOffsetPixels)
            screenBinding.torvaVexWelcomeIndicator.onPageScrolled(
                position, positionOffset, positionOffsetPixels
            )
        }

    }


    override val applyTopMargin: Boolean = false
    override fun onBackPressed(): Boolean = true

    override fun onDestroyView() {
        super.onDestroyView()
        // Unregistering stops the callback, which goes through screenBinding, from firing after
        // the view is gone.
        screenBinding.torvaVexWelcomeViewPager.unregisterOnPageChangeCallback(pageChangeListener)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(screenBinding) {
            torvaVexWelcomeTitle.text = args.serviceTitle
            torvaVexWelcomeTitle.setTextColor(args.serviceColor)
            torvaVexWelcomeNext.setBackgroundColor(args.serviceColor)
            torvaVexWelcomePrevious.setBackgroundColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.white_mellow
                )
            )
            torvaVexWelcomeIndicator.setSelectedColor(args.serviceColor)
            torvaVexWelcomeIndicator.count = args.welcomePages.items.size

            // Keeps up to seven pages on each side of the current one created and bound.
            torvaVexWelcomeViewPager.offscreenPageLimit = 7

            // ViewPager2's first child is its internal RecyclerView; the safe cast means a
            // different child type just skips the overscroll change.
            val childRecyclerView =
                torvaVexWelcomeViewPager.getChildAt(0) as? RecyclerView
            childRecyclerView?.overScrollMode = RecyclerView.OVER_SCROLL_NEVER
            // Page direction follows the locale, right-to-left only for "fa".
            ViewCompat.setLayoutDirection(
                torvaVexWelcomeViewPager,
                if (getLocale() == "fa") View.LAYOUT_DIRECTION_RTL else View.LAYOUT_DIRECTION_LTR
            )

            // Mirrors the indicator horizontally so its dots advance in the same direction as the
            // pages.
            if (isRtl())
                torvaVexWelcomeIndicator.scaleX = -1F

            torvaVexWelcomeViewPager.registerOnPageChangeCallback(pageChangeListener)

            torvaVexWelcomeNext.setSafeOnClickListener {
                // On the last page Next closes the screen; on any other page it advances by one.
                if (getCurrentPage() == args.welcomePages.items.size - 1) {
                    navigateUp()
                } else {
                    setCurrentPage(getCurrentPage() + 1)
                }
            }

            torvaVexWelcomePrevious.setSafeOnClickListener {
                // The guard keeps the index from going below zero.
                if (getCurrentPage() > 0) {
                    setCurrentPage(getCurrentPage() - 1)
                }
            }

            val adapter = MultiLayoutAdapter<TorvaVexWelcomeItem>()
            adapter.addLayout(
                ItemBuilder.invoke(
                    TorvaVexWelcomeItem::class,
                    R.layout.item_ride_preview_service_welcome_item
                ) { item ->
                    val viewBinding = taggedHolder { ServiceWelcomeItemBinding.bind(this) }
                    // Tints the page's loading spinner with the service color using MULTIPLY
                    // blending.
                    viewBinding.torvaVexWelcomeLoading.indeterminateDrawable.colorFilter =
                        PorterDuffColorFilter(
                            args.serviceColor,
                            PorterDuff.Mode.MULTIPLY
                        )
                    viewBinding.torvaVexWelcomeItemTitle.slideUpAndVisible(
                        600,
                        true,
                        500
                    )

                    // Same call as for the title, except that the last argument is 700 instead of
                    // 500.
                    viewBinding.torvaVexWelcomeItemDescription.slideUpAndVisible(
                        600,
                        true,
                        700
                    )

                    viewBinding.torvaVexWelcomeItemTitle.text =
                        item.title
                    viewBinding.torvaVexWelcomeItemDescription.text =
                        item.description

                    viewBinding.torvaVexServiceItemImage.load(item.imageUrl)
                }
            )
            // The mapping keeps the order of args.welcomePages.items, so adapter positions match
            // the indexes used by the last-page checks.
            adapter.setItemsAndNotify(
                args.welcomePages.items.map {
                    TorvaVexWelcomeItem(
                        title = it.title,
                        description = it.description,
                        imageUrl = it.imageUrl
                    )
                }
            )
            torvaVexWelcomeViewPager.requestLayout()
            // The adapter is attached only after its items are set, so the pager has its full page
            // list the first time it binds.
            torvaVexWelcomeViewPager.adapter = adapter
        }
    }

    /**
     * Changing currentItem makes ViewPager2 select the page, which runs onPageSelected in the
     * callback above.
     */
    fun setCurrentPage(page: Int) {
        screenBinding.torvaVexWelcomeViewPager.currentItem = page
     }

    /**
     * Called on every page selection, before the indicator and buttons are updated.
     */
    fun onWelcomePageChanged() {

    }
}
