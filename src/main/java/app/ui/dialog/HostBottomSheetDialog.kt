/*
 * A sheet dialog that unregisters itself when detached from its window. It passes the map, type
 * and observer it was built with to BottomSheetHost.removeHost.
 */
package app.ui.dialog

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleObserver
import app.sheet.SheetDialog
import java.lang.ref.WeakReference
import kotlin.jvm.internal.Ref

class HostBottomSheetDialog(
    private val activity: FragmentActivity,
    dialogId: Int,
    private val map: MutableMap<DialogType, WeakReference<SheetDialog>>,
    private val type: DialogType,
    private val observerRef: Ref.ObjectRef<LifecycleObserver?>,
) : SheetDialog(activity, dialogId) {

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        BottomSheetHost.removeHost(map, type, activity, observerRef, this)
    }
}
