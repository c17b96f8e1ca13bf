package app.progress

/** Receives a computed chart or text value for the progress tab (see ChartUpdateAction). */
typealias ChartUpdater = (Any?) -> Unit
