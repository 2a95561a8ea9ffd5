/*
 * The single method a takes the nested a_2, which declares no members.
 */
package okhttp3;

import java.io.IOException;

public interface u_2 {
    c0_2 a(a_2 context) throws IOException;

    interface a_2 {}
}
