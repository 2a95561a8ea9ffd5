/*
 * Single-operation contract for registering a column by name with a title and default value.
 */
package eu.rennorex.csv;

public interface CSVColumns {
    void addColumn(String name, String title, Object defaultValue);
}
