/*
 * Shows five fixed articles as rows of a RecyclerView, built from string and drawable resources
 * when the adapter is constructed. Each row is inflated from item_article and bound from the list
 * by position. When a row is tapped, its holder reads the article at the row's current position
 * and passes it to the OnArticleClickListener given to the adapter. Only the share-ride entry sets
 * a more-info deep link and title explicitly.
 */
package taxi.tap30.passenger.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import com.bumptech.glide.Glide
import core.app.passenger.screens.base.holder.BaseViewHolder
import app.util3.mediumFont
import app.util3.regularFont
import ui.click.setSafeOnClickListener
import views.visible
import taxi.tap30.passenger.domain.entity.Article
import taxi.tap30.passenger.domain.entity.ArticlePageMoreInfo
import taxi.tapsi.passenger.R

class ArticlesAdapter(
    val context: Context,
    private val onClickListener: OnArticleClickListener
) : RecyclerView.Adapter<ArticlesAdapter.ItemViewHolder>() {

    /**
     * Filled during construction from the factory methods below, which read resources through
     * context. The order of this list is the order of the rows on screen.
     */
    private var articles: List<Article>? =
        listOf(
            safetyTipsArticle(),
            driverVerificationArticle(),
            emergencyCallArticle(),
            shareRideArticle(),
            deviationArticle()
        )

    interface OnArticleClickListener {
        fun onClick(article: Article?)
    }

    /**
     * Each factory uses getText, which returns a CharSequence and so keeps any styled spans in the
     * resource. The more-info title below uses getString and gets plain text.
     */
    fun safetyTipsArticle(): Article {
        val title = context.resources.getText(R.string.safety_article_tips_title)
        val body = context.resources.getText(R.string.safety_article_tips_content)!!

        return Article(title, body, R.drawable.bg_safety_tips)
    }

    fun driverVerificationArticle(): Article {
        val title = context.resources.getText(R.string.safety_article_driver_verification_title)
        val body = context.resources.getText(R.string.safety_article_driver_verification_content)!!

        return Article(title, body, R.drawable.bg_driver_verification)
    }

    fun emergencyCallArticle(): Article {
        val title = context.resources.getText(R.string.safety_article_emergency_call_title)
        val body = context.resources.getText(R.string.safety_article_emergency_call_content)!!

        return Article(title, body, R.drawable.bg_sos)
    }

    fun shareRideArticle(): Article {
        val title = context.resources.getText(R.string.shareride_article_tips_title)
        val body = context.resources.getText(R.string.shareride_article_tips_content)
        return Article(
            title,
            body,
            R.drawable.bg_share_ride,
            moreInfoDeepLink = ArticlePageMoreInfo.SHARE_RIDE_REMINDER,
            moreInfoTitle = context.resources.getString(R.string.pick_friends_for_share_ride_reminders)
        )
    }

    fun deviationArticle(): Article {
        val title = context.resources.getText(R.string.deeviation_articale_title)
        val body = context.resources.getText(R.string.deeviation_articale_content)
        return Article(title, body, R.drawable.bg_route_deviation)
    }

    override fun getItemCount(): Int {
        // A null list gives zero rows instead of failing.
        return articles?.size ?: 0
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        return holder.bindView(articles?.get(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        return ItemViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_article, parent, false),
            onClickListener
        )
    }

    /**
     * Inner, so the click handler and bindView can reach the adapter's articles and context.
     */
    inner class ItemViewHolder(itemView: View, listener: OnArticleClickListener) :
        BaseViewHolder(itemView) {

        @BindView(R.id.imageview_safetyarticle_image)
        lateinit var imageView: ImageView

        @BindView(R.id.textview_safetyarticle_title)
        lateinit var titleTextView: TextView

        @BindView(R.id.textview_safetyarticle_content)
        lateinit var contentTextView: TextView

        init {
            // The position is read when the tap happens, not when the row is bound, so the
            // listener gets the article at the row's current place in the list.
            itemView.setSafeOnClickListener {
                listener.onClick(articles?.get(adapterPosition))
            }
        }

        fun bindView(article: Article?) {
            // Fonts are set on every bind, before the null check, so they apply even when no
            // article is passed; a null article leaves the text and image unchanged.
            titleTextView.mediumFont(context)
            contentTextView.regularFont(context)
            article?.let {
                titleTextView.text = it.title
                contentTextView.text = it.body

                // Glide loads the drawable resource id into the image, and the image is then
                // shown.
                Glide.with(imageView.context)
                    .load(it.imageResource)
                    .into(imageView)
                imageView.visible()
            }
        }
    }
}
