/*
 * Maps one int to another int through translate.
 */
package callbacks;

public interface Translator {
    int translate(int i);
}
