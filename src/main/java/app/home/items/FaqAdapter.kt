/*
 * Flattens FAQ data into one list of category headers, subcategory rows and question rows, or
 * replaces the whole list with a single retry row. The two update methods rebuild the private
 * items list and refresh everything. getItemViewType reads each row's stored type,
 * onCreateViewHolder picks a layout and holder from that type, and onBindViewHolder casts the row
 * back to its concrete kind. Click callbacks are set by whichever constructor is used and handed
 * to holders when they are created; those not supplied stay null.
 */
package app.home.items

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.referral.viewholders.FaqItemViewHolder
import taxi.tap30.passenger.domain.entity.FaqCategory
import taxi.tap30.passenger.domain.entity.FaqCategoryItem
import taxi.tap30.passenger.feature.ride.tip.FaqQuestionScreenData
import taxi.tapsi.passenger.R

class FaqAdapter(private val context: Context) : RecyclerView.Adapter<FaqItemViewHolder>() {

    /**
     * Left untouched while the retry row is shown, so setting shouldShowRetry back to false brings
     * back the last loaded rows.
     */
    private val items = ArrayList<FaqListItem>()

    private var onSubcategoryClickListener:((FaqCategoryItem.FaqSubCategory) -> Unit)? = null
    private var onQuestionClickListener:((FaqCategoryItem.FaqQuestion) -> Unit)? = null
    private var onRetryClickListener:(() -> Unit)? = null

    /**
     * When true, the adapter reports exactly one row, the retry row, whatever items holds. Every
     * assignment redraws the whole list.
     */
    var shouldShowRetry: Boolean = false
        set(value) {
            field = value
            notifyDataSetChanged()
        }


    override fun getItemCount(): Int {
        return if (shouldShowRetry) {
            1
        } else {
            items.size
        }
    }

    override fun getItemViewType(position: Int): Int {
        // The retry case is checked first, so items is not indexed at position 0 while it may be
        // empty.
        return if (shouldShowRetry && position == 0) RETRY_TYPE
        else items[position].itemViewType
    }

    /**
     * Each category becomes a header row followed by its own entries in their given order. For
     * example, category A holding subcategory S and question Q gives rows A, S, Q with types 0, 1,
     * 2. Entries that are neither subcategories nor questions get no row.
     */
    fun updateWithCategories(faqCategories: List<FaqCategory>) {
        items.clear()
        for (faqCategory in faqCategories) {
            items.add(FaqListItem.FaqCategoryRow(faqCategory))
            for (item in faqCategory.items) {
                if (item is FaqCategoryItem.FaqSubCategory) {
                    items.add(FaqListItem.FaqSubCategoryRow(item))
                } else if (item is FaqCategoryItem.FaqQuestion) {
                    items.add(FaqListItem.FaqQuestionRow(item))
                }
            }
        }

        notifyDataSetChanged()
    }

    /**
     * Replaces all rows with flat question rows and no headers. Each FaqQuestion copies id, title,
     * guide, ticketable and rideOptionality from one screen item.
     */
    fun updateWithQuestions(faqQuestions: List<FaqQuestionScreenData>) {
        items.clear()
        for (faqItem in faqQuestions) {
            items.add(FaqListItem.FaqQuestionRow(faqItem.let {
                taxi.tap30.passenger.domain.entity.FaqCategoryItem.FaqQuestion(
                    it.id,
                    it.title,
                    it.guide,
                    it.ticketable,
                    it.rideOptionality
                )
            }))
        }
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: FaqItemViewHolder, position: Int) {
        // Dispatches on the holder class, which was chosen from the same row's view type, so each
        // cast matches the row at that position.
        if (holder is FaqItemViewHolder.FaqCategoryViewHolder) {
            holder.bind((items[position] as FaqListItem.FaqCategoryRow).faqCategory)
        } else if (holder is FaqItemViewHolder.FaqSubCategoryViewHolder) {
            holder.bind((items[position] as FaqListItem.FaqSubCategoryRow).faqSubcategory)
        } else if (holder is FaqItemViewHolder.FaqQuestionViewHolder) {
            holder.bind((items[position] as FaqListItem.FaqQuestionRow).faqQuestion)
        } else if (holder is FaqItemViewHolder.RetryViewHolder) {
            holder.bind()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FaqItemViewHolder {
        return when (viewType) {
            QUESTION_TYPE -> {
                // Questions and subcategories share one layout and differ only in holder class and
                // click callback.
                val v = LayoutInflater.from(context).inflate(R.layout.item_faq_categoryitem, parent, false)
                FaqItemViewHolder.FaqQuestionViewHolder(v, onQuestionClickListener)
            }
            SUB_CATEGORY_TYPE -> {
                val v = LayoutInflater.from(context).inflate(R.layout.item_faq_categoryitem, parent, false)
                FaqItemViewHolder.FaqSubCategoryViewHolder(v, onSubcategoryClickListener)
            }
            RETRY_TYPE -> {
                val v = LayoutInflater.from(context).inflate(R.layout.item_faq_retry, parent, false)
                FaqItemViewHolder.RetryViewHolder(v, onRetryClickListener)
            }
            else -> {
                val v = LayoutInflater.from(context).inflate(R.layout.item_faq_category, parent, false)
                FaqItemViewHolder.FaqCategoryViewHolder(v)
            }
        }
    }

    /**
     * Leaves the retry callback null.
     */
    constructor(
        context: Context,
        onSubcategoryClickListener:(FaqCategoryItem.FaqSubCategory) -> Unit,
        onQuestionClickListener:(FaqCategoryItem.FaqQuestion) -> Unit
    ) : this(context) {
        this.onSubcategoryClickListener = onSubcategoryClickListener
        this.onQuestionClickListener = onQuestionClickListener
    }

    constructor(
        context: Context,
        onSubcategoryClickListener:(FaqCategoryItem.FaqSubCategory) -> Unit,
        onQuestionClickListener:(FaqCategoryItem.FaqQuestion) -> Unit,
        onRetryClickListener: () -> Unit
    ) : this(context) {
        this.onSubcategoryClickListener = onSubcategoryClickListener
        this.onQuestionClickListener = onQuestionClickListener
        this.onRetryClickListener = onRetryClickListener
    }

    /**
     * Only question clicks are wired here; subcategory and retry holders receive null callbacks.
     */
    constructor(
        context: Context,
        onQuestionClickListener:(FaqCategoryItem.FaqQuestion) -> Unit
    ) : this(context) {
        this.onQuestionClickListener = onQuestionClickListener
    }

    /**
     * Each row carries the view type its holder needs, so getItemViewType does no type checks of
     * its own.
     */
    internal sealed class FaqListItem(val itemViewType: Int) {
        class FaqCategoryRow(val faqCategory: FaqCategory) : FaqListItem(CATEGORY_TYPE)

        class FaqSubCategoryRow(val faqSubcategory: FaqCategoryItem.FaqSubCategory) : FaqListItem(
            SUB_CATEGORY_TYPE
        )

        class FaqQuestionRow(val faqQuestion: FaqCategoryItem.FaqQuestion) : FaqListItem(QUESTION_TYPE)
    }

    companion object {
        const val CATEGORY_TYPE = 0
        const val SUB_CATEGORY_TYPE = 1
        const val QUESTION_TYPE = 2
        const val RETRY_TYPE = 3

    }
}
