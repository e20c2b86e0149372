/*
 * Fragment base that takes its layout id from the constructor. It can hold the enter transition
 * until a RecyclerView is about to draw for the first time.
 */
package taxi.tap30.passenger.feature.home.newridepreview

import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import androidx.core.view.doOnPreDraw
import androidx.recyclerview.widget.RecyclerView
import taxi.tap30.core.framework.utils.base.fragment.BaseFragment

open class TorvaVexBaseCategoryScreen(@LayoutRes override val layoutId: Int) :
    BaseFragment() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    open fun postPostponeAnimation(recyclerView: RecyclerView) {
        // Below API 21 the transition is neither postponed nor started. From API 21 on, it resumes
        // once, at the recycler view's next pre-draw.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            postponeEnterTransition()
            recyclerView.doOnPreDraw {
                startPostponedEnterTransition()
            }
        }
    }

}
