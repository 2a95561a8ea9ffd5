/*
 * Callback receiving an entered phone number together with the chosen dialing code.
 */
package app.dialing;

import com.lordevia.helper.DialingCode;

public interface DialingCodeSelectionListener {
    void onDialingCodeSelected(String phoneNumber, DialingCode dialingCode);
}
