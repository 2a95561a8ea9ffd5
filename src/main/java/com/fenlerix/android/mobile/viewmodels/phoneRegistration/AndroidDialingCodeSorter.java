package com.fenlerix.android.mobile.viewmodels.phoneRegistration;

import com.lordevia.helper.DialingCode;

import lambdas.DialingCodeFilters;

import java.util.List;

import java8.util.stream.Collectors;
import java8.util.stream.StreamSupport;

/**
 * Dialing-code sorter that runs the given list through DialingCodeFilters.INSTANCE and collects
 * the result into a list.
 */
public class AndroidDialingCodeSorter implements DialingCodeSorter {

    @Override
    public List<DialingCode> sort(List<DialingCode> dialingCodes) {
        return StreamSupport.d(dialingCodes)
                .f(DialingCodeFilters.INSTANCE)
                .j(Collectors.d());
    }
}
