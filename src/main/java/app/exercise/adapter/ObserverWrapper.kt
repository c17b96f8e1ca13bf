package app.exercise.adapter

import androidx.lifecycle.Observer

/** A LiveData observer that hands each value to [callback]; [kind] tells the call sites apart. */
class ObserverWrapper<T>(val kind: Int, val callback: (T) -> Any?) : Observer<T> {
    override fun onChanged(value: T) {
        callback(value)
    }
}
