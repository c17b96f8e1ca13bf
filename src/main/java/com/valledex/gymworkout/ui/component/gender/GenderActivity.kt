/*
 * Shows a gender choice as swipeable ViewPager pages, used both as a setup step and to edit an
 * existing user. With no user in the intent, the pager opens on page 1 and Next is enabled. When a
 * `User` arrives under "user_model", the screen hides the progress bar, page title and message,
 * and changes the toolbar title and button text. It then adds a second page callback bound to that
 * user, jumps to the page matching `user.gender` and disables Next.
 */
package com.valledex.gymworkout.ui.component.gender

import app.util2.gone
import android.os.Build
import android.os.Bundle
import androidx.activity.viewModels
import app.exercise.adapter.ActionRouter
import app.util2.IntentExtras as IntentHelper
import com.valledex.gymworkout.data.model.User
import com.valledex.gymworkout.ui.component.setup.SetupStepActivity
import databinding.GenderBinding
import ui.pager.PageChangeHandler
import pageradapter.GenderPagerAdapter
import app.myprofile.MyProfileViewModel
import transformers.PageTransformer
import app.util.setDebouncedClickListener

class GenderActivity : SetupStepActivity() {

    /**
     * Overrides the base flag and is applied to the pager below as `isUserInputEnabled`.
     */
    override val swipeEnabled: Boolean = true
    private val binding by lazy {
        GenderBinding.inflate(layoutInflater)
    }
    private val pagerAdapter by lazy {
        GenderPagerAdapter(this)
    }
    val viewModel by viewModels<MyProfileViewModel>()

    companion object {
        const val defaultCode = 0
    }

    override fun initViews() {
        setContentView(binding.root)

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding.apply {
            setSupportActionBar(toolbar)
            viewPager.apply {
                setPageTransformer(PageTransformer(5))
                adapter = pagerAdapter
                // Keeps up to two pages on each side of the current one built, so swiping back
                // does not recreate them.
                offscreenPageLimit = 2
                isUserInputEnabled = swipeEnabled
                tvNext.isEnabled = true
                val pageChangeCallback = PageChangeHandler(1, this@GenderActivity, binding)
                registerOnPageChangeCallback(pageChangeCallback)
                // The callback is registered first so it receives this initial move, which scrolls
                // smoothly by default.
                setCurrentItem(1)
            }

            // On API 33 and above the helper is used, and older versions fall back to the
            // deprecated untyped lookup; either way the result is null when the extra is absent.
            val user: User? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                IntentHelper.getUser(intent)
            } else {
                @Suppress("DEPRECATION")
                intent.getParcelableExtra<User>("user_model")
            }

            // Opened with an existing user: the screen edits the gender instead of the setup step
            if (user != null) {
                toolbar.title = getString(2131820995)
                sbProgress.gone()
                tvTitlePage.gone()
                tvMessage.gone()
                tvNext.text = getString(2131821552)
                viewPager.apply {
                    // This adds to, and does not replace, the first callback, so in edit mode both
                    // run on every page change.
                    registerOnPageChangeCallback(
                        PageChangeHandler(
                            2,
                            binding,
                            user
                        )
                    )
                    // For example, gender true opens page 0 and false opens page 1, jumping
                    // without animation; the edit callback, registered just above, sees this
                    // change.
                    setCurrentItem(if (user.gender) 0 else 1, false)
                    // Unlike setup mode, where Next was enabled above, editing starts with Next
                    // disabled.
                    tvNext.isEnabled = false
                }
            }
        }
    }

    override fun setupListeners() {
    }

    override fun initData() {
        binding.apply {
            tvNext.apply {
                tvNext.setDebouncedClickListener(ActionRouter(5, binding, this@GenderActivity))
            }
        }
    }
}
