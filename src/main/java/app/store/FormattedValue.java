/*
 * Holds one named value with its format string and default. The value starts at the default,
 * setValue replaces it with any object, and resetValue restores the default.
 */
package app.store;

public final class FormattedValue {
    private String name;
    private String format;
    private Object defaultValue;
    private Object value;

    public FormattedValue(String name, String format, Object defaultValue) {
        this.name = name;
        this.format = format;
        this.defaultValue = defaultValue;
        this.value = defaultValue;
    }

    public final void resetValue() {
        this.value = this.defaultValue;
    }

    public final String getFormat() {
        return format;
    }
    public final String getName() {
        return name;
    }
    public final Object getValue() {
        return value;
    }
    /**
     * No type check happens here, so the value must later suit the format string.
     */
    public final void setValue(Object value) {
        this.value = value;
    }
}
