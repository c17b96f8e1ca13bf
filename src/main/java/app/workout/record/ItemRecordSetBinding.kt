package app.workout.record

import android.widget.LinearLayout
import android.widget.TextView

/** A grouped set of a past record: set count and "equipment x reps". */
class ItemRecordSetBinding(val root: LinearLayout, val count: TextView, val detail: TextView, val kind: Int)
