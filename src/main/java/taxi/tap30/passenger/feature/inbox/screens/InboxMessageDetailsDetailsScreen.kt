/*
 * Shows one inbox message fetched by id. The view model is built from the navigation argument's
 * message id, and the messages resource in its state drives the screen. Loading shows the refresh
 * spinner and hides the error views. Success hides the errors and binds the image, subject, Jalali
 * date, body and attachment list. Failure shows an error title with a retry button, and both
 * pull-to-refresh and that button call retry.
 */
package taxi.tap30.passenger.feature.inbox.screens

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.navArgs
import app.chat.util.openUrl
import app.recycler.ItemBuilder
import app.recycler.MultiLayoutAdapter
import app.util3.load
import app.util3.taggedHolder
import app.util3.toJalaliDateExpression
import inboxviewmodel.InboxMessageDetailsViewModel
import app.inbox.InboxMessageDetailsArgs
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import resource.Resource.Failure
import resource.Resource.Loading
import resource.Resource.Success
import taxi.tap30.core.framework.utils.base.fragment.BaseFragment
import taxi.tap30.passenger.extension.viewBound
import taxi.tap30.passenger.feature.inbox.InboxMessageDetail
import taxi.tap30.passenger.feature.inbox.R
import app.binding2.InboxMessageAttachmentBinding
import app.binding2.ScreenInboxMessageDetailsBinding
import ui.click.setSafeOnClickListener
import views.gone
import views.visible

class InboxMessageDetailsDetailsScreen : BaseFragment() {

	override val layoutId: Int
		get() = R.layout.screen_inbox_message_details

	val args: InboxMessageDetailsArgs by navArgs()

	/**
	 * The factory reads args only when the view model is first created, and the message id becomes
	 * its parameter.
	 */
	val viewModel: InboxMessageDetailsViewModel by viewModel {
		parametersOf(args.messageId)
	}
	val viewBinding: ScreenInboxMessageDetailsBinding by viewBound(ScreenInboxMessageDetailsBinding::bind)

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		viewBinding.inboxMessageDetailsLoading.setOnRefreshListener { viewModel.retry() }
		viewBinding.inboxMessageDetailsErrorButton.setSafeOnClickListener {
			viewModel.retry()
		}
		viewBinding.inboxDetailsToolbar.setNavigationOnClickListener { pressBackOnActivity() }

		// The loading flag is set on every state, so a Success or Failure also stops the spinner.
		viewModel.observe(viewLifecycleOwner) {
			it.messages.apply {
				setLoading(viewBinding, this is Loading)
				if (this is Success) {
					bindDetail(viewBinding, data)
				}
				if (this is Failure) {
					// Falls back to a generic server-error string when the failure has no title.
					showError(title ?: getString(R.string.errorparser_serveronknownerror))
				}
			}
		}
	}

	override fun showError(errorTitle: String) {
		viewBinding.inboxMessageDetailsErrorTitle.text = errorTitle
		viewBinding.inboxMessageDetailsErrorTitle.visibility = View.VISIBLE
		viewBinding.inboxMessageDetailsErrorButton.visibility = View.VISIBLE
	}

	fun hideErrorViews(binding: ScreenInboxMessageDetailsBinding) {
		binding.inboxMessageDetailsErrorTitle.visibility = View.GONE
		binding.inboxMessageDetailsErrorButton.visibility = View.GONE
	}

	fun setLoading(binding: ScreenInboxMessageDetailsBinding, loading: Boolean) {
		// Errors are hidden only when loading starts, so after a failure the error stays visible
		// once the spinner stops.
		if (loading) hideErrorViews(binding)
		binding.inboxMessageDetailsLoading.isRefreshing = loading
	}

	fun bindDetail(binding: ScreenInboxMessageDetailsBinding, detail: InboxMessageDetail) {
		hideErrorViews(binding)
		// With a null image url the image view is gone, so it takes no space.
		detail.imageUrl?.let {
			binding.inboxMessageDetailsImage.load(it)
			binding.inboxMessageDetailsImage.visible()
		} ?: run {
			binding.inboxMessageDetailsImage.gone()
		}
		binding.inboxMessageDetailsTitle.text = detail.subject
		binding.inboxMessageDetailsDate.text = detail.createdAt.toJalaliDateExpression()
		binding.inboxMessageDetailsBody.text = detail.body
		// Each Success creates a fresh adapter, which replaces the previous attachment list.
		val adapter = AttachmentAdapter()
		binding.inboxMessageDetailsAttachments.adapter = adapter
		adapter.setItemsAndNotify(detail.attachments)
	}

	class AttachmentAdapter : MultiLayoutAdapter<InboxMessageDetail.Attachment>() {
		init {
			addLayout(
				ItemBuilder(
					InboxMessageDetail.Attachment::class,
					R.layout.inbox_message_attachment_item) { attachment ->
					val binding = taggedHolder { InboxMessageAttachmentBinding.bind(this) }

					binding.inboxDetailsAttachmentButton.text = attachment.title
					// Each attachment button opens its own link using the item view's context.
					binding.inboxDetailsAttachmentButton.setSafeOnClickListener {
						openUrl(context, attachment.link)
					}
				})
		}
	}
}
