package intro

import android.view.View
import app.intro.IntroClickHandler
import com.valledex.gymworkout.ui.component.intro.IntroActivity
import databinding.IntroBinding

/** A tap on the intro's Next label: the same step as the Next button (IntroClickHandler 0). */
class IntroTapListener(val activity: IntroActivity, val binding: IntroBinding) : View.OnClickListener {
    override fun onClick(view: View) {
        IntroClickHandler(activity, binding).onClick(view)
    }
}
