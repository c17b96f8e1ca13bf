/*
 * Sizes the intro pager from Remote Config when the adapter is built, and creates each page as
 * IntroFragment for its position.
 */
package app.intro.adapter

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.config.RemoteConfig
import com.valledex.gymworkout.ui.component.intro.IntroNewActivity
import ui.ads.IntroFragment

/** The short intro: one page, and the rating page when enable_rating_onboarding is 1. */
class IntroNewViewPageAdapter(activity: IntroNewActivity) : FragmentStateAdapter(activity) {

    /**
     * Only the exact value 1 gives two pages. Any other value gives one, and the value is read
     * just once per adapter.
     */
    private val pageCount = if (RemoteConfig.getInstance().getLong("enable_rating_onboarding") != 1L) 1 else 2

    override fun getItemCount(): Int = pageCount

    override fun createFragment(position: Int): Fragment = IntroFragment.newInstance(position)
}
