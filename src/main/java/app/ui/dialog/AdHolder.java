/*
 * Function0 that, when invoked, records System.currentTimeMillis() as a boxed Long through
 * helper.putPreference under the key time_active_dialog_first and returns Unit.INSTANCE; kind
 * picks a switch branch, but case 0 and default make the same write.
 */
package app.ui.dialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AdHolder implements Function0 {
    public final int kind;
    public final PreferenceStore helper;

    public AdHolder(PreferenceStore helper, int kind) {
        this.kind = kind;
        this.helper = helper;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                Long currentTime = System.currentTimeMillis();
                this.helper.putPreference(currentTime, "time_active_dialog_first");
                break;
            }
            default:
                Long currentTime = System.currentTimeMillis();
                this.helper.putPreference(currentTime, "time_active_dialog_first");
        }
        return Unit.INSTANCE;
    }

}
