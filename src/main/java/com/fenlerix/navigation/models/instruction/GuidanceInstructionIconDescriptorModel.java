/*
 * Value object that pairs an instruction icon with an angle and an index; equality and hashing
 * cover all three fields, so instances can be compared or used as map keys.
 */
package com.fenlerix.navigation.models.instruction;

import com.fenlerix.coyote.commons.Angle;
import com.fenlerix.coyote.maps.model.instructions.GuidanceInstructionIcon;

/**
 * Instruction icon model.
 */
public class GuidanceInstructionIconDescriptorModel {

    private GuidanceInstructionIcon icon;
    private Angle angle;
    private int index;

    public GuidanceInstructionIconDescriptorModel(GuidanceInstructionIcon icon, Angle angle, int index) {
        this.icon = icon;
        this.angle = angle;
        this.index = index;
    }

    public Angle getAngle() {
        return angle;
    }

    public int getIndex() {
        return index;
    }

    public GuidanceInstructionIcon getIcon() {
        return icon;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        GuidanceInstructionIconDescriptorModel that = (GuidanceInstructionIconDescriptorModel) o;

        if (index != that.index) return false;
        // Icons are compared by identity, not equals(), so two distinct but equal icon instances
        // make the models unequal.
        if (icon != that.icon) return false;
        return angle != null ? angle.equals(that.angle) : that.angle == null;
    }

    @Override
    public int hashCode() {
        // Standard 31-multiplier hash over icon, angle and index, with null fields counting as 0;
        // for a null icon, a null angle and index 2 the result is 31*(31*0+0)+2 = 2.
        int result = icon != null ? icon.hashCode() : 0;
        result = 31 * result + (angle != null ? angle.hashCode() : 0);
        result = 31 * result + index;
        return result;
    }
}
