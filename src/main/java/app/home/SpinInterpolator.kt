package app.home

import android.animation.TimeInterpolator

/** The lucky wheel's spin: fast at first, slowing down to a stop (cubic ease-out). */
class SpinInterpolator : TimeInterpolator {
    override fun getInterpolation(input: Float): Float {
        val rest = 1f - input
        return 1f - rest * rest * rest
    }
}
