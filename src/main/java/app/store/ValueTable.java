/*
 * Keeps named FormattedValue entries in registration order and renders them as two kinds of
 * semicolon-separated lines: a header of names and a row of values, each formatted with its own
 * pattern. Entries must be registered first, because setValue silently ignores unknown names.
 */
package app.store;

import java.util.Iterator;
import java.util.LinkedHashMap;

public final class ValueTable {
    /**
     * Insertion order keeps header columns aligned with value columns; registering an existing
     * name again replaces its entry but keeps its original position.
     */
    private LinkedHashMap<String, FormattedValue> entries = new LinkedHashMap<>();

    public final String getValuesString() {
        StringBuilder result = new StringBuilder();
        Iterator<String> entryKeysIterator = entries.keySet().iterator();
        while (entryKeysIterator.hasNext()) {
            String nextKey = entryKeysIterator.next();
            FormattedValue formattedValue = entries.get(nextKey);
            result.append(formattedValue.getName());
            // A separator goes only between entries, so names a, b and c give "a;b;c"; an empty
            // table yields just the newline.
            if (entryKeysIterator.hasNext())
                result.append(";");
        }
        result.append("\n");
        return result.toString();
    }

    public final String getFormattedValues() {
        StringBuilder result = new StringBuilder();
        Iterator<String> entryKeysIterator = entries.keySet().iterator();
        while (entryKeysIterator.hasNext()) {
            String nextKey = entryKeysIterator.next();
            FormattedValue formattedValue = entries.get(nextKey);
            // String.format throws when the value doesn't fit the pattern, for example a String
            // passed to "%d".
            result.append(String.format(formattedValue.getFormat(), formattedValue.getValue()));
            if (entryKeysIterator.hasNext())
                result.append(";");
        }
        result.append("\n");
        return result.toString();
    }

    public final void resetAll() {
        Iterator<String> entryKeysIterator = entries.keySet().iterator();
        while (entryKeysIterator.hasNext()) {
            String nextKey = entryKeysIterator.next();
            FormattedValue formattedValue = entries.get(nextKey);
            formattedValue.resetValue();
        }
    }

    public final void setValue(String name, Object value) {
        FormattedValue formattedValue = entries.get(name);
        if (formattedValue != null)
            formattedValue.setValue(value);
    }

    public final void register(String name, String format, Object defaultValue) {
        entries.put(name, new FormattedValue(name, format, defaultValue));
    }
}
