package app.concurrent

/** Fills a future through the completer it is handed, returning a tag for the future. */
interface FutureResolver {
    fun resolve(completer: FutureCompleter): Any?
}

/** Completes the future that a FutureResolver was handed. */
interface FutureCompleter
