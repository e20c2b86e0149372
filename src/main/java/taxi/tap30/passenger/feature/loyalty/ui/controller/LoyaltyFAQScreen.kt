/*
 * Shows the loyalty FAQ list and switches the screen between loading, content and retry states as
 * the FAQ request changes. Views and adapter are wired first, then the fragment observes
 * `faqLiveData` from an activity-scoped Koin view model, and `renderState` maps each `Resource` to
 * visibility changes. On success each FAQ becomes a question row followed by an answer row in the
 * expandable adapter. Back and retry clicks go to the navigation back stack and to `reloadFAQ`.
 */
package taxi.tap30.passenger.feature.loyalty.ui.controller

import android.os.Bundle
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.widget.ProgressBar
import android.widget.TextView
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.listing.ChildFAQItem
import app.listing.LoyaltyItem
import app.listing.ParentFAQItem
import app.listing.loyaltyAdapter
import api.models.FaqItem
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import app.map5.ExpandableAdapter
import resource.Resource.Failure
import resource.Resource.Idle
import resource.Resource.Loading
import resource.Resource
import resource.Resource.Success
import taxi.tap30.core.framework.utils.base.fragment.BaseFragment
import taxi.tap30.passenger.extension.viewBound
import taxi.tap30.passenger.feature.loyalty.R
import app.loyalty.databinding.LoyaltyFaqScreenBinding
import app.loyalty.viewmodel.LoyaltyHomeViewModel
import app.loyalty.viewmodel.LoyaltyViewModel
import androidx.core.view.isVisible

class LoyaltyFAQScreen : BaseFragment() {

    companion object {
        /**
         * Shared by the success-path fade-out; the failure path repeats 300 ms as a literal for
         * its own fade-out.
         */
        private const val ANIM_DURATION: Long = 300
    }
    override val layoutId = R.layout.screen_loyalty_faq
    override val applyTopMargin: Boolean = false

    private val viewBinding by viewBound { LoyaltyFaqScreenBinding.bind(it) }

    private val sharedViewModel: LoyaltyViewModel by sharedViewModel()
    private val faqViewModel: LoyaltyHomeViewModel by sharedViewModel()
    private lateinit var loyaltyFAQRecycleView: RecyclerView
    private lateinit var adapter: ExpandableAdapter<LoyaltyItem>
    private lateinit var loyaltyFaqProgressBar: ProgressBar
    private lateinit var topGuideTextView: TextView
    private lateinit var retryButton: View

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // `initViews` must come first, because it assigns the lateinit fields that `renderState`
        // reads once a state is delivered.
        initViews(view)
        observeFaqState()
    }

    private fun initViews(view: View) {
        retryButton = viewBinding.retryView.root
        loyaltyFAQRecycleView = viewBinding.loyaltyFAQRecycleView
        loyaltyFaqProgressBar = viewBinding.loyaltyFaqProgressbar
        topGuideTextView = viewBinding.topGuideTextView
        adapter = loyaltyAdapter
        loyaltyFAQRecycleView.layoutManager = LinearLayoutManager(context)
        loyaltyFAQRecycleView.adapter = adapter
        viewBinding.loyaltyViewBackImageView.setOnClickListener {
            findNavController().popBackStack()
        }

        // The screen changes nothing on click; any state change comes back through `faqLiveData`
        // and `renderState`.
        viewBinding.retryView.root.setOnClickListener {
            faqViewModel.reloadFAQ()
        }
    }

    /**
     * Flattens in order, so two FAQs give four rows: question 1, answer 1 with its more-info,
     * question 2, answer 2. An empty list clears the adapter.
     */
    private fun showFaqItems(faqItems: List<FaqItem>) {
        val list: ArrayList<LoyaltyItem> = ArrayList()
        faqItems.forEach { faq ->
            list.add(
                ParentFAQItem(faq.question)
            )
            list.add(
                ChildFAQItem(faq.answer, faq.moreInfo)
            )
        }
        adapter.setItemsAndNotify(list, listOf())
    }

    private fun observeFaqState() {
        // Tied to the view lifecycle, so updates stop at onDestroyView and a new view
        // re-subscribes on return, without touching views that are gone.
        faqViewModel.faqLiveData.observe(viewLifecycleOwner) { renderState(it) }
    }

    private fun renderState(faqFetchState: Resource<List<FaqItem>>) {
        when (faqFetchState) {
            // Also hides a retry view left visible by an earlier failure, leaving only the
            // progress bar.
            Loading -> {
                loyaltyFaqProgressBar.isVisible = true
                loyaltyFAQRecycleView.isVisible = false
                retryButton.isVisible = false
                topGuideTextView.isVisible = false

            }
            is Success -> {
                // The progress bar is hidden only when its fade ends, so for 300 ms it fades over
                // the already visible list and guide text.
                val fadeOut = AlphaAnimation(1f, 0f)
                fadeOut.duration = ANIM_DURATION
                fadeOut.setAnimationListener(object : Animation.AnimationListener {
                    override fun onAnimationEnd(animation: Animation) {
                        loyaltyFaqProgressBar.isVisible = false
                    }

                    override fun onAnimationRepeat(animation: Animation) {
                    }

                    override fun onAnimationStart(animation: Animation) {
                    }
                })
                loyaltyFaqProgressBar.startAnimation(fadeOut)
                loyaltyFAQRecycleView.isVisible = true
                topGuideTextView.isVisible = true
                showFaqItems(faqFetchState.data)
            }
            is Failure -> {
                // Set visible before the fade-in starts, so the animation has something to draw.
                retryButton.visibility = View.VISIBLE
                // Fade the retry view in while the progress bar fades out
                val fadeIn = AlphaAnimation(0f, 1f)
                // The fade-in runs 500 ms against the 300 ms fade-out, so the progress bar is gone
                // at 300 ms and the retry view finishes appearing 200 ms later.
                fadeIn.duration = 500
                fadeIn.setAnimationListener(object : Animation.AnimationListener {
                    override fun onAnimationEnd(animation: Animation) {
                        loyaltyFaqProgressBar.isVisible = false
                    }

                    override fun onAnimationRepeat(animation: Animation) {
                    }

                    override fun onAnimationStart(animation: Animation) {
                    }
                })
                retryButton.startAnimation(fadeIn)
                val fadeOut = AlphaAnimation(1f, 0f)
                fadeOut.duration = 300
                fadeOut.setAnimationListener(object : Animation.AnimationListener {
                    override fun onAnimationEnd(animation: Animation) {
                        loyaltyFaqProgressBar.isVisible = false
                    }

                    override fun onAnimationRepeat(animation: Animation) {
                    }

                    override fun onAnimationStart(animation: Animation) {
                    }
                })
                loyaltyFaqProgressBar.startAnimation(fadeOut)
            }
            // Idle leaves the views as the layout and any earlier state left them; `else` covers
            // any other `Resource` subtype.
            Idle -> {
            }
            else -> Unit
        }
    }
}
