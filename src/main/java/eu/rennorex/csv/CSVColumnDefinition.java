/*
 * Final class with no declared members, so it carries no state or behavior.
 */
package eu.rennorex.csv;

public final class CSVColumnDefinition {

}
