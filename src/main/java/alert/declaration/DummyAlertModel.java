/*
 * A placeholder alert model with fixed values: MY_WAY direction, NONE validation, weight zero, not
 * declarable, and empty strings for every text. PendingDrasaTro starts out with one, so its
 * getters return these values until setAlert replaces it.
 */
package alert.declaration;

import alert2.AlertType;
import com.fenlerix.coyote.services.declaration.AlertDirectionType;
import com.fenlerix.coyote.services.declaration.AlertValidationType;
import declaration.AlertDeclaration2;

public final class DummyAlertModel implements AlertDeclaration2 {
    @Override
    public final AlertDirectionType getDirection() {
        return AlertDirectionType.MY_WAY;
    }

    @Override
    public final String getIconUrl() {
        return "";
    }

    @Override
    public final boolean isDeclarable() {
        return false;
    }

    @Override
    public final float getWeight() {
        // With weight zero it sorts after any alert with positive weight under WeightComparator.
        return 0.0F;
    }

    @Override
    public final AlertValidationType getValidationType() {
        return AlertValidationType.NONE;
    }

    @Override
    public final String toString() {
        // The text lists the same fixed values the getters return, in nested tab-indented
        // parentheses; poiType prints 199, the code the alert type returns.
        StringBuilder builder = new StringBuilder("DummyUserEventAlertModel\n");
        builder.append("(\n");
        builder.append("\tpoiType:");
        builder.append(199);
        builder.append("\n");
        builder.append("\tValriLinDeclarationDisplay\n");
        builder.append("\t(\n");
        builder.append("\t\tdirection:");
        builder.append(AlertDirectionType.MY_WAY.name());
        builder.append("\n");
        builder.append("\t\turl:");
        builder.append("");
        builder.append("\n");
        builder.append("\t\tlabel:");
        builder.append("");
        builder.append("\n");
        builder.append("\t\tshortLabel:");
        builder.append("");
        builder.append("\n");
        builder.append("\t\tvalidationLabel:");
        builder.append("");
        builder.append("\n");
        builder.append("\t\tvalidationType:");
        builder.append(AlertValidationType.NONE.name());
        builder.append("\n");
        builder.append("\t\tweight:");
        builder.append(0.0f);
        builder.append("\n");
        builder.append("\t)\n");
        builder.append(")");
        return builder.toString();
    }

    @Override
    public final AlertType getAlertType() {
        // Returns the shared SECOND_INSTANCE, whose getCode is 199; it is a different object from
        // INSTANCE, so a reference comparison between the two is false.
        return DeclarationErrorHandler.SECOND_INSTANCE;
    }

    @Override
    public final String getLabel() {
        return "";
    }

    @Override
    public final String getShortLabel() {
        return "";
    }

    @Override
    public final String getValidationLabel() {
        return "";
    }
}
