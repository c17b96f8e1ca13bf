package app.intro

import android.app.Application
import androidx.lifecycle.D_2
import app.base.BaseViewModel

class IntroViewModel(application: Application) : BaseViewModel(application) {
    /**
     * IntroClickHandler type 1 calls j(Unit) on this from an IntroFragment click.
     */
    val events: D_2<Unit> = D_2()
}
