package app.feedback;

import functions.Function0;

import views.ViewFinder;

import lang.Unit;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.valledex.gymworkout.R;
import com.valledex.gymworkout.ui.component.feedback.FeedbackActivity;
import com.google.android.material.appbar.MaterialToolbar;

import databinding.RateFeedbackBinding;

/**
 * One lambda class serves three call sites, and index picks the body. 0 builds the feedback screen
 * binding, 1 creates the list adapter, and any other value closes the activity.
 */
public final class FeedbackLambda implements Function0 {
    public final int index;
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
                // The view is inflated with no parent and is not attached, so the returned
                // binding's root is not yet part of any view hierarchy.
                View view = activity.getLayoutInflater().inflate(R.layout.rate_feedbackk, null, false);
                int id;
                // Each id is assigned just before its lookup. When a lookup returns null, id still
                // names the first missing view for the exception below.
                EditText text = (EditText) ViewFinder.findChildViewById(R.id.email, view);
                if (text != null) {
                    id = R.id.img_banner;
                    // The banner is required to exist but is not kept in the binding.
                    if ((ImageView) ViewFinder.findChildViewById(R.id.img_banner, view) != null) {
                        id = R.id.mRecyclerview;
                        RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildViewById(R.id.mRecyclerview, view);
                        if (recyclerView != null) {
                            id = R.id.tool_bar;
                            MaterialToolbar toolbar = (MaterialToolbar) ViewFinder.findChildViewById(R.id.tool_bar, view);
                            if (toolbar != null) {
                                id = R.id.tvBody;
                                TextView textView2 = (TextView) ViewFinder.findChildViewById(R.id.tvBody, view);
                                if (textView2 != null) {
                                    id = R.id.tvBug;
                                    TextView textView3 = (TextView) ViewFinder.findChildViewById(R.id.tvBug, view);
                                    if (textView3 != null) {
                                        id = R.id.tvDownload;
                                        TextView textView4 = (TextView) ViewFinder.findChildViewById(R.id.tvDownload, view);
                                        if (textView4 != null) {
                                            id = R.id.tvDrawer;
                                            TextView textView5 = (TextView) ViewFinder.findChildViewById(R.id.tvDrawer, view);
                                            if (textView5 != null) {
                                                id = R.id.tvDuring;
                                                TextView textView6 = (TextView) ViewFinder.findChildViewById(R.id.tvDuring, view);
                                                if (textView6 != null) {
                                                    id = R.id.tvOthers;
                                                    TextView textView7 = (TextView) ViewFinder.findChildViewById(R.id.tvOthers, view);
                                                    if (textView7 != null) {
                                                        id = R.id.tvSchedule;
                                                        TextView textView8 = (TextView) ViewFinder.findChildViewById(R.id.tvSchedule, view);
                                                        if (textView8 != null) {
                                                            id = R.id.tvState;
                                                            TextView textView9 = (TextView) ViewFinder.findChildViewById(R.id.tvState, view);
                                                            if (textView9 != null) {
                                                                // The root is cast to ConstraintLayout, so the
                                                                // layout's top element must be one. The argument
                                                                // order must match the binding constructor.
                                                                return new RateFeedbackBinding((ConstraintLayout) view, text, recyclerView, toolbar, textView2, textView3, textView4, textView5, textView6, textView7, textView8, textView9);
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
                    id = R.id.email;
                }
                // This is reached only when a required view is missing. The message carries the
                // full resource name, such as com.valledex.gymworkout:id/tvBody.
                String resourceName = view.getResources().getResourceName(id);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            case 1:
                int defaultCode2 = FeedbackActivity.defaultCode;
                // Each call builds a new adapter over the activity's view model.
                return new FeedbackAdapter(activity.getViewModel());
            default:
                int defaultCode3 = FeedbackActivity.defaultCode;
                // Unit is returned because Function0 must yield a value even when the body only
                // has side effects.
                activity.finish();
                return Unit.INSTANCE;
        }
    }
}
