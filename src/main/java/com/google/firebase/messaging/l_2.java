package com.google.firebase.messaging;

import android.view.LayoutInflater;
import android.view.View;

import com.valledex.gymworkout.R;

/**
 * The app's small view holder of a root and three views (b = root, then c, d, e), used by list
 * rows and by the rename dialog (w: c = name field, d = cancel, e = save).
 */
public final class l_2 {
    public final View b;
    public final View c;
    public final View d;
    public final View e;
    public final int kind;

    public l_2(View root, View first, View second, View third, int kind) {
        this.b = root;
        this.c = first;
        this.d = second;
        this.e = third;
        this.kind = kind;
    }

    /** Inflates the rename dialog. */
    public static l_2 w(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.dialog_rename, null, false);
        return new l_2(root, root.findViewById(R.id.edtRename), root.findViewById(R.id.tvRenameCancel),
                root.findViewById(R.id.tvRenameSave), 0);
    }
}
