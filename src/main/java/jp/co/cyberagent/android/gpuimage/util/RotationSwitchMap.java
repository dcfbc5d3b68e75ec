/*
 * A static table filled once when the class loads, giving each Rotation constant a fixed positive
 * case number whatever its ordinal.
 */
package jp.co.cyberagent.android.gpuimage.util;

import jp.co.cyberagent.android.gpuimage.Rotation;

// Maps Rotation constants to the case indices used by switch statements in this package.
abstract class RotationSwitchMap {
    /**
     * Indexed by Rotation ordinal; a constant left unassigned keeps 0, which the switch treats as
     * no matching case.
     */
    static final int[] $SwitchMap$jp$co$cyberagent$android$gpuimage$Rotation = new int[Rotation.values().length];

    static {
        // Each entry is guarded on its own, so a constant missing from Rotation at runtime leaves
        // only its own slot at 0.
        try {
            // The numbers follow this order, not Rotation's declaration order: ROTATION_90 is 1,
            // ROTATION_180 is 2, ROTATION_270 is 3 and NORMAL is 4.
            $SwitchMap$jp$co$cyberagent$android$gpuimage$Rotation[Rotation.ROTATION_90.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$jp$co$cyberagent$android$gpuimage$Rotation[Rotation.ROTATION_180.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$jp$co$cyberagent$android$gpuimage$Rotation[Rotation.ROTATION_270.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            // If NORMAL's ordinal were 0, slot 0 would hold 4, so a switch on NORMAL would reach
            // the case numbered 4.
            $SwitchMap$jp$co$cyberagent$android$gpuimage$Rotation[Rotation.NORMAL.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
    }
}
