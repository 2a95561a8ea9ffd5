/*
 * Non-final class with no declared members; it holds no state or behavior.
 */
package eu.rennorex.csv;

public class CSVDefinition {

}
