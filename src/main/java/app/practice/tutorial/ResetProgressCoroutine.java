/*
 * Republishes the view model's exercise list as a new ArrayList, so observers of exercisesData see
 * a new reference and redraw. create builds a fresh instance bound to the same view model, invoke
 * creates one and runs it at once, and invokeSuspend does its single step and returns Unit without
 * suspending.
 */
package app.practice.tutorial;

import com.valledex.gymworkout.data.model.WorkoutExercise;

import java.util.ArrayList;
import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Posts the exercise list again as a fresh list, so the rows redraw around the current index that
 * the caller has just moved.
 */
public final class ResetProgressCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PracticeWorkoutViewModel viewModel;

    public ResetProgressCoroutine(PracticeWorkoutViewModel practiceWorkoutViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = practiceWorkoutViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ResetProgressCoroutine(this.viewModel, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((ResetProgressCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the resume value carries a failure; with no suspension point this only ever
        // sees the first resume.
        ResultKt.throwOnFailure(obj);
        List<WorkoutExercise> list = this.viewModel.exercisesData.getValue();
        // A null value (nothing posted yet) posts nothing, while an empty list is still copied and
        // posted.
        if (list != null) {
            // postValue hands the value to the main thread, so this step works from any
            // dispatcher; the copy is shallow and holds the same exercise objects.
            this.viewModel.exercisesData.postValue(new ArrayList<>(list));
        }
        return Unit.INSTANCE;
    }
}
