/*
 * Global layout callback whose kind, fixed at construction, decides how target is cast and which
 * of five branches runs on each layout pass. Branch 0 sizes a ConstraintLayout once; the others
 * test the target's state, then show, dismiss or otherwise act on it.
 */
package app.ui.dialog;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.ads.MultiHolder;

import java.util.ArrayList;

/**
 * Global layout listener shared by several views; {@code kind} selects which target type
 * is handled on each layout pass.
 */
public final class LayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final int kind;
    public final Object target;

    public LayoutListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onGlobalLayout() {
        switch (kind) {
            case 0: {
                MultiHolder entry = (MultiHolder) target;
                // Until the layout has been laid out, the listener stays registered and this
                // branch does nothing; after that it is removed first, so the later requestLayout
                // cannot run this branch again.
                if (((ConstraintLayout) entry.source).isLaidOut()) {
                    ((ConstraintLayout) entry.source).getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    // Grows the container so the prefix's bottom plus bottom padding fits: bottom
                    // 300, prefix bottom 290 and padding 16 give 300 < 306, so height becomes 306.
                    if (((ConstraintLayout) entry.source).getBottom() < ((TextView) entry.prefix).getBottom() + ((ConstraintLayout) entry.source).getPaddingBottom()) {
                        ViewGroup.LayoutParams lp = ((ConstraintLayout) entry.source).getLayoutParams();
                        lp.height = ((TextView) entry.prefix).getBottom() + ((ConstraintLayout) entry.source).getPaddingBottom();
                        ((ConstraintLayout) entry.source).setLayoutParams(lp);
                    }
                    ((ConstraintLayout) entry.source).requestLayout();
                }
                break;
            }
            case 1: {
                m.f_2 self = (m.f_2) target;
                if (self.b()) {
                    ArrayList<m.e_2> group = self.i;
                    // Runs only on a non-empty list, and only the first element's a.x is checked;
                    // then either every entry is shown or self is dismissed.
                    if (group.size() > 0 && !group.get(0).a.x) {
                        if (self.p != null && self.p.isShown()) {
                            for (m.e_2 entry : group) {
                                entry.a.show();
                            }
                        } else {
                            self.dismiss();
                        }
                    }
                }
                break;
            }
            case 2: {
                m.D_2 entry = (m.D_2) target;
                if (entry.b() && !entry.i.x) {
                    if (entry.n != null && entry.n.isShown()) {
                        entry.i.show();
                    } else {
                        entry.dismiss();
                    }
                }
                break;
            }
            case 3: {
                androidx.appcompat.widget.c_2 spinner =
                        (androidx.appcompat.widget.c_2) target;
                if (!spinner.getInternalPopup().b()) {
                    int ddg0 = n.H_2.b(spinner);
                    int ddg1 = n.H_2.a(spinner);
                    spinner.f.j(ddg0, ddg1);
                }
                // The observer step after the check runs on every pass, whichever way the check
                // went; a null observer skips it.
                ViewTreeObserver vto3 = spinner.getViewTreeObserver();
                if (vto3 != null) {
                    n.G_2.a(vto3, this);
                }
            }
            break;
            default: {
                n.M self = (n.M) target;
                View anchor = self.F;
                self.getClass();
                // getGlobalVisibleRect writes the anchor's visible area into self.D and returns
                // false if none of it is visible, which leads to dismiss.
                if (S.M.b(anchor)
                        && anchor.getGlobalVisibleRect(self.D)) {
                    self.r();
                    self.show();
                } else {
                    self.dismiss();
                }
                break;
            }
        }
    }
}
