package app.sheet

import android.content.Context
import com.google.android.material.bottomsheet.BottomSheetDialog

/** The app's bottom sheet, shown in the sheet theme it is given. */
open class SheetDialog(context: Context, theme: Int) : BottomSheetDialog(context, theme) {
    /** Builds the sheet's container and behavior now, so the behavior can be set up before show. */
    fun ensureBehavior() {
        behavior
    }
}
