/*
 * Keeps at most one registered bottom sheet per dialog type for each activity, and hands back the
 * live one on repeat requests. show builds a HostBottomSheetDialog, records it in the activity's
 * map and adds a ShowObserver to the activity lifecycle before configuring and showing it.
 * removeHost reverses that registration when the dialog detaches or when setup throws.
 */
package app.ui.dialog

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleObserver
import app.sheet.SheetDialog
import com.valledex.gymworkout.utils.ShowObserver
import java.lang.ref.WeakReference
import java.util.WeakHashMap
import kotlin.jvm.internal.Ref

internal object BottomSheetHost {
    /**
     * Both the activity keys and the dialog references are weak, so a collected activity or dialog
     * drops out and the next request builds a new dialog.
     */
    val hosts = WeakHashMap<FragmentActivity, MutableMap<DialogType, WeakReference<SheetDialog>>>()

    fun show(
        activity: FragmentActivity,
        type: DialogType,
        dialogId: Int,
        configure: SheetDialog.() -> Any?,
    ): SheetDialog {
        val map = hosts.getOrPut(activity) { mutableMapOf() }
        // Reuse the dialog already open for this type
        map[type]?.get()?.let { existing ->
            return existing
        }

        val observerRef = Ref.ObjectRef<LifecycleObserver?>()
        val dialog = HostBottomSheetDialog(activity, dialogId, map, type, observerRef)
        // A finishing or destroyed activity gets back a dialog that is never registered or shown.
        if (activity.isFinishing || activity.isDestroyed) {
            return dialog
        }
        observerRef.element = ShowObserver(dialog, map, type, activity, observerRef)
        map[type] = WeakReference(dialog)
        activity.lifecycle.addObserver(observerRef.element!!)
        try {
            dialog.configure()
            dialog.show()
        } catch (e: Exception) {
            dialog.dismiss()
            // The entry and observer are removed before rethrowing, so the next request for this
            // type builds a fresh dialog instead of returning the failed one.
            removeHost(map, type, activity, observerRef, dialog)
            throw e
        }
        return dialog
    }

    fun removeHost(
        map: MutableMap<DialogType, WeakReference<SheetDialog>>,
        type: DialogType,
        activity: FragmentActivity,
        observerRef: Ref.ObjectRef<LifecycleObserver?>,
        host: SheetDialog,
    ) {
        val current = map[type]
        // The entry is removed only when it still points at this dialog, so a newer dialog of the
        // same type keeps its slot.
        if (current?.get() === host) {
            map.remove(type)
            if (map.isEmpty()) {
                hosts.remove(activity)
            }
        }
        activity.lifecycle.removeObserver(observerRef.element!!)
    }
}
