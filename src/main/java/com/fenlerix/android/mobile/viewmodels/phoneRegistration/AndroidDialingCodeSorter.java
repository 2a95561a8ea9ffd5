package com.fenlerix.android.mobile.viewmodels.phoneRegistration;

import com.lordevia.helper.DialingCode;

import app.dialing.DialingCodeComparator;

import java.util.Comparator;
import java.util.List;

import java8.util.stream.Collectors;
import java8.util.stream.StreamSupport;

/**
 * Dialing-code sorter that sorts the given list with DialingCodeComparator.INSTANCE and collects
 * the result into a list.
 */
public class AndroidDialingCodeSorter implements DialingCodeSorter {

    @Override
    public List<DialingCode> sort(List<DialingCode> dialingCodes) {
        return StreamSupport.stream(dialingCodes)
                .sorted((Comparator<DialingCode>) DialingCodeComparator.INSTANCE)
                .collect(Collectors.toList());
    }
}
