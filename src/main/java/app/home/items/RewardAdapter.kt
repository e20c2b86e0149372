/*
 * Renders UserReward cards through one ItemBuilder on item_reward inside a MultiLayoutAdapter.
 * Binding a card first applies a colour style by status. applyActivationState then decides which
 * of the progress bar, active label, not-active button and corporate toggle is visible. Last it
 * fills the title, the description, the locale-grouped usage counts and the expiry text. Taps on
 * the toggle or the not-active button pass the wanted state to updateReward and switch the card to
 * its progress state, and nothing here leaves that state until the card is bound again.
 */
package app.home.items

import android.content.Context
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import app.binding3.RewardItemBinding
import app.common.getLocale
import app.recycler.ItemBuilder
import app.recycler.MultiLayoutAdapter
import app.ui.widgets.getColorFromTheme
import app.util3.getDayAndMonthInLocaleFormat
import app.util3.makeCompatible
import app.util3.taggedHolder
import taxi.tap30.passenger.domain.entity.UserReward
import taxi.tap30.passenger.domain.entity.isActive
import taxi.tapsi.passenger.R
import java.util.Locale

class RewardAdapter(
    private val updateReward: (reward: UserReward, wantActive: Boolean) -> Unit
) : MultiLayoutAdapter<UserReward>() {

    init {
        addLayout(
            ItemBuilder(UserReward::class, R.layout.item_reward) { item ->
                val itemView = this
                val binding = itemView.taggedHolder { RewardItemBinding.bind(itemView) }
                // The style runs before applyActivationState because both touch the toggle: the
                // style may set its label, and for an inactive UNAVAILABLE reward the activation
                // step then blanks it.
                when (item.status) {
                    UserReward.Status.Active -> binding.applyActiveStyle(itemView.context)
                    UserReward.Status.Deactivated -> binding.applyDeactivatedStyle(itemView.context)
                    UserReward.Status.UNAVAILABLE -> binding.applyUnavailableStyle(itemView.context)
                }
                binding.applyActivationState(itemView, false, item)
                binding.rewardCard.makeCompatible()
                binding.textviewRewarditemTitle.setText(item.title)
                binding.textviewRewarditemDescription.setText(item.description)
                // Counts are grouped using the app locale from getLocale. For example, used 1200
                // and total 5000 under an English locale give "1,200" and "5,000", which are then
                // inserted into reward_usage.
                val usage = String.format(Locale(getLocale()), "%,d", item.used)
                val total = String.format(Locale(getLocale()), "%,d", item.total)
                binding.textviewRewarditemUsage.setText(itemView.context.getString(R.string.reward_usage, usage, total))
                // The old listener is dropped before setChecked so that restoring the checked
                // state on a recycled card does not fire updateReward for this item or a previous
                // one.
                binding.textviewRewarditemCorporateToggle.setOnCheckedChangeListener(null)
                binding.textviewRewarditemCorporateToggle.setChecked(item.isActive())
                binding.textviewRewarditemCorporateToggle.setTextColor(
                    if (item.isActive()) itemView.context.getColorFromTheme(R.attr.colorPrimary)
                    else itemView.context.getColorFromTheme(R.attr.titleTextColor)
                )
                // The new checked value is sent as the wanted state, and the card switches to
                // progress. item here is the value captured at bind time.
                binding.textviewRewarditemCorporateToggle.setOnCheckedChangeListener { _, checked ->
                    updateReward(item, checked)
                    binding.refreshRewardState(itemView, item)
                }
                // Usage is hidden once expiredAt is in the past. The else branch is needed because
                // the view may be recycled from an expired card.
                if (item.expiredAt.timeMillis < System.currentTimeMillis()) {
                    binding.textviewRewarditemUsage.isGone = true
                } else {
                    binding.textviewRewarditemUsage.isGone = false
                }
                // Requests the opposite of the current active state. After a normal bind, this
                // button is visible only for an inactive, non-deactivable, non-UNAVAILABLE reward,
                // so in practice it asks for activation.
                binding.textviewRewarditemNotactive.setOnClickListener {
                    updateReward(item, !item.isActive())
                    binding.refreshRewardState(itemView, item)
                }
                binding.textviewRewarditemExpiration.setText(
                    if (item.status == UserReward.Status.UNAVAILABLE) {
                        itemView.context.getString(R.string.reward_is_disabled)
                    } else {
                        itemView.context.getString(
                            R.string.reward_expiration,
                            item.expiredAt.timeMillis.getDayAndMonthInLocaleFormat(itemView.context)
                        )
                    }
                )
            }
        )
    }

    // Shows the progress state while the requested change is pending
    private fun RewardItemBinding.refreshRewardState(
        itemView: View,
        reward: UserReward
    ) = applyActivationState(itemView, true, reward)

    /**
     * withAnimation overrides the reward's state: it shows only the progress bar and hides the
     * other four controls. Otherwise, an active reward shows the toggle if it is deactivable, or
     * else the fixed active label. An inactive reward shows the toggle if it is deactivable, or
     * else the not-active button.
     */
    private fun RewardItemBinding.applyActivationState(
        itemView: View,
        withAnimation: Boolean,
        reward: UserReward
    ) {
        when {
            withAnimation -> {
                progressbarRewarditemActivation.isVisible = true
                textviewRewarditemNotstarted.isGone = true
                layoutRewarditemActive.isGone = true
                textviewRewarditemNotactive.isGone = true
                textviewRewarditemCorporateToggle.isGone = true
            }

            reward.isActive() -> {
                if (reward.deactivable) {
                    layoutRewarditemActive.isGone = true
                    textviewRewarditemNotactive.isGone = true
                    textviewRewarditemCorporateToggle.isVisible = true
                } else {
                    layoutRewarditemActive.isVisible = true
                    textviewRewarditemNotactive.isGone = true
                    textviewRewarditemCorporateToggle.isGone = true
                }
                progressbarRewarditemActivation.isGone = true
                textviewRewarditemNotstarted.isGone = true
            }

            else -> {
                if (reward.deactivable) {
                    textviewRewarditemCorporateToggle.isVisible = true
                    layoutRewarditemActive.isGone = true
                    textviewRewarditemNotactive.isGone = true
                } else {
                    textviewRewarditemCorporateToggle.isGone = true
                    textviewRewarditemNotactive.isVisible = true
                    layoutRewarditemActive.isGone = true
                }
                // This runs after the deactivable choice, so an inactive UNAVAILABLE reward always
                // shows the toggle, disabled by its style, with an empty label whatever
                // deactivable says.
                if (reward.status == UserReward.Status.UNAVAILABLE) {
                    textviewRewarditemCorporateToggle.isVisible = true
                    textviewRewarditemNotactive.isGone = true
                    layoutRewarditemActive.isGone = true
                    textviewRewarditemCorporateToggle.text = ""
                }
                progressbarRewarditemActivation.isGone = true
                textviewRewarditemNotstarted.isGone = true
            }
        }
    }

    private fun RewardItemBinding.applyActiveStyle(context: Context) {
        val contentColor = ContextCompat.getColor(context, R.color.reward_dark)
        textviewRewarditemTitle.setTextColor(context.getColorFromTheme(R.attr.colorTitle))
        textviewRewarditemUsage.setTextColor(contentColor)
        rewardCard.setCardBackgroundColor(context.getColorFromTheme(R.attr.colorBackground))
        textviewRewarditemDescription.setTextColor(contentColor)
        textviewRewarditemExpiration.setTextColor(contentColor)
        textviewRewarditemCorporateToggle.isEnabled = true
        textviewRewarditemCorporateToggle.text = context.getString(R.string.corporate_reward_is_active)
    }

    /**
     * This style shares the title colour, the card background and the enabled toggle with the
     * active style. It differs only in content colour and toggle label.
     */
    private fun RewardItemBinding.applyDeactivatedStyle(context: Context) {
        val contentColor = context.getColorFromTheme(R.attr.colorTextDisabled)
        textviewRewarditemTitle.setTextColor(context.getColorFromTheme(R.attr.colorTitle))
        rewardCard.setCardBackgroundColor(context.getColorFromTheme(R.attr.colorBackground))
        textviewRewarditemUsage.setTextColor(contentColor)
        textviewRewarditemDescription.setTextColor(contentColor)
        textviewRewarditemExpiration.setTextColor(contentColor)
        textviewRewarditemCorporateToggle.isEnabled = true
        textviewRewarditemCorporateToggle.text = context.getString(R.string.corporate_reward_set_to_active)
    }

    /**
     * Unlike the other two styles, this one sets no toggle text. For inactive rewards,
     * applyActivationState clears the label afterwards.
     */
    private fun RewardItemBinding.applyUnavailableStyle(context: Context) {
        val contentColor = context.getColorFromTheme(R.attr.colorTextDisabledLighter)
        textviewRewarditemTitle.setTextColor(context.getColorFromTheme(R.attr.colorTextDisabledDarker))
        rewardCard.setCardBackgroundColor(context.getColorFromTheme(R.attr.colorBackgroundSecondary))
        textviewRewarditemUsage.setTextColor(contentColor)
        textviewRewarditemDescription.setTextColor(contentColor)
        textviewRewarditemExpiration.setTextColor(contentColor)
        textviewRewarditemCorporateToggle.isEnabled = false
    }
}
