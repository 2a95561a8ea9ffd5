/*
 * An immutable icon descriptor whose three fields are set once and compared by value, so
 * descriptors built from the same icon, direction and exit number are equal and hash alike.
 * InfoModel hands it to its drawable provider to get the step's icon.
 */
package instructions;

import app.util.Angle;

import com.fenlerix.coyote.maps.model.instructions.GuidanceInstructionIcon;

/**
 * The icon of a guidance step: the manoeuvre icon, the exit direction and the exit number (what
 * the instruction bitmaps are drawn from).
 */
public final class GuidanceInstruction {

    private final GuidanceInstructionIcon icon;
    private final Angle exitDirection;
    private final int exitNumber;

    public GuidanceInstruction(GuidanceInstructionIcon icon, Angle exitDirection, int exitNumber) {
        this.icon = icon;
        this.exitDirection = exitDirection;
        this.exitNumber = exitNumber;
    }

    public final GuidanceInstructionIcon getIcon() {
        return icon;
    }

    public final Angle getExitDirection() {
        return exitDirection;
    }

    public final int getExitNumber() {
        return exitNumber;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        GuidanceInstruction that = (GuidanceInstruction) o;
        if (exitNumber != that.exitNumber) return false;
        // The icon is compared by reference, so equal icons must be the same instance; a null icon
        // equals only another null.
        if (icon != that.icon) return false;
        return exitDirection != null ? exitDirection.equals(that.exitDirection) : that.exitDirection == null;
    }

    @Override
    public final int hashCode() {
        int result = icon != null ? icon.hashCode() : 0;
        // Mixes the fields in the order equals checks them, with null as 0; for example null icon,
        // null direction and exit 3 give 31*(31*0+0)+3 = 3.
        result = 31 * result + (exitDirection != null ? exitDirection.hashCode() : 0);
        result = 31 * result + exitNumber;
        return result;
    }
}
