package app.dialing;

import com.lordevia.helper.DialingCode;

import java.util.List;

import java8.util.stream.k_2;
import java8.util.stream.p1_2;

public final class StreamDialingCodeSorter implements DialingCodeSorter {
    @Override
    public final List<DialingCode> sort(List<DialingCode> codes) {
        // Sorts with DialingCodeComparator and collects the ordered codes into a list.
        return p1_2.a(codes).f(DialingCodeComparator.INSTANCE).i(k_2.d());
    }
}
