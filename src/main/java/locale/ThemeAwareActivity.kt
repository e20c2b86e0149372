package locale

/**
 * An activity that rebuilds itself when the app's language or theme changes while it lives.
 */
interface ThemeAwareActivity {
    fun handleThemeChange()
}
