/*
 * Shows a fixed list of five safety articles built from string and drawable resources, each drawn
 * as a card with title, body and image. The list is built when the adapter is constructed, in this
 * order: tips, driver verification, emergency call, shared ride tips and route deviation. No shown
 * method changes it afterwards. A click on a card looks up the article at the holder's current
 * position and passes it to the supplied SafetyArticleClickListener.
 */
package app.home.items

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.referral.viewholders.PlainViewHolder
import app.binding3.SafetyArticleBinding
import app.util3.mediumFont
import app.util3.regularFont
import views.visible
import com.bumptech.glide.Glide
import taxi.tap30.passenger.domain.entity.Article
import taxi.tap30.passenger.domain.entity.ArticlePageMoreInfo
import taxi.tapsi.passenger.R
import ui.click.setSafeOnClickListener

class SafetyArticleAdapter(val context: Context, private val onClickListener: SafetyArticleClickListener) : RecyclerView.Adapter<SafetyArticleAdapter.SafetyArticleViewHolder>() {
    /**
     * Built in the property initializer, which runs after the constructor's context property is
     * assigned, so the builder functions can read resources.
     */
    private var articles: List<Article>? = listOf(
            safetyTipsArticle(),
            driverVerificationArticle(),
            emergencyCallArticle(),
            shareRideTipsArticle(),
            deviationArticle()
    )

    fun deviationArticle(): Article {
        // getText keeps any styled markup from the resource, unlike getString.
        val title = context.resources.getText(R.string.deeviation_articale_title)
        val content = context.resources.getText(R.string.deeviation_articale_content)
        return Article(title, content, R.drawable.bg_route_deviation)
    }

    fun driverVerificationArticle(): Article {
        val title = context.resources.getText(R.string.safety_article_driver_verification_title)
        val content = context.resources.getText(R.string.safety_article_driver_verification_content)
        return Article(title, content, R.drawable.bg_driver_verification)
    }

    fun emergencyCallArticle(): Article {
        val title = context.resources.getText(R.string.safety_article_emergency_call_title)
        val content = context.resources.getText(R.string.safety_article_emergency_call_content)
        return Article(title, content, R.drawable.bg_sos)
    }

    fun safetyTipsArticle(): Article {
        val title = context.resources.getText(R.string.safety_article_tips_title)
        val content = context.resources.getText(R.string.safety_article_tips_content)
        return Article(title, content, R.drawable.bg_safety_tips)
    }

    fun shareRideTipsArticle(): Article {
        val title = context.resources.getText(R.string.shareride_article_tips_title)
        val content = context.resources.getText(R.string.shareride_article_tips_content)
        // Only this article adds more-info fields: a share-ride reminder marker and its
        // plain-string description.
        return Article(
                title,
                content,
                R.drawable.bg_share_ride,
                articlePageMoreInfo = ArticlePageMoreInfo.SHARE_RIDE_REMINDER,
                articlePageMoreInfoDescription = context.resources.getString(R.string.pick_friends_for_share_ride_reminders)
        )
    }

    override fun getItemCount(): Int {
        // Zero when articles is null.
        return articles?.size ?: 0
    }

    override fun onBindViewHolder(holder: SafetyArticleViewHolder, position: Int) {
        holder.bindView(articles?.get(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SafetyArticleViewHolder {
        return SafetyArticleViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.item_article, parent, false),
                onClickListener
        )
    }

    /**
     * Inner, so it can read the adapter's articles and context.
     */
    inner class SafetyArticleViewHolder(itemView: View, listener: SafetyArticleClickListener) : PlainViewHolder(itemView) {
        private val binding = SafetyArticleBinding.bind(itemView)

        init {
            // adapterPosition is read when the click happens, not captured at bind time, so the
            // article matches where the card currently sits.
            itemView.setSafeOnClickListener {
                listener.onClick(articles?.get(adapterPosition))
            }
        }

        fun bindView(article: Article?) {
            // Fonts are applied on every bind; text and image change only when an article is
            // given.
            binding.textviewSafetyarticleTitle.mediumFont(context)
            binding.textviewSafetyarticleContent.regularFont(context)
            if (article != null) {
                binding.textviewSafetyarticleTitle.text = article.title
                binding.textviewSafetyarticleContent.text = article.body
                // Glide loads the drawable resource id directly into the image view.
                Glide.with(binding.imageviewSafetyarticleImage.context)
                        .load(article.imageResource)
                        .into(binding.imageviewSafetyarticleImage)
                binding.imageviewSafetyarticleImage.visible()
            }
        }
    }

    interface SafetyArticleClickListener {
        fun onClick(article: Article?)
    }
}
