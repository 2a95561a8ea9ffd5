/*
 * Holds the vocable guidance listener type; neither interface declares methods.
 */
package com.fenlerix.androidCommons.model.cts;

public interface CTSGuidanceInfoService {

    public interface VocableGuidanceInstructionServiceListener {

    }
}
