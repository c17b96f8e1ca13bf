package app.workout.equipment

import android.view.View

/** A selectable equipment row: the row, its check mark, icon and name. */
class ItemEquipmentBinding(val row: View, val check: View, val icon: View, val name: View, val kind: Int)
