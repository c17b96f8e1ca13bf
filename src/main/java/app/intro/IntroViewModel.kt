package app.intro

import android.app.Application
import androidx.lifecycle.MutableLiveData as D_2
import base.BaseViewModel

class IntroViewModel(application: Application) : BaseViewModel(application) {
    /**
     * IntroClickHandler type 1 sets Unit on this from an IntroFragment click.
     */
    val events: D_2<Unit> = D_2()
}
