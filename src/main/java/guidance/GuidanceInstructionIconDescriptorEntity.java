/*
 * Value object naming the guidance icon to draw, with its angle and exit number. All three are set
 * only in the constructor. equals and hashCode combine all three fields.
 */
package guidance;

import app.util.Angle;

import com.fenlerix.coyote.maps.model.instructions.GuidanceInstructionIcon;

/**
 * This immutable data class tells which guidance icon to display,<br>
 * together with its angle and exit number.
 */
public final class GuidanceInstructionIconDescriptorEntity {

    private GuidanceInstructionIcon icon;
    private Angle angle;
    private int exitNumber;

    public GuidanceInstructionIconDescriptorEntity(GuidanceInstructionIcon icon, Angle angle, int exitNumber) {
        this.icon = icon;
        this.angle = angle;
        this.exitNumber = exitNumber;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        GuidanceInstructionIconDescriptorEntity that = (GuidanceInstructionIconDescriptorEntity) o;

        if (this.exitNumber != that.exitNumber) return false;
        // The icon is compared by identity; identical references always share a hash code, so
        // equals stays consistent with hashCode.
        if (this.icon != that.icon) return false;
        // A null angle equals only another null angle.
        return angle != null ? angle.equals(that.angle) : that.angle == null;

    }

    @Override
    public final int hashCode() {
        int result = icon != null ? icon.hashCode() : 0;
        result = 31 * result + (angle != null ? angle.hashCode() : 0);
        // The exit number is added raw; for an icon hash h and a null angle, the result is
        // (h*31+0)*31+exitNumber.
        result = 31 * result + exitNumber;
        return result;
    }

    @Override
    public final String toString() {
        return "DefaultGuidanceInstructionIconDescriptorEntity{" +
                "mGuidanceInstructionIcon=" + icon +
                ", mAngle=" + angle +
                ", mExitNumber=" + exitNumber +
                '}';
    }

    public final Angle getAngle() {
        return this.angle;
    }

    public final int getExitNumber() {
        return this.exitNumber;
    }

    public final GuidanceInstructionIcon getIcon() {
        return this.icon;
    }
}
