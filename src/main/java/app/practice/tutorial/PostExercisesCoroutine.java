/*
 * Coroutine body that publishes a prepared exercise list to the view model's exercisesData. create
 * builds a fresh instance for each run, carrying the same view model and list reference, and
 * invoke chains create with invokeSuspend. The body has no suspension point, so it finishes in a
 * single step and returns Unit.
 */
package app.practice.tutorial;

import kotlin.Unit;

import kotlin.ResultKt;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import java.util.ArrayList;
import java.util.List;

public final class PostExercisesCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PracticeWorkoutViewModel viewModel;
    public final List exercises;

    public PostExercisesCoroutine(PracticeWorkoutViewModel practiceWorkoutViewModel, ArrayList arrayList, Continuation continuation) {
        super(2, continuation);
        this.viewModel = practiceWorkoutViewModel;
        this.exercises = arrayList;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The cast back to ArrayList holds because the constructor only accepts an ArrayList for
        // this field.
        PostExercisesCoroutine postExercisesCoroutine = new PostExercisesCoroutine(this.viewModel, (ArrayList) this.exercises, continuation);
        return postExercisesCoroutine;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((PostExercisesCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows when the value passed in is a failed result, before exercisesData is touched.
        ResultKt.throwOnFailure(obj);
        this.viewModel.exercisesData.setValue(this.exercises);
        return Unit.INSTANCE;
    }
}
