/*
 * Handles the start and end of the lucky-wheel spin animation on the home screen. Starting
 * disables the spin button. Ending, if the activity is alive, hides the wheel group, re-enables
 * the button and sets subscriptionLazy to true. It then adds a sale screen to the container with a
 * back-stack entry, which back handling can pop before resetting that flag.
 */
package app.home

import android.animation.Animator
import androidx.fragment.app.Fragment
import app.billing.SaleCase1Fragment
import app.billing.SaleCase2Fragment
import app.billing.SaleCase3Fragment
import app.billing.SaleCase4Fragment
import app.config.RemoteConfig
import app.databinding.ActivityHomeBinding
import app.util2.hide
import com.valledex.gymworkout.ui.component.home.HomeActivity

class WheelAnimationListener(val binding: ActivityHomeBinding, val activity: HomeActivity) : Animator.AnimatorListener {
    override fun onAnimationCancel(animation: Animator) {
    }

    override fun onAnimationRepeat(animation: Animator) {
    }

    override fun onAnimationStart(animation: Animator) {
        binding.tvSpin.setEnabled(false)
    }

    override fun onAnimationEnd(animation: Animator): Unit = with(activity) {
        try {
            if (!isFinishing && !isDestroyed) {
                binding.grWheel.hide()
                this@WheelAnimationListener.binding.tvSpin.setEnabled(true)
                viewModel.subscriptionLazy.value.value = true
                val transaction = supportFragmentManager.beginTransaction()
                // The remote config value picks the screen: 3 gives SaleCase3Fragment, while 0, 5
                // or any value outside 1 to 4 gives PremiumFragment.
                val f: Fragment = when (RemoteConfig.getInstance().getLong("case_show_ui_sale_premium")) {
                        1L -> SaleCase1Fragment()
                        2L -> SaleCase2Fragment()
                        3L -> SaleCase3Fragment()
                        4L -> SaleCase4Fragment()
                        else -> PremiumFragment()
                }
                transaction.add(2131296567, f, null)
                // Any exception in this block is printed and swallowed, leaving the wheel hidden
                // with no sale screen added.
                transaction.addToBackStack(null)
                // commitAllowingStateLoss avoids the exception a plain commit throws once state is
                // saved, but the change is lost if that saved state is later restored.
                transaction.commitAllowingStateLoss()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
