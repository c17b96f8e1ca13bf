/*
 * A lifecycle observer tied to one sheet dialog and its activity. On ON_DESTROY it dismisses the
 * sheet, then passes the registry map, dialog type, activity, observer holder and dialog to
 * BottomSheetHost.removeHost.
 */
package com.valledex.gymworkout.utils

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.sheet.SheetDialog
import app.ui.dialog.BottomSheetHost
import app.ui.dialog.DialogType
import java.lang.ref.WeakReference
import kotlin.jvm.internal.Ref

/** Closes an open sheet and drops its registration when its activity is destroyed. */
class ShowObserver(
    private val dialog: SheetDialog,
    private val map: MutableMap<DialogType, WeakReference<SheetDialog>>,
    private val type: DialogType,
    private val activity: FragmentActivity,
    private val observerRef: Ref.ObjectRef<LifecycleObserver?>,
) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        // Other lifecycle events are ignored, so the sheet stays open across pause and stop.
        if (event == Lifecycle.Event.ON_DESTROY) {
            dialog.dismiss()
            BottomSheetHost.removeHost(map, type, activity, observerRef, dialog)
        }
    }
}
