package app.ui.dialog

/**
 * How the current setup run was started ("start_set_up_custom" or "start_set_up_finished"), set by
 * the screen that starts it; the plan summary turns it into the home page to open.
 */
object SetupFlow {
    var startMode: String? = null
}
