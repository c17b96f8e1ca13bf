package datastore

import app.list.EmptyListHolder

import android.content.Context

// Ignores the context and hands back the shared empty list.
object EmptyListProvider : (Context) -> Any {
    /**
     * No reference to the context is kept, so any context may be passed.
     */
    override fun invoke(context: Context): Any = EmptyListHolder.instance
}
