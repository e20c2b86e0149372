/*
 * Shows one full page announcement from FullPageAnnouncementViewModel. Once the view exists, it
 * subscribes to the state, and each time the announcement loads it binds the image, title,
 * scrollable body and buttons. The more-info button appears only when the announcement has a link
 * with a non-blank title. Its click resets the view model's announcement, opens the link URL,
 * closes the screen by pressing back and logs an event. The got-it button only closes the screen
 * and logs.
 */
package taxi.tap30.passenger.ui.controller

import analytics.fullPageAnnouncementGotItButtonClickedEvent
import analytics.fullPageAnnouncementShowMoreButtonClickedEvent
import analytics.log
import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import android.view.View
import app.chat.util.openUrl
import app.binding3.FullPageAnnouncementBinding
import app.util3.loadImage
import views.invisible
import views.visible
import app.passenger.FullPageAnnouncementViewModel
import taxi.tap30.core.framework.utils.base.fragment.BaseFragment
import taxi.tap30.passenger.datastore.FullPageAnnouncement
import taxi.tapsi.passenger.R
import org.koin.androidx.viewmodel.ext.android.getViewModel

/**
 * Contains all necessary logic to show an specific full page announcement
 * and necessary actions on the screen
 */

class FullPageAnnouncementScreen : BaseFragment() {
    /**
     * Created on first access, which is when observeState runs from onViewCreated, and looked up
     * only once after that.
     */
    private val viewModel by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getViewModel<FullPageAnnouncementViewModel>()
    }
    override val layoutId: Int = R.layout.screen_fullpage_announcement

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeState()
    }

    /**
     * Binds the announcement content into it's particular ui element
     */
    private fun bindAnnouncement(announcement: FullPageAnnouncement) {
        // Binds the existing view again on each load, and requireView throws if this runs while
        // the fragment has no view.
        with(FullPageAnnouncementBinding.bind(requireView())) {
            ivBanner.loadImage(
                announcement.image, R.drawable.ui_smart_button_loading_bg
            )
            tvTitle.text = announcement.title
            tvBody.text = announcement.body
            // Lets a long body scroll inside its own TextView.
            tvBody.movementMethod = ScrollingMovementMethod()
            val announcementLink = announcement.link
            // A link whose title is blank counts as no link, so a title made only of spaces hides
            // the button.
            if (announcementLink != null && !announcementLink.title.text.isBlank()) {
                btnMoreInfo.visible()
                btnMoreInfo.text = announcementLink.title.text
                btnMoreInfo.contentDescription = announcementLink.title.text
                btnMoreInfo.setOnClickListener {
                    viewModel.resetFullPageAnnouncement()
                    openUrl(
                        requireContext(), announcementLink.url
                    )
                    pressBackOnActivity()
                    log(fullPageAnnouncementShowMoreButtonClickedEvent)
                }
            } else {
                btnMoreInfo.invisible()
            }
            btnGotIt.setOnClickListener {
                pressBackOnActivity()
                log(fullPageAnnouncementGotItButtonClickedEvent)
            }
        }
    }


    private fun observeState() {
        viewModel.subscribe {
            it.fullPage.onLoad { announcement ->
                bindAnnouncement(announcement)
            }
        }
    }
}
