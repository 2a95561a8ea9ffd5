/*
 * Supplies a default DialingCode and turns one prefix, or a list of prefixes, into DialingCode
 * objects.
 */
package app.dialing;

import com.lordevia.helper.DialingCode;

import java.util.List;

public interface DialingCodeProvider {
    DialingCode getDefaultCode();
    DialingCode parse(String prefix);
    List<DialingCode> parseAll(List<String> dialingCodesPrefixes);
}
