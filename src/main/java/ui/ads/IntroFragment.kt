/*
 * Builds one intro page from the page number in its arguments. getViewModel lets the click handler
 * reach the IntroViewModel that all pages share through the activity.
 */
package ui.ads

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import app.intro.IntroClickHandler
import app.intro.IntroViewModel
import com.valledex.gymworkout.R
import databinding.FragmentIntroPageBinding

/**
 * One intro page: its picture, and a tap that asks the intro to move on (IntroClickHandler 1 posts
 * to the shared IntroViewModel's events).
 */
class IntroFragment : Fragment() {

    /**
     * Activity-scoped, so every page and the intro activity see the same instance.
     */
    private val introViewModel: IntroViewModel by activityViewModels()

    fun getViewModel(): IntroViewModel = introViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentIntroPageBinding.inflate(inflater, container, false)
        val images = listOf(R.drawable.ic_intro_page_1, R.drawable.ic_intro_page_2, R.drawable.ic_intro_page_3)
        // Throws unless the fragment was made with arguments, as newInstance does.
        val page = requireArguments().getInt(KEY_PAGE)
        // The page number wraps over the three pictures: page 4 shows the second one.
        binding.ivIntro.setImageResource(images[page % images.size])
        binding.ivIntro.setOnClickListener(IntroClickHandler(this, 1))
        return binding.root
    }

    companion object {
        private const val KEY_PAGE = "page"

        fun newInstance(page: Int) = IntroFragment().apply { arguments = bundleOf(KEY_PAGE to page) }
    }
}
