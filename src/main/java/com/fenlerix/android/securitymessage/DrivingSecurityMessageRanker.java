/*
 * Gives each driving security message a rank and a priority as two separate integers.
 */
package com.fenlerix.android.securitymessage;

public interface DrivingSecurityMessageRanker {
    int getRank(DrivingSecurityMessage message);

    int getPriority(DrivingSecurityMessage message);
}
