/*
 * Turns a flag and an index passed to a two-argument callback into updates on
 * PracticeWorkoutViewModel, with the reaction chosen by an integer fixed at construction. Variants
 * 0, 1 and 3 copy the flag into recordsState. Variant 2 and every other value act only when the
 * flag is false: they store the index as currentIndex and then start further work on the view
 * model.
 */
package app.practice.tutorial;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import androidx.lifecycle.ViewModelKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class WorkoutFlagCallback implements Function2 {
    public final int variant;
    public final PracticeWorkoutViewModel viewModel;

    public WorkoutFlagCallback(PracticeWorkoutViewModel practiceWorkoutViewModel, int i) {
        this.variant = i;
        this.viewModel = practiceWorkoutViewModel;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        PracticeWorkoutViewModel practiceWorkoutViewModel = this.viewModel;
        int i = this.variant;
        // Both arguments are unboxed before the switch, so every variant needs a Boolean first and
        // an Integer second, even when it ignores the index; null throws NullPointerException and
        // another type throws ClassCastException.
        boolean booleanValue = ((Boolean) obj).booleanValue();
        int intValue = ((Integer) obj2).intValue();
        switch (i) {
            case 0:
                if (booleanValue) {
                    practiceWorkoutViewModel.recordsState.setValue(Boolean.TRUE);
                } else {
                    practiceWorkoutViewModel.recordsState.setValue(Boolean.FALSE);
                }
                return unit;
            case 1:
                if (booleanValue) {
                    practiceWorkoutViewModel.recordsState.setValue(Boolean.TRUE);
                } else {
                    practiceWorkoutViewModel.recordsState.setValue(Boolean.FALSE);
                }
                return unit;
            case 2:
                if (!booleanValue) {
                    // Example: invoke(false, 2) sets currentIndex to 2 and calls
                    // launchMarkNextSet, while invoke(true, 2) changes nothing.
                    practiceWorkoutViewModel.currentIndex = intValue;
                    practiceWorkoutViewModel.launchMarkNextSet();
                }
                return unit;
            case 3:
                if (booleanValue) {
                    practiceWorkoutViewModel.recordsState.setValue(Boolean.TRUE);
                } else {
                    practiceWorkoutViewModel.recordsState.setValue(Boolean.FALSE);
                }
                return unit;
            default:
                if (!booleanValue) {
                    // currentIndex is assigned before the launch, so it is already set when
                    // ResetProgressCoroutine starts. That coroutine runs on Dispatchers.IO within
                    // viewModelScope and is cancelled with that scope when the view model is
                    // cleared.
                    practiceWorkoutViewModel.currentIndex = intValue;
                    CoroutineScope viewModelScope = ViewModelKt.getViewModelScope(practiceWorkoutViewModel);
                    CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
                    BuildersKt.launch(viewModelScope, Dispatchers.getIO(), CoroutineStart.DEFAULT, new ResetProgressCoroutine(practiceWorkoutViewModel, null));
                }
                return unit;
        }
    }
}
