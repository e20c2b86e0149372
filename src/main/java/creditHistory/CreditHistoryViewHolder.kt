/*
 * Binds one CreditHistoryViewData onto a row's title, amount and date text views.
 */
package creditHistory

import android.graphics.Color
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import app.ui.credithistory.CreditHistoryItemBinding
import app.util3.taggedHolder

class CreditHistoryViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {

    fun bind(creditHistoryViewData: CreditHistoryViewData){
        // The view binding is obtained through taggedHolder, whose lambda binds
        // CreditHistoryItemBinding to itemView.
        with(itemView.taggedHolder { CreditHistoryItemBinding.bind(itemView) }){
            textviewCredithistoryitemTitle.text = creditHistoryViewData.title
            textviewCredithistoryitemAmount.text = creditHistoryViewData.amount
            // Color.parseColor throws IllegalArgumentException for an unrecognised color string.
            textviewCredithistoryitemAmount.setTextColor(Color.parseColor(creditHistoryViewData.amountColor))
            textviewCredithistoryitemDate.text = creditHistoryViewData.date
        }
    }

}
