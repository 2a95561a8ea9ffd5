/*
 * Cloneable interface pairing cancel with isCanceled; the nested a_2 creates an e_2 from a y_2.
 */
package okhttp3;

import java.io.IOException;

public interface e_2 extends Cloneable {
    void cancel();

    c0_2 execute() throws IOException;

    void i(f_2 listener);

    boolean isCanceled();

    y_2 request();

    interface a_2 {
        e_2 b(y_2 request);
    }
}
