/*
 * Deprecated contract for anything that reports an integer alert code.
 */
package alert2;

@Deprecated
public interface AlertType {
    int getCode();
}
