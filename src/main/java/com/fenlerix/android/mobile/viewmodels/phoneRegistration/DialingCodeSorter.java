/*
 * Declares one operation that returns a sorted list of dialing codes.
 */
package com.fenlerix.android.mobile.viewmodels.phoneRegistration;

import com.lordevia.helper.DialingCode;

import java.util.List;

public interface DialingCodeSorter {
    public List<DialingCode> sort(List<DialingCode> dialingCodes);
}
