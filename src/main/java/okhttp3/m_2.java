/*
 * Constant a holds one shared l_2 instance; both methods take a t_2.
 */
package okhttp3;

import java.util.List;

public interface m_2 {
    m_2 a = new l_2();

    List<k_2> loadForRequest(t_2 target);

    void saveFromResponse(t_2 target, List<k_2> entries);
}
