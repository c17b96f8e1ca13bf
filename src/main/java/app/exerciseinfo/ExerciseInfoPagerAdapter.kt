/*
 * Builds the pages of a ViewPager2 in one of two layouts chosen by `type`. With 0 it shows the
 * detail and records pages counted by DetailInformationEnum; with any other value it shows the
 * muscle and how-use pages counted by InformationExercisePagerEnum. Every page fragment gets the
 * same WorkoutExercise as a parcelable under "workout_exercise" and reads it from its arguments.
 */
package app.exerciseinfo

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.ui.detail.ExerciseDetailFragment
import app.ui.exercise.ExerciseRecordFragment
import app.ui.host.ActivityHost
import com.valledex.gymworkout.data.enums.DetailInformationEnum
import com.valledex.gymworkout.data.enums.InformationExercisePagerEnum
import com.valledex.gymworkout.data.model.WorkoutExercise

class ExerciseInfoPagerAdapter(
    activity: FragmentActivity,
    private val workoutExercise: WorkoutExercise,
    private val type: Int
) : FragmentStateAdapter(activity) {
    /**
     * The page count comes from whichever enum `type` selects, and any nonzero value selects the
     * second enum, so it must stay in step with the branches in createFragment.
     */
    override fun getItemCount(): Int {
        return when (type) {
            0 -> DetailInformationEnum.entries.size
            else -> InformationExercisePagerEnum.entries.size
        }
    }

    /**
     * Positions are compared with enum ordinals, so reordering enum entries changes which fragment
     * a page shows. A position with no match falls back to a detail fragment. A new fragment is
     * built on each call, and its arguments are set before it is returned.
     */
    override fun createFragment(position: Int): Fragment {

        return when (type) {
            0 -> {
                when (position) {
                    DetailInformationEnum.INSTRUCTION_PAGE.ordinal -> ExerciseDetailFragment()
                        .apply {
                            arguments = Bundle().apply {
                                putParcelable("workout_exercise", workoutExercise)
                            }
                        }


                    DetailInformationEnum.RECORDS_PAGE.ordinal -> ExerciseRecordFragment().apply {
                        arguments = Bundle().apply {
                            putParcelable("workout_exercise", workoutExercise)
                        }
                    }

                    else -> ExerciseDetailFragment()
                        .apply {
                            arguments = Bundle().apply {
                                putParcelable("workout_exercise", workoutExercise)
                            }
                        }
                }
            }

            else -> {
                when (position) {
                    // The fully qualified name is needed because a different
                    // ExerciseDetailFragment is imported under the same simple name.
                    InformationExercisePagerEnum.MUSCLE_PAGE.ordinal -> app.exercise.detail2.ExerciseDetailFragment()
                        .apply {
                            arguments = Bundle().apply {
                                putParcelable("workout_exercise", workoutExercise)
                            }
                        }


                    // ActivityHost receives the same argument bundle as the other pages, so it
                    // reads the exercise under the same key.
                    InformationExercisePagerEnum.HOW_USE_PAGE.ordinal -> ActivityHost().apply {
                        arguments = Bundle().apply {
                            putParcelable("workout_exercise", workoutExercise)
                        }
                    }

                    else -> app.exercise.detail2.ExerciseDetailFragment()
                        .apply {
                            arguments = Bundle().apply {
                                putParcelable("workout_exercise", workoutExercise)
                            }
                        }
                }
            }
        }

    }
}
