package state

/** Whether the feedback flow may still run; cleared once feedback has been sent. */
object TrainingSelectionStateFlag {
    @JvmField
    var enabled: Boolean = true
}
