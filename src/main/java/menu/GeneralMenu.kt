/*
 * Builds a BindingAdapter for the menu list that picks a layout and a bind routine by the MenuItem
 * subclass of each row. Five item kinds use the general item layout and the BNPL kind uses its
 * own. Every row's click hands a navigation action to onItemClicked instead of running it, so the
 * caller decides when that action runs. Most rows navigate through the DeepLinkNavigator with the
 * host activity, while URL rows open their link through UrlOpener.
 */
package menu

import ui.binding.BindingAdapter
import ui.binding.BindingAdapterItem
import android.app.Activity
import api.models.DeepLinkNavigator
import app.map5.UrlOpener
import app.ui.binding2.MenuBnplItemBinding
import app.ui.binding2.MenuGeneralItemBinding
import app.util3.fadeInAndVisible
import app.util3.load
import app.util3.setVisible
import app.util3.toLocaleDigits
import views.gone
import menu.MenuItem.BNPLBadgeMenuItem
import menu.MenuItem.CounterBadgeMenuItem
import menu.MenuItem.CreditBadgeMenuItem
import menu.MenuItem.RegularMenuItem
import menu.MenuItem.SpaceShipBadgeMenuItem
import menu.MenuItem.UrlMenuItem
import ui.click.setSafeOnClickListener

/**
 * onItemClicked receives the action as a lambda, and no click listener here navigates by itself,
 * so navigation happens only if the callback invokes that lambda.
 */
fun createGeneralMenuAdapter(
    activity: Activity,
    menuNavigator: DeepLinkNavigator,
    onItemClicked: (() -> Unit) -> Unit,
): BindingAdapter<MenuItem> {
    return BindingAdapter<MenuItem>().apply {
        addLayout(
            BindingAdapterItem(
                RegularMenuItem::class,
                LayoutIds.menu_general_item,
                MenuGeneralItemBinding::bind
            ) { item, _ ->
                val binding = getViewBinding(this) as MenuGeneralItemBinding
                // The title comes from a string resource id and the icon from a drawable id, both
                // read from the item on every bind.
                binding.generalMenuItemText.text = resources.getString(item.titleResource)
                binding.generalMenuItemIcon.setImageResource(item.icon)
                setSafeOnClickListener {
                    onItemClicked {
                        menuNavigator.navigate(activity, item.menuDestination)
                    }
                }
            }
        )
        addLayout(
            BindingAdapterItem(
                CounterBadgeMenuItem::class,
                LayoutIds.menu_general_item,
                MenuGeneralItemBinding::bind
            ) { item, _ ->
                val binding = getViewBinding(this) as MenuGeneralItemBinding
                val badgeNumber = binding.countUpBadge.countUpBadgeNumber
                // badge with count
                val sCount = item.count
                // Only a positive count shows the badge: a count of 3 shows "3" in locale digits,
                // while 0 or a negative count hides it. The else branch is needed, or the badge
                // would keep whatever visibility it had before.
                if (sCount > 0) {
                    badgeNumber.fadeInAndVisible()
                    binding.countUpBadge.countUpBadgeNumber.text = sCount.toLocaleDigits(false)
                } else {
                    badgeNumber.gone()
                }
                binding.generalMenuItemText.text = resources.getString(item.titleResource)
                binding.generalMenuItemIcon.setImageResource(item.icon)
                setSafeOnClickListener {
                    onItemClicked {
                        menuNavigator.navigate(activity, item.menuDestination)
                    }
                }
            }
        )
        addLayout(
            BindingAdapterItem(
                SpaceShipBadgeMenuItem::class,
                LayoutIds.menu_general_item,
                MenuGeneralItemBinding::bind
            ) { item, _ ->
                val binding = getViewBinding(this) as MenuGeneralItemBinding
                val spaceShipLayout = binding.spaceShipLayout
                // show point
                item.data.takeIf { it > 0 }?.let {
                    spaceShipLayout.fadeInAndVisible()
                    binding.spaceShipBadgePoint.text = item.data.toLocaleDigits(false)
                } ?: spaceShipLayout.gone()
                binding.generalMenuItemText.text = resources.getString(item.titleResource)
                binding.generalMenuItemIcon.setImageResource(item.icon)
                setSafeOnClickListener {
                    onItemClicked {
                        menuNavigator.navigate(activity, item.menuDestination)
                    }
                }
            }
        )
        addLayout(
            BindingAdapterItem(
                CreditBadgeMenuItem::class,
                LayoutIds.menu_general_item,
                MenuGeneralItemBinding::bind
            ) { item, _ ->
                val binding = getViewBinding(this) as MenuGeneralItemBinding
                // badge with credit balance number
                val credit = item.balance?.toLocaleDigits()

                val titleText = resources.getString(item.titleResource)
                // A null balance gives a null badge, which bindMenuItem hides; any balance,
                // including zero, is shown.
                binding.bindMenuItem(title = titleText, badge = credit)
                binding.generalMenuItemIcon.setImageResource(item.icon)

                setSafeOnClickListener {
                    onItemClicked {
                        menuNavigator.navigate(activity, item.menuDestination)
                    }
                }
            }
        )
        addLayout(
            BindingAdapterItem(
                BNPLBadgeMenuItem::class,
                LayoutIds.menu_bnpl_item,
                MenuBnplItemBinding::bind
            ) { item, _ ->
                val binding = getViewBinding(this) as MenuBnplItemBinding
                // badge visibility follows the settlement flag, when known
                item.shouldBeSettled?.let { booleanValue ->
                    binding.badgeContainerLayout.setVisible(booleanValue)
                }
                // A null shouldBeSettled leaves the badge container as it was. This binder sets no
                // title or icon, only the badge and the click.
                setSafeOnClickListener {
                    onItemClicked {
                        menuNavigator.navigate(activity, item.menuDestination)
                    }
                }
            }
        )
        addLayout(
            BindingAdapterItem(
                UrlMenuItem::class,
                LayoutIds.menu_general_item,
                MenuGeneralItemBinding::bind
            ) { item, _ ->
                val binding = getViewBinding(this) as MenuGeneralItemBinding
                // URL rows carry a ready title string and an optional badge number instead of
                // resource ids.
                val badge = item.badge?.toLocaleDigits()

                binding.bindMenuItem(title = item.title, badge = badge)
                // The icon goes through load with item.icon rather than setImageResource.
                binding.generalMenuItemIcon.load(item.icon)

                setSafeOnClickListener {
                    onItemClicked {
                        // This branch skips menuNavigator and opens the URL with the row view's
                        // context instead of the activity.
                        UrlOpener.openUrl(context, item.url)
                    }
                }
            }
        )
    }
}

/**
 * Shared by the credit and URL rows: a non-null badge is shown with its text, and a null badge
 * hides the container.
 */
fun MenuGeneralItemBinding.bindMenuItem(title: String, badge: String?) {
    val binding = badgeContainerLayout
    // badge with number
    if (badge != null) {
        // Alpha is set to 0 before fadeInAndVisible, so each bind starts the badge from fully
        // transparent.
        binding.alpha = 0f
        binding.fadeInAndVisible()
        creditBadgeBalance.text = badge
    } else {
        binding.gone()
    }
    generalMenuItemText.text = title
}
