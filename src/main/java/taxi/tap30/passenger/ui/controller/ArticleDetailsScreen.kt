/*
 * Shows one Article passed in the arguments under ARG_ARTICLE: toolbar title, body text, image and
 * an optional "more" button. setupToolbar and populateArticle each read the argument again, so it
 * must be present and be an Article. The more button opens moreInfoUrl in a viewer, and for
 * SHARE_RIDE_REMINDER it is set up again with the article's description and navigates according to
 * the current SafetyVersion. moreClickListener holds the button's listener and is cleared in
 * dispose.
 */
package taxi.tap30.passenger.ui.controller

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import app.binding3.ArticleDetailsBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import taxi.tap30.core.framework.utils.base.fragment.BaseFragment
import taxi.tap30.core.ui.SmartButton
import taxi.tap30.passenger.SafetyVersionViewModel
import taxi.tap30.passenger.domain.entity.Article
import taxi.tap30.passenger.domain.entity.ArticlePageMoreInfo
import taxi.tap30.passenger.extension.viewBound
import taxi.tapsi.passenger.R

class ArticleDetailsScreen : BaseFragment() {

    private val viewModel by viewModel<SafetyVersionViewModel>()
    private val viewBinding by viewBound(ArticleDetailsBinding::bind)
    override val layoutId: Int get() = R.layout.controller_article_details

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar()
        populateArticle()
    }

    private fun populateArticle() {
        viewModel.observe(this) {

        }
        // A missing argument or one of another type makes this cast throw, crashing the screen.
        val article = requireArguments().getSerializable(ARG_ARTICLE) as Article
        viewBinding.textviewArticledetailContent.text = article.body
        viewBinding.imageviewArticledetailImage.apply {
            visibility = View.VISIBLE
            setImageResource(article.imageResource)
        }
        // When an article has both a URL and SHARE_RIDE_REMINDER, the second showMoreButton call
        // replaces the listener, so the button follows the safety route; it keeps its current
        // label if the description is null.
        article.moreInfoUrl?.let {
            showMoreButton(null) {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(it.toString())))
            }
        }
        article.articlePageMoreInfo?.let { articleItemMoreInfo ->
            when (articleItemMoreInfo) {
                ArticlePageMoreInfo.SHARE_RIDE_REMINDER -> {
                    showMoreButton(article.articlePageMoreInfoDescription) {
                        // If safetyVersion holds no value yet, the click does nothing.
                        viewModel.safetyVersion.value?.let {
                            when (it) {
                                // V1 leads to the share-ride list and V2 to the safety settings.
                                SafetyVersionViewModel.SafetyVersion.V1 -> {
                                    NavHostFragment.findNavController(this).navigate(R.id.action_article_detail_to_share_ride_list)

                                }
                                SafetyVersionViewModel.SafetyVersion.V2 -> {
                                    NavHostFragment.findNavController(this).navigate(R.id.action_article_detail_to_safety_setting)

                                }
                            }
                        }


                    }
                }
                else -> {
                }
            }
        }
    }

    private var moreClickListener: View.OnClickListener? = null
    override fun dispose() {
        super.dispose()
        moreClickListener = null
    }


    private fun showMoreButton(text: String?, onMoreClicked: () -> Unit) {
        viewBinding.buttonArticledetailMore.apply {
            moreClickListener = View.OnClickListener {
                onMoreClicked()
            }
            visibility = View.VISIBLE
            enableMode(SmartButton.ButtonStyle.Primary)
            setOnClickListener(moreClickListener)
            // A null text leaves whatever label the button already has.
            if (text != null) viewBinding.buttonArticledetailMore.text = text
        }
    }

    private fun setupToolbar() {
        val article = requireArguments().getSerializable(ARG_ARTICLE) as Article
        viewBinding.fancytoolbarArticleDetails.title = article.title.toString()
        // The toolbar's back arrow goes through the activity's back handling instead of popping
        // the nav controller directly.
        viewBinding.fancytoolbarArticleDetails.setNavigationOnClickListener {
            activity?.onBackPressed()
        }
    }

    companion object {
        const val ARG_ARTICLE = "ARG_ARTICLE"

    }

}
