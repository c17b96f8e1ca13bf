package plan

import android.app.Application
import base.BaseViewModel

/** View model of the plan summary; the summary reads everything it shows from its user_model. */
class StartAndPlanViewModel(application: Application) : BaseViewModel(application)
