/*
 * Built once at class load, the table turns an EquipmentEnum ordinal into a case number: NONE
 * gives 1, BASIC 2, ALL 3.
 */
package app.ui.dialog;

import com.valledex.gymworkout.data.enums.EquipmentEnum;

/** Maps {@link EquipmentEnum} ordinals to switch case numbers. */
public abstract class EquipmentSwitchMap {
    public static final int[] $SwitchMap$com$valledex$gymworkout$data$enums$EquipmentEnum;

    static {
        // Sized to all constants, so any other ordinal reads 0; each caught NoSuchFieldError also
        // leaves its slot 0.
        int[] map = new int[EquipmentEnum.values().length];
        try {
            map[EquipmentEnum.NONE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[EquipmentEnum.BASIC.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[EquipmentEnum.ALL.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$valledex$gymworkout$data$enums$EquipmentEnum = map;
    }
}
