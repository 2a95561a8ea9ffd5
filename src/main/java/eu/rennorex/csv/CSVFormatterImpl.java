/*
 * Keeps columns in a LinkedHashMap keyed by name, so the header and every row list columns in the
 * order they were first added, joined by ';' and ended with a newline. Values are set by name
 * between rows and returned to their defaults with resetValues. With no columns, both the header
 * and a row are just "\n".
 */
package eu.rennorex.csv;

import java.util.Iterator;
import java.util.LinkedHashMap;

public class CSVFormatterImpl implements CSVFormatter {

    private LinkedHashMap<String, CSVColumn> columns;

    public CSVFormatterImpl() {
        this.columns = new LinkedHashMap<>();
    }

    @Override
    public String getHeader() {
        StringBuilder builder = new StringBuilder();
        Iterator<String> iterator = columns.keySet().iterator();
        while(iterator.hasNext()) {
            String key = iterator.next();
            CSVColumn column = columns.get(key);
            builder.append(column.getName());
            if (iterator.hasNext()) {
                builder.append(";");
            }
        }
        builder.append("\n");
        return builder.toString();
    }

    @Override
    public String getRow() {
        StringBuilder builder = new StringBuilder();
        Iterator<String> iterator = this.columns.keySet().iterator();
        while(iterator.hasNext()) {
            String key = iterator.next();
            CSVColumn column = this.columns.get(key);
            // Example: columns formatted "%.2f" and "%d" with values 1.5 and 3 give "1.50;3\n" in
            // a locale that uses a dot. A value whose type does not fit its pattern makes
            // String.format throw.
            builder.append(String.format(column.getFormat(), column.getValue()));
            if (iterator.hasNext()) {
                builder.append(";");
            }
        }
        builder.append("\n");
        return builder.toString();
    }

    @Override
    public void resetValues() {
        Iterator<String> iterator = this.columns.keySet().iterator();
        while(iterator.hasNext()) {
            String key = iterator.next();
            CSVColumn column = this.columns.get(key);
            column.resetValue();
        }
    }

    @Override
    public void addColumn(String name, String title, Object defaultValue) {
        // The title argument becomes the column's format pattern; a repeated name replaces the
        // column but keeps its original position.
        this.columns.put(name, new CSVColumn(name, title, defaultValue));
    }

    @Override
    public void setValue(String name, Object value) {
        // Names never added are ignored without error.
        CSVColumn column = this.columns.get(name);
        if (column != null) {
            column.setValue(value);
        }
    }

}
