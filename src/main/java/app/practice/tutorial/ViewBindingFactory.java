/*
 * Produces, on demand, one of several binding objects for the practice workout activity, or closes
 * that activity, depending on an integer fixed when the factory is created. Most variants read the
 * root of the activity's existing binding, confirm in a fixed order that a list of child views is
 * present, and then pass that same root to a bind method. One variant instead inflates a layout of
 * its own and checks it the same way. invoke is the only entry point and the factory keeps no
 * state between calls, so calling it twice repeats every lookup.
 */
package app.practice.tutorial;

import kotlin.Unit;

import com.valledex.gymworkout.databinding.LayoutBannerAdsBinding;
import com.valledex.gymworkout.databinding.LayoutGuideSetBinding;

import app.view.ViewFinder;

import kotlin.jvm.functions.Function0;


import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.valledex.gymworkout.ui.component.practiceworkout.PracticeWorkoutsActivity;

import databinding.ExerciseSummaryBinding;
import databinding.RestTimerBinding;
import databinding.ExerciseNotesBinding;
import databinding.WorkoutHeaderBinding;
import databinding.ExerciseDetailBinding;
import databinding.ExerciseSetBinding;
import databinding.ExerciseProgressBinding;
import databinding.LayoutWelcomeBinding;
import databinding.PracticeWorkoutBinding;

// Each variant binds one part of the practice screen (7 inflates the whole screen, 6 closes it);
// a missing child view is reported by its resource name.
public final class ViewBindingFactory implements Function0 {
    /**
     * Selects the branch taken by invoke. Values 0 to 8 each have their own case; any other value,
     * negative ones included, reaches the default case, which returns a RestTimerBinding.
     */
    public final int variant;
    /**
     * Supplies the binding root searched by most cases, the inflater used by variant 7 and the
     * activity finished by variant 6. The factory holds this reference for as long as it lives, so
     * a factory kept longer keeps the activity reachable.
     */
    public final PracticeWorkoutsActivity activity;

    /**
     * No check is made on i here; an unexpected value is only noticed when invoke takes the
     * default case.
     */
    public ViewBindingFactory(PracticeWorkoutsActivity practiceWorkoutsActivity, int i) {
        this.variant = i;
        this.activity = practiceWorkoutsActivity;
    }

    /**
     * Returns Object because the variants produce unrelated results: nine different binding types,
     * or Unit for variant 6. Callers must cast to the type their variant yields, and a wrong cast
     * fails with ClassCastException at the caller, not here.
     */
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Used by every case except 7. It is declared without a value, and each case that uses it
        // assigns it before its first lookup, so it is always definitely assigned when a throw
        // reads it.
        int missingId;
        PracticeWorkoutsActivity practiceWorkoutsActivity = this.activity;
        // Every case ends in a return or a throw, so control never falls from one case into the
        // next.
        switch (this.variant) {
            // Six lookups: a Group, an ImageView, a LottieAnimationView, two TextViews and one
            // view checked only for presence. Only presence is tested; WorkoutHeaderBinding.bind
            // then receives the whole root rather than any of the children found.
            case 0:
                // This case, like cases 1 to 5, 8 and the default, reads views from the activity's
                // existing binding instead of inflating anything, so getBinding() must be usable
                // at the moment invoke runs.
                View root = practiceWorkoutsActivity.getBinding().getRoot();
                // The id is stored in missingId before each lookup, so on failure missingId names the view that
                // was not found. Moving an assignment after its check would make the message
                // report the previous view.
                missingId = 2131296625;
                // Each cast runs before its null check, so a view that exists with this id but has
                // another class fails with ClassCastException instead of the missing-view message.
                // The same holds for every typed lookup in this method.
                Group group = (Group) ViewFinder.findChildView(2131296625, root);
                // The checks are nested, so the first absent view ends the search and views
                // further down are never looked up. Example: with the Group and the ImageView
                // present but the LottieAnimationView absent, missingId holds 2131296830 when
                // control drops to the throw.
                if (group != null) {
                    missingId = 2131296808;
                    if (((ImageView) ViewFinder.findChildView(2131296808, root)) != null) {
                        missingId = 2131296830;
                        if (((LottieAnimationView) ViewFinder.findChildView(2131296830, root)) != null) {
                            missingId = 2131297466;
                            if (((TextView) ViewFinder.findChildView(2131297466, root)) != null) {
                                missingId = 2131297642;
                                if (((TextView) ViewFinder.findChildView(2131297642, root)) != null) {
                                    missingId = 2131297739;
                                    if (ViewFinder.findChildView(2131297739, root) != null) {
                                        // Reached only after all six lookups succeed; returning
                                        // here skips the throw below.
                                        return WorkoutHeaderBinding.bind(root);
                                    }
                                }
                            }
                        }
                    }
                }
                // getResourceName throws Resources.NotFoundException for an id with no resource
                // entry, which would replace the intended message.
                // A missing view surfaces as NullPointerException, so callers cannot tell it apart
                // from other null failures by type alone.
                throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
            // Same six-step shape as case 0 with its own ids, ending in ExerciseDetailBinding.
            // Keep the id in each missingId assignment equal to the id of the lookup that follows
            // it, or the error names the wrong view.
            case 1:
                View root2 = practiceWorkoutsActivity.getBinding().getRoot();
                missingId = 2131296624;
                Group group2 = (Group) ViewFinder.findChildView(2131296624, root2);
                if (group2 != null) {
                    missingId = 2131296810;
                    if (((ImageView) ViewFinder.findChildView(2131296810, root2)) != null) {
                        missingId = 2131296829;
                        if (((LottieAnimationView) ViewFinder.findChildView(2131296829, root2)) != null) {
                            missingId = 2131297468;
                            if (((TextView) ViewFinder.findChildView(2131297468, root2)) != null) {
                                missingId = 2131297647;
                                if (((TextView) ViewFinder.findChildView(2131297647, root2)) != null) {
                                    missingId = 2131297748;
                                    if (ViewFinder.findChildView(2131297748, root2) != null) {
                                        return ExerciseDetailBinding.bind(root2);
                                    }
                                }
                            }
                        }
                    }
                }
                // Any failed lookup in case 1 ends here; the message is the fixed prefix followed
                // by the full resource name returned for missingId.
                throw new NullPointerException("Missing required view with ID: ".concat(root2.getResources().getResourceName(missingId)));
            // Repeats the same six checks against its own ids and returns ExerciseSetBinding; only
            // the ids and the bind target differ from cases 0 and 1.
            case 2:
                View root3 = practiceWorkoutsActivity.getBinding().getRoot();
                missingId = 2131296626;
                Group group3 = (Group) ViewFinder.findChildView(2131296626, root3);
                if (group3 != null) {
                    missingId = 2131296809;
                    if (((ImageView) ViewFinder.findChildView(2131296809, root3)) != null) {
                        missingId = 2131296831;
                        if (((LottieAnimationView) ViewFinder.findChildView(2131296831, root3)) != null) {
                            missingId = 2131297467;
                            if (((TextView) ViewFinder.findChildView(2131297467, root3)) != null) {
                                missingId = 2131297643;
                                if (((TextView) ViewFinder.findChildView(2131297643, root3)) != null) {
                                    missingId = 2131297740;
                                    if (ViewFinder.findChildView(2131297740, root3) != null) {
                                        return ExerciseSetBinding.bind(root3);
                                    }
                                }
                            }
                        }
                    }
                }
                // Reports the first missing view of case 2, found in the fixed order of the nested
                // checks above.
                throw new NullPointerException("Missing required view with ID: ".concat(root3.getResources().getResourceName(missingId)));
            // The longest chain on the activity's root: a Guideline, a Group, an ImageView, a
            // LottieAnimationView, eight TextViews and two plain views, fourteen lookups in all,
            // so a failure at the last one still follows thirteen successful lookups.
            case 3:
                View root4 = practiceWorkoutsActivity.getBinding().getRoot();
                missingId = 2131296593;
                // The Guideline is checked before the Group, so a layout missing both reports the
                // Guideline's id.
                if (((Guideline) ViewFinder.findChildView(2131296593, root4)) != null) {
                    missingId = 2131296631;
                    Group group4 = (Group) ViewFinder.findChildView(2131296631, root4);
                    if (group4 != null) {
                        missingId = 2131296811;
                        if (((ImageView) ViewFinder.findChildView(2131296811, root4)) != null) {
                            missingId = 2131296832;
                            if (((LottieAnimationView) ViewFinder.findChildView(2131296832, root4)) != null) {
                                missingId = 2131297413;
                                if (((TextView) ViewFinder.findChildView(2131297413, root4)) != null) {
                                    missingId = 2131297470;
                                    if (((TextView) ViewFinder.findChildView(2131297470, root4)) != null) {
                                        missingId = 2131297581;
                                        if (((TextView) ViewFinder.findChildView(2131297581, root4)) != null) {
                                            missingId = 2131297585;
                                            if (((TextView) ViewFinder.findChildView(2131297585, root4)) != null) {
                                                missingId = 2131297586;
                                                if (((TextView) ViewFinder.findChildView(2131297586, root4)) != null) {
                                                    missingId = 2131297590;
                                                    if (((TextView) ViewFinder.findChildView(2131297590, root4)) != null) {
                                                        missingId = 2131297591;
                                                        if (((TextView) ViewFinder.findChildView(2131297591, root4)) != null) {
                                                            missingId = 2131297649;
                                                            if (((TextView) ViewFinder.findChildView(2131297649, root4)) != null) {
                                                                missingId = 2131297741;
                                                                // The last two lookups are untyped, so only whether
                                                                // these views exist matters, not their class.
                                                                if (ViewFinder.findChildView(2131297741, root4) != null) {
                                                                    missingId = 2131297751;
                                                                    if (ViewFinder.findChildView(2131297751, root4) != null) {
                                                                        // Reached only when all fourteen views exist;
                                                                        // ExerciseProgressBinding.bind receives the root,
                                                                        // not the found children.
                                                                        return ExerciseProgressBinding.bind(root4);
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
                // Any of the fourteen failed checks ends here, carrying the id of the first
                // missing view.
                throw new NullPointerException("Missing required view with ID: ".concat(root4.getResources().getResourceName(missingId)));
            // Returns ExerciseSummaryBinding after the usual six checks: a Group, an ImageView, a
            // LottieAnimationView, two TextViews and a plain view.
            case 4:
                View root5 = practiceWorkoutsActivity.getBinding().getRoot();
                missingId = 2131296620;
                Group group5 = (Group) ViewFinder.findChildView(2131296620, root5);
                if (group5 != null) {
                    missingId = 2131296806;
                    if (((ImageView) ViewFinder.findChildView(2131296806, root5)) != null) {
                        missingId = 2131296828;
                        if (((LottieAnimationView) ViewFinder.findChildView(2131296828, root5)) != null) {
                            missingId = 2131297463;
                            if (((TextView) ViewFinder.findChildView(2131297463, root5)) != null) {
                                missingId = 2131297637;
                                if (((TextView) ViewFinder.findChildView(2131297637, root5)) != null) {
                                    missingId = 2131297733;
                                    if (ViewFinder.findChildView(2131297733, root5) != null) {
                                        return ExerciseSummaryBinding.bind(root5);
                                    }
                                }
                            }
                        }
                    }
                }
                // Reports the first missing view of case 4 with the same message format as the
                // other cases.
                throw new NullPointerException("Missing required view with ID: ".concat(root5.getResources().getResourceName(missingId)));
            // Unlike cases 0 to 4, this case looks up no LottieAnimationView: five checks, namely
            // a Group, an ImageView, two TextViews and a plain view, come before
            // ExerciseNotesBinding.bind.
            case 5:
                View root6 = practiceWorkoutsActivity.getBinding().getRoot();
                missingId = 2131296623;
                Group group6 = (Group) ViewFinder.findChildView(2131296623, root6);
                if (group6 != null) {
                    missingId = 2131296807;
                    if (((ImageView) ViewFinder.findChildView(2131296807, root6)) != null) {
                        missingId = 2131297465;
                        if (((TextView) ViewFinder.findChildView(2131297465, root6)) != null) {
                            missingId = 2131297641;
                            if (((TextView) ViewFinder.findChildView(2131297641, root6)) != null) {
                                missingId = 2131297738;
                                if (ViewFinder.findChildView(2131297738, root6) != null) {
                                    return ExerciseNotesBinding.bind(root6);
                                }
                            }
                        }
                    }
                }
                // Any of the five failed checks of case 5 ends here.
                throw new NullPointerException("Missing required view with ID: ".concat(root6.getResources().getResourceName(missingId)));
            // Produces no binding: it asks the activity to finish and returns Unit.INSTANCE, which
            // the caller receives typed as Object.
            case 6:
                // finish() only asks the framework to close the activity; invoke returns at once,
                // and the teardown happens later.
                practiceWorkoutsActivity.finish();
                return Unit.INSTANCE;
            // The only branch that creates views. The inflated root has no parent, and because
            // inflate gets a null root the layout's top-level layout parameters are not applied,
            // so whoever receives this binding must attach its root to a window or parent itself.
            case 7:
                View view = practiceWorkoutsActivity.getLayoutInflater().inflate(2131492910, null, false);
                // This branch tracks the failing id in its own variable rather than missingId. The error
                // message below must read inflatedMissingId.
                int inflatedMissingId = 2131296373;
                // An included layout; it is checked and bound as LayoutBannerAdsBinding before any
                // Group is looked up, so a missing Group is reported only after this bind has
                // already run.
                View includedView = ViewFinder.findChildView(2131296373, view);
                if (includedView != null) {
                    LayoutBannerAdsBinding.bind(includedView);
                    inflatedMissingId = 2131296618;
                    // Three Groups are checked in turn here; the first of them that is absent
                    // stops the chain.
                    Group firstGroup = (Group) ViewFinder.findChildView(2131296618, view);
                    if (firstGroup != null) {
                        inflatedMissingId = 2131296622;
                        Group secondGroup = (Group) ViewFinder.findChildView(2131296622, view);
                        if (secondGroup != null) {
                            inflatedMissingId = 2131296630;
                            if (((Group) ViewFinder.findChildView(2131296630, view)) != null) {
                                inflatedMissingId = 2131296724;
                                // These two views are each bound to a LayoutGuideSetBinding as
                                // soon as they are found, so a later failed lookup still leaves
                                // both bind calls already made.
                                View firstAdView = ViewFinder.findChildView(2131296724, view);
                                if (firstAdView != null) {
                                    LayoutGuideSetBinding firstAd = LayoutGuideSetBinding.bind(firstAdView);
                                    inflatedMissingId = 2131296725;
                                    View secondAdView = ViewFinder.findChildView(2131296725, view);
                                    if (secondAdView != null) {
                                        LayoutGuideSetBinding secondAd = LayoutGuideSetBinding.bind(secondAdView);
                                        inflatedMissingId = 2131296728;
                                        if (((ImageView) ViewFinder.findChildView(2131296728, view)) != null) {
                                            inflatedMissingId = 2131296758;
                                            if (((ImageView) ViewFinder.findChildView(2131296758, view)) != null) {
                                                inflatedMissingId = 2131296769;
                                                if (((ImageView) ViewFinder.findChildView(2131296769, view)) != null) {
                                                    inflatedMissingId = 2131296776;
                                                    if (((ImageView) ViewFinder.findChildView(2131296776, view)) != null) {
                                                        inflatedMissingId = 2131296827;
                                                        ImageView imageView = (ImageView) ViewFinder.findChildView(2131296827, view);
                                                        if (imageView != null) {
                                                            inflatedMissingId = 2131297198;
                                                            // The chain then moves through a RecyclerView, a
                                                            // Toolbar, ten TextViews and six plain views,
                                                            // twenty-nine lookups in all for this layout.
                                                            RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildView(2131297198, view);
                                                            if (recyclerView != null) {
                                                                inflatedMissingId = 2131297356;
                                                                Toolbar toolbar = (Toolbar) ViewFinder.findChildView(2131297356, view);
                                                                if (toolbar != null) {
                                                                    inflatedMissingId = 2131297415;
                                                                    if (((TextView) ViewFinder.findChildView(2131297415, view)) != null) {
                                                                        inflatedMissingId = 2131297475;
                                                                        if (((TextView) ViewFinder.findChildView(2131297475, view)) != null) {
                                                                            inflatedMissingId = 2131297495;
                                                                            TextView textView1 = (TextView) ViewFinder.findChildView(2131297495, view);
                                                                            if (textView1 != null) {
                                                                                inflatedMissingId = 2131297513;
                                                                                TextView textView2 = (TextView) ViewFinder.findChildView(2131297513, view);
                                                                                if (textView2 != null) {
                                                                                    inflatedMissingId = 2131297536;
                                                                                    TextView textView3 = (TextView) ViewFinder.findChildView(2131297536, view);
                                                                                    if (textView3 != null) {
                                                                                        inflatedMissingId = 2131297597;
                                                                                        TextView textView4 = (TextView) ViewFinder.findChildView(2131297597, view);
                                                                                        if (textView4 != null) {
                                                                                            inflatedMissingId = 2131297606;
                                                                                            TextView textView5 = (TextView) ViewFinder.findChildView(2131297606, view);
                                                                                            if (textView5 != null) {
                                                                                                inflatedMissingId = 2131297613;
                                                                                                TextView textView6 = (TextView) ViewFinder.findChildView(2131297613, view);
                                                                                                if (textView6 != null) {
                                                                                                    inflatedMissingId = 2131297626;
                                                                                                    TextView textView7 = (TextView) ViewFinder.findChildView(2131297626, view);
                                                                                                    if (textView7 != null) {
                                                                                                        inflatedMissingId = 2131297658;
                                                                                                        if (((TextView) ViewFinder.findChildView(2131297658, view)) != null) {
                                                                                                            inflatedMissingId = 2131297726;
                                                                                                            // The remaining lookups test untyped views, so only
                                                                                                            // their presence matters, not their class.
                                                                                                            if (ViewFinder.findChildView(2131297726, view) != null) {
                                                                                                                inflatedMissingId = 2131297730;
                                                                                                                if (ViewFinder.findChildView(2131297730, view) != null) {
                                                                                                                    inflatedMissingId = 2131297732;
                                                                                                                    View childView1 = ViewFinder.findChildView(2131297732, view);
                                                                                                                    if (childView1 != null) {
                                                                                                                        inflatedMissingId = 2131297745;
                                                                                                                        if (ViewFinder.findChildView(2131297745, view) != null) {
                                                                                                                            inflatedMissingId = 2131297746;
                                                                                                                            View childView2 = ViewFinder.findChildView(2131297746, view);
                                                                                                                            if (childView2 != null) {
                                                                                                                                inflatedMissingId = 2131297753;
                                                                                                                                if (ViewFinder.findChildView(2131297753, view) != null) {
                                                                                                                                    // Reached after all twenty-nine checks;
                                                                                                                                    // PracticeWorkoutBinding.bind receives the freshly
                                                                                                                                    // inflated root, not the activity's existing binding
                                                                                                                                    // root used by the other cases.
                                                                                                                                    return PracticeWorkoutBinding.bind(view);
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
                // The resource name comes from the inflated view's resources, which belong to the
                // activity whose inflater created it.
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(inflatedMissingId)));
            // Checks a Guideline first, then a Group, three ImageViews, two TextViews and a plain
            // view, eight lookups, before LayoutWelcomeBinding.bind.
            case 8:
                View root7 = practiceWorkoutsActivity.getBinding().getRoot();
                missingId = 2131296595;
                if (((Guideline) ViewFinder.findChildView(2131296595, root7)) != null) {
                    missingId = 2131296635;
                    Group group7 = (Group) ViewFinder.findChildView(2131296635, root7);
                    if (group7 != null) {
                        missingId = 2131296759;
                        if (((ImageView) ViewFinder.findChildView(2131296759, root7)) != null) {
                            missingId = 2131296763;
                            if (((ImageView) ViewFinder.findChildView(2131296763, root7)) != null) {
                                missingId = 2131296813;
                                if (((ImageView) ViewFinder.findChildView(2131296813, root7)) != null) {
                                    missingId = 2131297515;
                                    if (((TextView) ViewFinder.findChildView(2131297515, root7)) != null) {
                                        missingId = 2131297639;
                                        if (((TextView) ViewFinder.findChildView(2131297639, root7)) != null) {
                                            missingId = 2131297760;
                                            if (ViewFinder.findChildView(2131297760, root7) != null) {
                                                return LayoutWelcomeBinding.bind(root7);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Any of the eight failed checks of case 8 ends here, named by the id stored just
                // before that lookup.
                throw new NullPointerException("Missing required view with ID: ".concat(root7.getResources().getResourceName(missingId)));
            // Every value not matched above, including negatives and values above 8, ends here. It
            // has the shortest chain, four lookups: a Group, an ImageView, a LottieAnimationView
            // and a TextView.
            default:
                View root8 = practiceWorkoutsActivity.getBinding().getRoot();
                missingId = 2131296621;
                Group group8 = (Group) ViewFinder.findChildView(2131296621, root8);
                if (group8 != null) {
                    missingId = 2131296812;
                    if (((ImageView) ViewFinder.findChildView(2131296812, root8)) != null) {
                        missingId = 2131296833;
                        if (((LottieAnimationView) ViewFinder.findChildView(2131296833, root8)) != null) {
                            missingId = 2131297514;
                            if (((TextView) ViewFinder.findChildView(2131297514, root8)) != null) {
                                // RestTimerBinding.bind gets the root only once all four views
                                // exist.
                                return RestTimerBinding.bind(root8);
                            }
                        }
                    }
                }
                // A missing view in the default branch is reported with the same message format as
                // the other cases.
                throw new NullPointerException("Missing required view with ID: ".concat(root8.getResources().getResourceName(missingId)));
        }
    }
}
