/*
 * Holds what is needed to draw an instruction icon: the icon kind, an angle and an exit number,
 * all set once in the constructor. equals and hashCode combine all three fields, with null icon
 * and angle allowed.
 */
package com.fenlerix.coyote.maps.model.instructions;

import com.fenlerix.coyote.commons.Angle;

public class DefaultGuidanceInstructionIconDescriptorEntity implements GuidanceInstructionIconDescriptorEntity {
    private GuidanceInstructionIcon icon;
    private Angle angle;
    private int exitNumber;

    public DefaultGuidanceInstructionIconDescriptorEntity(final GuidanceInstructionIcon icon,
                                                          final Angle angle,
                                                          final int exitNumber) {
        this.icon = icon;
        this.angle = angle;
        this.exitNumber = exitNumber;
    }

    @Override
    public int getExitNumber() {
        return exitNumber;
    }

    @Override
    public GuidanceInstructionIcon getIcon() {
        return icon;
    }

    @Override
    public Angle getAngle() {
        return angle;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        DefaultGuidanceInstructionIconDescriptorEntity that = (DefaultGuidanceInstructionIconDescriptorEntity) o;

        if (exitNumber != that.exitNumber) return false;
        // The icon is compared with ==, so instances match only when they hold the same icon
        // object or both hold null. The angle, by contrast, is compared with equals below.
        if (icon != that.icon) return false;
        return angle != null ? angle.equals(that.angle) : that.angle == null;
    }

    @Override
    public int hashCode() {
        // A null icon or angle adds 0. For a null icon, a null angle and exit number 2, the steps
        // give 0, then 0, then 2.
        int result = icon != null ? icon.hashCode() : 0;
        result = 31 * result + (angle != null ? angle.hashCode() : 0);
        result = 31 * result + exitNumber;
        return result;
    }

    @Override
    public String toString() {
        return "DefaultGuidanceInstructionIconDescriptorEntity{" +
                "mGuidanceInstructionIcon=" + icon +
                ", mAngle=" + angle +
                ", mExitNumber=" + exitNumber +
                '}';
    }
}
