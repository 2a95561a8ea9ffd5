/*
 * Defines a source of one int value, read through count().
 */
package callbacks;

public interface Counter {
    int count();
}
