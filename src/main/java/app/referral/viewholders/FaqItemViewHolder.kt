/*
 * Groups the four row kinds of the FAQ list under one sealed parent, so an adapter can match them
 * exhaustively in a when. Category, subcategory and question rows each wrap their item view in a
 * view-binding object and post the title update onto the title view's queue, so the text is set
 * after bind returns. Subcategory and question rows also attach a click listener to the whole row
 * that hands the bound item to an optional callback. The retry row only wires its button to a
 * callback that takes no arguments.
 */
package app.referral.viewholders

import android.view.View
import android.widget.TextView
import app.binding3.FaqCategoryBinding
import app.binding3.FaqCategoryItemBinding
import app.binding3.FaqRetryItemBinding
import taxi.tap30.passenger.domain.entity.FaqCategory
import taxi.tap30.passenger.domain.entity.FaqCategoryItem

sealed class FaqItemViewHolder(view: View) : PlainViewHolder(view) {

    class FaqCategoryViewHolder(itemView: View) : FaqItemViewHolder(itemView) {
        /* View Binding Reference*/
        private val binding: FaqCategoryBinding = FaqCategoryBinding.bind(itemView)

        fun bind(faqCategory: FaqCategory) {
            with(binding.textviewFaqcategoryTitle) {
                // Inside post's Runnable, this is still the with receiver, the category title
                // view, so the title is set on that view on a later pass of its message queue.
                post { setTitle(this as TextView, faqCategory) }
            }
        }

        /**
         * Shows the category title
         */
        private fun setTitle(textviewFaqcategoryTitle: TextView, faqCategory: FaqCategory) {
            textviewFaqcategoryTitle.text = faqCategory.title
        }
    }

    class FaqSubCategoryViewHolder(
        itemView: View,
        val listener: ((FaqCategoryItem.FaqSubCategory) -> Unit)?
    ) : FaqItemViewHolder(itemView) {

        /* View Binding Reference*/
        private val binding: FaqCategoryItemBinding = FaqCategoryItemBinding.bind(itemView)

        fun bind(faqSubCategory: FaqCategoryItem.FaqSubCategory) {
            with(binding.textviewFaqcategoryitemTitle) {
                // The holder itself is passed so that bindItemTitle reaches binding and itemView
                // through it, and the click listener is installed only once this posted block
                // runs.
                post { bindItemTitle(this@FaqSubCategoryViewHolder, faqSubCategory) }
            }
        }

        /**
         * Binds title Textview in sub category list
         */
        private fun bindItemTitle(
            holder: FaqSubCategoryViewHolder,
            faqSubCategory: FaqCategoryItem.FaqSubCategory
        ) {
            holder.binding.textviewFaqcategoryitemTitle.text = faqSubCategory.title
            // Setting the listener on every bind replaces the previous one, so a recycled row
            // reports the item it was last bound to.
            holder.itemView.setOnClickListener {
                onSubCategoryClicked(holder, faqSubCategory, it)
            }
        }

        private fun onSubCategoryClicked(
            holder: FaqSubCategoryViewHolder,
            faqSubCategory: FaqCategoryItem.FaqSubCategory,
            it: View?
        ) {
            // With a null listener the click does nothing.
            holder.listener?.invoke(faqSubCategory)
        }
    }

    class FaqQuestionViewHolder(
        itemView: View,
        val listener: ((FaqCategoryItem.FaqQuestion) -> Unit)?
    ) : FaqItemViewHolder(itemView) {
        /* View Binding Reference*/
        private val binding: FaqCategoryItemBinding = FaqCategoryItemBinding.bind(itemView)

        fun bind(faqQuestion: FaqCategoryItem.FaqQuestion) {
            with(binding.textviewFaqcategoryitemTitle) {
                post { bindItemTitle(this@FaqQuestionViewHolder, faqQuestion) }
            }
        }

        /**
         * Binds title Textview in question list
         */
        private fun bindItemTitle(
            holder: FaqQuestionViewHolder,
            faqQuestion: FaqCategoryItem.FaqQuestion
        ) {
            holder.binding.textviewFaqcategoryitemTitle.text = faqQuestion.title
            holder.itemView.setOnClickListener {
                onQuestionClicked(holder, faqQuestion, it)
            }
        }

        private fun onQuestionClicked(
            holder: FaqQuestionViewHolder,
            faqQuestion: FaqCategoryItem.FaqQuestion,
            it: View?
        ) {
            holder.listener?.invoke(faqQuestion)
        }
    }

    class RetryViewHolder(
        itemView: View, val listener: (() -> Unit)?
    ) : FaqItemViewHolder(itemView) {
        /* View Binding Reference*/
        private val binding: FaqRetryItemBinding = FaqRetryItemBinding.bind(itemView)

        /**
         * Unlike the other rows, nothing is posted here, and the button listener is set at once.
         */
        fun bind() {
            binding.pageRetryBtn.setOnClickListener {
                onRetryClicked(this@RetryViewHolder, it)
            }
        }

        private fun onRetryClicked(holder: RetryViewHolder, it: View?) {
            holder.listener?.invoke()
        }
    }
}
