/*
 * Extends column registration with header and row rendering, resetting values and setting one by
 * name.
 */
package eu.rennorex.csv;

public interface CSVFormatter extends CSVColumns {

    String getHeader();

    String getRow();

    void resetValues();

    void setValue(String name, Object value);

}
