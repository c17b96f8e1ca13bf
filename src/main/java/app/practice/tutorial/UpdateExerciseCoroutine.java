/*
 * Coroutine body that may replace the first exercise in the view model's list and then recomputes
 * two pieces of view-model state from that list. The list goes to notifyFirstUndone together with
 * a variant-0 WorkoutFlagCallback, whose variant 0 sets recordsState from the flag it receives,
 * and is then scanned to set selectionState. There is no suspension point, so all of this runs in
 * one step.
 */
package app.practice.tutorial;

import kotlin.Unit;

import kotlin.ResultKt;

import kotlin.collections.CollectionsKt;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import com.valledex.gymworkout.data.model.WorkoutExercise;

import kotlinx.coroutines.CoroutineScope;

import java.util.ArrayList;
import java.util.List;

public final class UpdateExerciseCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PracticeWorkoutViewModel viewModel;
    public final int position;
    public final WorkoutExercise exercise;

    /**
     * Only position 0 has an effect on the list. A null exercise, or a list not yet loaded, leaves
     * the list unchanged but still runs the recomputation.
     */
    public UpdateExerciseCoroutine(PracticeWorkoutViewModel practiceWorkoutViewModel, int i, WorkoutExercise workoutExercise, Continuation continuation) {
        super(2, continuation);
        this.viewModel = practiceWorkoutViewModel;
        this.position = i;
        this.exercise = workoutExercise;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new UpdateExerciseCoroutine(this.viewModel, this.position, this.exercise, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((UpdateExerciseCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        List list;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        list = (List) this.viewModel.exercisesData.getValue();
        if (list == null) {
            // The fallback list is local and is never stored back into exercisesData, so with no
            // loaded list the later steps see an empty list.
            list = new ArrayList();
        }
        if (this.position == 0) {
            WorkoutExercise workoutExercise = this.exercise;
            // Mutates the list returned by exercisesData. An unset or empty list has no first
            // exercise to replace.
            if (workoutExercise != null && !list.isEmpty()) {
                // Removing and then adding at index 0 keeps the size unchanged: [A, B, C] with X
                // becomes [X, B, C].
                list.remove(0);
                list.add(0, workoutExercise);
            }
        }
        // Runs before the selection scan, so recordsState can change even when the scan below
        // returns early.
        PracticeWorkoutViewModel.notifyFirstUndone(list, new WorkoutFlagCallback(this.viewModel, 0));
        Iterable<WorkoutExercise> iterable = list;
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        // selectionState is set to TRUE at the first exercise with at least one done index, and
        // the method returns there; it is set to FALSE only when none has any, which includes an
        // empty list. Example: done-index sizes 0, 2, 1 stop at the second exercise.
        for (WorkoutExercise workoutExercise2 : iterable) {
            if (workoutExercise2.getDoneIndexes().size() > 0) {
                this.viewModel.selectionState.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            }
            arrayList.add(Unit.INSTANCE);
        }
        this.viewModel.selectionState.setValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
