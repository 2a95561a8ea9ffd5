/*
 * Its constant a is one b_2 instance shared by every user of the interface.
 */
package okhttp3;

import java.io.IOException;

public interface c_2 {
    c_2 a = new b_2();

    y_2 a(e0_2 target, c0_2 response) throws IOException;
}
