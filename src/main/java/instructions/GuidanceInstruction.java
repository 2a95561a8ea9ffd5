package instructions;

import app.util.Angle;

import com.fenlerix.coyote.maps.model.instructions.GuidanceInstructionIcon;

/**
 * The icon of a guidance step: the manoeuvre icon, its angle and the exit number.
 */
public final class GuidanceInstruction {

    private final GuidanceInstructionIcon icon;
    private final Angle angle;
    private final int index;

    public GuidanceInstruction(GuidanceInstructionIcon icon, Angle angle, int index) {
        this.icon = icon;
        this.angle = angle;
        this.index = index;
    }

    public final GuidanceInstructionIcon getIcon() {
        return icon;
    }

    public final Angle getAngle() {
        return angle;
    }

    public final int getIndex() {
        return index;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        GuidanceInstruction that = (GuidanceInstruction) o;
        if (index != that.index) return false;
        if (icon != that.icon) return false;
        return angle != null ? angle.equals(that.angle) : that.angle == null;
    }

    @Override
    public final int hashCode() {
        int result = icon != null ? icon.hashCode() : 0;
        result = 31 * result + (angle != null ? angle.hashCode() : 0);
        result = 31 * result + index;
        return result;
    }
}
