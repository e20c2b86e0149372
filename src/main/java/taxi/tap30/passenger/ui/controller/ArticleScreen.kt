/*
 * Lists safety articles in a linear RecyclerView through SafetyArticleAdapter. Tapping an article
 * navigates to the detail screen with the article serialized under
 * ArticleDetailsScreen.ARG_ARTICLE, the key that screen reads back. The toolbar's navigation
 * button goes back through pressBackOnActivity.
 */
package taxi.tap30.passenger.ui.controller

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import app.home.items.SafetyArticleAdapter
import app.binding3.ArticleBinding
import taxi.tap30.core.framework.utils.base.fragment.BaseFragment
import taxi.tap30.passenger.domain.entity.Article
import taxi.tap30.passenger.extension.viewBound
import taxi.tapsi.passenger.R
import app.util3.setUpAsLinear

class ArticleScreen : BaseFragment() {

    private val viewBinding: ArticleBinding by viewBound(ArticleBinding::bind)
    private lateinit var adapter: SafetyArticleAdapter

    override val layoutId: Int = R.layout.controller_article
    override val applyTopMargin: Boolean = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar()
        setupAdapter()
    }

    private fun setupAdapter() {
        // The listener property is initialized when the fragment is constructed, before
        // onViewCreated runs, so it is non-null here.
        adapter = SafetyArticleAdapter(requireContext(), articleClickListener!!)
        viewBinding.recyclerviewArticleList.setUpAsLinear(adapter = adapter)
    }

    private var articleClickListener: SafetyArticleAdapter.SafetyArticleClickListener? = object : SafetyArticleAdapter.SafetyArticleClickListener {
        override fun onClick(article: Article?) {
            // A null article from the adapter is ignored and no navigation happens.
            article?.let { tempArticle ->
                NavHostFragment.findNavController(this@ArticleScreen).navigate(
                    R.id.action_article_to_article_detail_screen,
                    Bundle().apply { putSerializable(ArticleDetailsScreen.ARG_ARTICLE, tempArticle) }
                )
            }
        }
    }

    private fun setupToolbar() {
        viewBinding.fancytoolbarArticle.setNavigationOnClickListener { pressBackOnActivity() }
    }
}
