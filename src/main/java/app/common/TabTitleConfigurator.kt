package app.common

import android.content.Context
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.valledex.gymworkout.R

/** Names the tabs of the exercise info pager: instructions, then records. */
class TabTitleConfigurator(private val context: Context, private val kind: Int) :
    TabLayoutMediator.TabConfigurationStrategy {
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        tab.text = context.getString(if (position == 0) R.string.tab_instructions else R.string.tab_records)
    }
}
