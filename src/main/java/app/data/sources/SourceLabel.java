package app.data.sources;

public final class SourceLabel {
    private String label;

    public SourceLabel(String str) {
        label = str;
    }

    @Override
    public final boolean equals(Object obj) {
        boolean z = true;
        if (this == obj) {
            return true;
        }
        // Compares the exact class, so only another SourceLabel can be equal.
        if (obj == null || SourceLabel.class != obj.getClass()) {
            return false;
        }
        SourceLabel sourceLabel = (SourceLabel) obj;
        String str = label;
        String str2 = sourceLabel.label;
        // Two null labels count as equal.
        if (str != null) {
            z = str.equals(str2);
        } else if (str2 != null) {
            z = false;
        }
        return z;
    }

    @Override
    public final int hashCode() {
        String str = label;
        // A null label hashes to 0, which keeps hashCode consistent with equals.
        return str != null ? str.hashCode() : 0;
    }

    @Override
    public final String toString() {
        return label;
    }
}
