package taxi.tap30.core.framework.utils.base.activity

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import app.util3.localePref
import io.github.inflationx.viewpump.ViewPumpContextWrapper
import storage.LocaleContextWrapper

/**
 * An activity built in the language the user chose, with the app's fonts applied to its views.
 */
abstract class BaseLocaleActivity : AppCompatActivity() {

    override fun attachBaseContext(newBase: Context) {
        val currentLocale by localePref()
        super.attachBaseContext(
            ViewPumpContextWrapper.wrap(LocaleContextWrapper.wrapLocaledContext(newBase, currentLocale))
        )
    }

    open fun `_$_clearFindViewByIdCache`() {
    }
}
