/*
 * Returns the given dialing codes in an order decided by the implementation.
 */
package app.dialing;

import com.lordevia.helper.DialingCode;

import java.util.List;

public interface DialingCodeSorter {
    List<DialingCode> sort(List<DialingCode> codes);
}
