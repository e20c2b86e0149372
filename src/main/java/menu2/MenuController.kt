/*
 * Contract for opening, closing, locking and unlocking a menu.
 */
package menu2

interface MenuController {
    fun openMenu()
    fun lockMenu()
    fun unlockMenu()
    fun closeMenu(afterCloseAction: (() -> Unit)? = null)
}
