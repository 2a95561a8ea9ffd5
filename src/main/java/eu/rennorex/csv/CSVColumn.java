/*
 * Holds one column's name, format pattern and current value; the value starts as the default, and
 * resetValue restores it.
 */
package eu.rennorex.csv;

public class CSVColumn {

    /**
     * CSVFormatterImpl passes this pattern to String.format together with the value when it builds
     * a row.
     */
    private String format;
    private String name;

    private Object value;
    private Object defaultValue;

    public CSVColumn(String name, String format, Object defaultValue) {
        this.name = name;
        this.format = format;
        this.defaultValue = defaultValue;
        this.value = this.defaultValue;
    }
    
    public void resetValue() {
        this.value = this.defaultValue;
    }

    public String getFormat() {
        return this.format;
    }

    public String getName() {
        return this.name;
    }

    public Object getValue() {
        return this.value;
    }

    public void setValue(Object value) {
        this.value = value;
    }

}
