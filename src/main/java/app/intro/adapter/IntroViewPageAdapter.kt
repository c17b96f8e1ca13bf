package app.intro.adapter

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.config.RemoteConfig
import com.valledex.gymworkout.data.enums.IntroPage
import com.valledex.gymworkout.ui.component.intro.IntroActivity
import ui.ads.IntroFragment

/**
 * The intro pages, one per IntroPage entry, then the rating page while Remote Config
 * enable_rating_onboarding is on (not 0).
 */
class IntroViewPageAdapter(activity: IntroActivity) : FragmentStateAdapter(activity) {

    private val pageCount =
        IntroPage.entries.size + if (RemoteConfig.getInstance().getLong("enable_rating_onboarding") != 0L) 1 else 0

    override fun getItemCount(): Int = pageCount

    override fun createFragment(position: Int): Fragment = IntroFragment.newInstance(position)
}
