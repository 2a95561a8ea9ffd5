/*
 * Wraps a label string as a value object: two instances are equal when their labels are equal or
 * both null, and hashCode and toString follow the label.
 */
package app.data.sources;

public final class SourceLabel {
    private String label;

    public SourceLabel(String str) {
        label = str;
    }

    @Override
    public final boolean equals(Object obj) {
        boolean equal = true;
        if (this == obj) {
            return true;
        }
        if (obj == null || SourceLabel.class != obj.getClass()) {
            return false;
        }
        SourceLabel sourceLabel = (SourceLabel) obj;
        String thisLabel = label;
        String otherLabel = sourceLabel.label;
        // A null label equals only another null label, and hashCode gives such labels 0 to match.
        if (thisLabel != null) {
            equal = thisLabel.equals(otherLabel);
        } else if (otherLabel != null) {
            equal = false;
        }
        return equal;
    }

    @Override
    public final int hashCode() {
        String str = label;
        return str != null ? str.hashCode() : 0;
    }

    @Override
    public final String toString() {
        return label;
    }
}
