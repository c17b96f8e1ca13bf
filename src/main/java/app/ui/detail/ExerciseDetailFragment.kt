/*
 * Shows one workout exercise by reading it from the fragment arguments, storing it in the
 * activity-scoped view model, loading its header image and filling the info pager with it. If the
 * image fails to load, ImageLoadListener hides the header and the download icon.
 */
package app.ui.detail

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import app.click.BindingInvoker
import app.databinding.ExerciseDayPlanBinding
import app.exerciseinfo.ExerciseInfoPagerAdapter
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import app.ui.dialog.ClickHandler
import app.ui.dialog.ExerciseCatalog
import app.workout.viewmodel.TrainingDetailViewModel
import com.valledex.gymworkout.R
import com.valledex.gymworkout.data.model.WorkoutExercise
import java.util.Locale

class ExerciseDetailFragment : Fragment() {
    /**
     * Shared by all fragments of the host activity, so they see the exercise stored here.
     */
    val viewModel: TrainingDetailViewModel by activityViewModels()
    /**
     * Built on first access and then reused; onCreateView ignores its inflater and container.
     */
    val binding: ExerciseDayPlanBinding by lazy { ExerciseDayPlanBinding.inflate(layoutInflater) }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // API 33 and up use the type-checked overload, and either path yields null when there are
        // no arguments or no such key.
        val workoutExercise: WorkoutExercise? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getParcelable("workout_exercise", WorkoutExercise::class.java)
        } else {
            @Suppress("DEPRECATION")
            arguments?.getParcelable("workout_exercise")
        }

        // Without an exercise, no image is loaded and the pager gets no adapter.
        if (workoutExercise != null) {
            viewModel.workoutExercise = workoutExercise
            // The URL is looked up by the exercise's English name, with the loading drawable used
            // when it is null; the 8 dp corners become pixels, e.g. 8 × 2.75 density gives 22.
            Glide.with(this)
                .load(ExerciseCatalog.getExerciseImageUrl(
                    requireContext(),
                    ExerciseCatalog.getStringInLocale(
                        requireContext(),
                        viewModel.workoutExercise.exerciseName,
                        Locale.ENGLISH
                    )
                ) ?: R.drawable.icon_image_loading)
                .transform(CenterCrop(), RoundedCorners((8 * resources.displayMetrics.density).toInt()))
                .listener(ImageLoadListener(this, 1))
                .into(binding.ivHeader)
        }

        binding.tvTitle.isSelected = true

        workoutExercise?.let {
            binding.viewPager.adapter = ExerciseInfoPagerAdapter(requireActivity(), it, 1)
        }

        binding.tvTitle.setOnClickListener(BindingInvoker(binding, 0))

        binding.btnInstruction.setOnClickListener(BindingInvoker(binding, 1))

        binding.ivDownload.setOnClickListener(ClickHandler(5, binding, this))
    }
}
