/*
 * One Function0 class serves three callbacks of FeedbackActivity, chosen by the index fixed at
 * construction. Index 0 inflates the feedback layout, checks that each required child view exists
 * and returns its ActivityFeedbackBinding. Index 1 builds a PhotoAdapter over the activity's view
 * model. Every other index finishes the activity and returns Unit. Nothing is cached, so each
 * invoke inflates, builds or finishes afresh.
 */
package app.feedback;

import kotlin.jvm.functions.Function0;

import app.view.ViewFinder;

import kotlin.Unit;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.valledex.gymworkout.R;
import com.valledex.gymworkout.ui.component.feedback.FeedbackActivity;
import com.google.android.material.appbar.MaterialToolbar;

import databinding.ActivityFeedbackBinding;

public final class FeedbackLambda implements Function0 {
    /**
     * Selects the branch in invoke: 0, 1, or any other value for the finish case.
     */
    public final int index;
    /**
     * The activity whose inflater, view model and finish method the branches use.
     */
    public final FeedbackActivity activity;

    public FeedbackLambda(FeedbackActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        FeedbackActivity activity = this.activity;
        switch (index) {
            case 0:
                int defaultCode = FeedbackActivity.defaultCode;
                // The view is inflated with no parent and is not attached here; the root is only
                // handed to the binding.
                View view = activity.getLayoutInflater().inflate(R.layout.activity_feedback, null, false);
                // id always holds the ID being looked up, so when a lookup returns null the nested
                // ifs end and the throw names that view. For example, if edt_feedback and
                // img_banner are found but rcv_feedback is not, id is rcv_feedback at the throw.
                int id;
                // Twelve views are checked in a fixed order, edt_feedback first and tv_send last.
                // A view found with the wrong type throws ClassCastException at its cast instead
                // of the missing-view error.
                EditText text = (EditText) ViewFinder.findChildViewById(R.id.edt_feedback, view);
                if (text != null) {
                    id = R.id.img_banner;
                    if ((ImageView) ViewFinder.findChildViewById(R.id.img_banner, view) != null) {
                        id = R.id.rcv_feedback;
                        RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildViewById(R.id.rcv_feedback, view);
                        if (recyclerView != null) {
                            id = R.id.toolbar;
                            MaterialToolbar toolbar = (MaterialToolbar) ViewFinder.findChildViewById(R.id.toolbar, view);
                            if (toolbar != null) {
                                id = R.id.section1;
                                TextView textView2 = (TextView) ViewFinder.findChildViewById(R.id.section1, view);
                                if (textView2 != null) {
                                    id = R.id.section2;
                                    TextView textView3 = (TextView) ViewFinder.findChildViewById(R.id.section2, view);
                                    if (textView3 != null) {
                                        id = R.id.section3;
                                        TextView textView4 = (TextView) ViewFinder.findChildViewById(R.id.section3, view);
                                        if (textView4 != null) {
                                            id = R.id.section4;
                                            TextView textView5 = (TextView) ViewFinder.findChildViewById(R.id.section4, view);
                                            if (textView5 != null) {
                                                id = R.id.section5;
                                                TextView textView6 = (TextView) ViewFinder.findChildViewById(R.id.section5, view);
                                                if (textView6 != null) {
                                                    id = R.id.tv_others;
                                                    TextView textView7 = (TextView) ViewFinder.findChildViewById(R.id.tv_others, view);
                                                    if (textView7 != null) {
                                                        id = R.id.section6;
                                                        TextView textView8 = (TextView) ViewFinder.findChildViewById(R.id.section6, view);
                                                        if (textView8 != null) {
                                                            id = R.id.tv_send;
                                                            TextView textView9 = (TextView) ViewFinder.findChildViewById(R.id.tv_send, view);
                                                            if (textView9 != null) {
                                                                // bind checks the views again and keeps them in
                                                                // the generated binding.
                                                                return ActivityFeedbackBinding.bind(view);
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
                } else {
                    // This assignment is needed because id is otherwise set only inside the
                    // success path, and it would be unassigned at the throw.
                    id = R.id.edt_feedback;
                }
                // This is reached only when a required view is missing. The message carries the
                // full resource name, such as com.valledex.gymworkout:id/tvBody.
                String resourceName = view.getResources().getResourceName(id);
                // Only the first missing view is named, even if later ones are missing too.
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            case 1:
                int defaultCode2 = FeedbackActivity.defaultCode;
                // Each call makes a new adapter, backed by the activity's view model.
                return new PhotoAdapter(activity.getViewModel());
            default:
                int defaultCode3 = FeedbackActivity.defaultCode;
                // The branch returns Unit because Function0 must return a value.
                activity.finish();
                return Unit.INSTANCE;
        }
    }
}
