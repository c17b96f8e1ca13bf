/*
 * Provides two actions for the weight-selection screen behind a single Kotlin Function0, with the
 * token choosing which one runs. Token 0 opens the target-weight screen and returns Unit. Any
 * other token inflates the screen's layout and verifies, one by one, that every required child
 * view exists before building a SelectWeightBinding from the root. A missing child stops
 * construction with an exception that names the child's resource.
 */
package app.weight.ui;

import kotlin.Unit;

import helper.ActivityHelper;

import app.view.ViewFinder;

import kotlin.jvm.functions.Function0;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.valledex.gymworkout.ui.component.targetweight.TargetWeightActivity;
import com.valledex.gymworkout.ui.component.weight.SelectWeightActivity;
import com.valledex.gymworkout.utils.CustomRulerViewHorizontal;

import layouts.RulerLayoutBinding;

import databinding.SelectWeightBinding;

/**
 * As a Function0, it can be passed wherever Kotlin code expects a lazily evaluated value or a
 * no-argument callback. The return type is Object, so callers cast the result themselves.
 */
public final class WeightScreenAction implements Function0 {

    /**
     * Only 0 is singled out. Every other value builds the binding.
     */
    public final int token;
    public final SelectWeightActivity activity;

    public WeightScreenAction(SelectWeightActivity activity, int token) {
        this.token = token;
        this.activity = activity;
    }

    @Override
    public Object invoke() {
        // Widened to Activity because the branches below only need it as a Context and for its
        // layout inflater.
        Activity activity = this.activity;
        switch (this.token) {
            case 0: {
                // The explicit Intent names its target class. Unit.INSTANCE is returned because a
                // Function0 must return a value and this branch produces none.
                ActivityHelper.startActivity(activity, new Intent(activity, TargetWeightActivity.class));
                return Unit.INSTANCE;
            }
            default: {
                // inflate and bind the select-weight layout
                View view = activity.getLayoutInflater().inflate(2131493019, null, false);
                // id always holds the resource of the lookup currently being checked, so whichever
                // check fails, the exception below names that view. For example, if the ruler and
                // the scroll view are found but the Guideline is missing, id is still 2131296593
                // when the nesting ends.
                int id = 2131296472;
                CustomRulerViewHorizontal ruler = (CustomRulerViewHorizontal) ViewFinder.findChild(2131296472, view);
                if (ruler != null) {
                    id = 2131296474;
                    HorizontalScrollView scrollView = (HorizontalScrollView) ViewFinder.findChild(2131296474, view);
                    if (scrollView != null) {
                        id = 2131296593;
                        // This child, like several below, is only checked for presence here. The
                        // binding built at the end resolves the children it needs from the root.
                        if ((Guideline) ViewFinder.findChild(2131296593, view) != null) {
                            id = 2131297105;
                            View includeView = ViewFinder.findChild(2131297105, view);
                            if (includeView != null) {
                                // The included sub-layout is bound as soon as its container is
                                // found, so this call runs even when a later required view is
                                // missing.
                                RulerLayoutBinding rulerLayout = RulerLayoutBinding.bind(includeView);
                                id = 2131297226;
                                if ((SeekBar) ViewFinder.findChild(2131297226, view) != null) {
                                    id = 2131297356;
                                    Toolbar toolbar = (Toolbar) ViewFinder.findChild(2131297356, view);
                                    if (toolbar != null) {
                                        id = 2131297422;
                                        TextView headerText = (TextView) ViewFinder.findChild(2131297422, view);
                                        if (headerText != null) {
                                            id = 2131297461;
                                            TextView descriptionText = (TextView) ViewFinder.findChild(2131297461, view);
                                            if (descriptionText != null) {
                                                id = 2131297555;
                                                TextView noteText = (TextView) ViewFinder.findChild(2131297555, view);
                                                if (noteText != null) {
                                                    id = 2131297603;
                                                    View labelView = ViewFinder.findChild(2131297603, view);
                                                    if (labelView != null) {
                                                        // The result is fetched as a plain View and then
                                                        // cast, so a child with this ID that is not a
                                                        // TextView throws ClassCastException instead of the
                                                        // missing-view error.
                                                        TextView label = (TextView) labelView;
                                                        id = 2131297635;
                                                        if ((TextView) ViewFinder.findChild(2131297635, view) != null) {
                                                            id = 2131297646;
                                                            if ((TextView) ViewFinder.findChild(2131297646, view) != null) {
                                                                id = 2131297669;
                                                                TextView unitText = (TextView) ViewFinder.findChild(2131297669, view);
                                                                if (unitText != null) {
                                                                    id = 2131297679;
                                                                    TextView kgText = (TextView) ViewFinder.findChild(2131297679,
                                                                            view);
                                                                    if (kgText != null) {
                                                                        id = 2131297680;
                                                                        TextView lbText = (TextView) ViewFinder.findChild(2131297680,
                                                                                view);
                                                                        if (lbText != null) {
                                                                            id = 2131297690;
                                                                            TextView weightText = (TextView) ViewFinder.findChild(2131297690,
                                                                                    view);
                                                                            if (weightText != null) {
                                                                                id = 2131297728;
                                                                                if (ViewFinder.findChild(2131297728, view) != null) {
                                                                                    id = 2131297737;
                                                                                    if (ViewFinder.findChild(2131297737, view) != null) {
                                                                                        id = 2131297744;
                                                                                        if (ViewFinder.findChild(2131297744, view) != null) {
                                                                                            // Reached only when every lookup in the chain is
                                                                                            // non-null. The cast requires the inflated root to
                                                                                            // be a ConstraintLayout.
                                                                                            return SelectWeightBinding.bind((ConstraintLayout) view);
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Resolves the numeric ID into its "package:type/name" form for the message. An ID
                // absent from the resources would make this call throw Resources.NotFoundException
                // instead.
                String resourceName = view.getResources().getResourceName(id);
                // Uses NullPointerException for the missing view, so callers that catch a broader
                // exception type see it as a plain runtime failure.
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
        }
    }
}
