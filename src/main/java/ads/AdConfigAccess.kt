package ads

import app.ads.AdConfig
import app.ads.ConsentHolder

/** The shared ad state, as the launcher names it. */
val adConfig: AdConfig
    get() = ConsentHolder.instance
