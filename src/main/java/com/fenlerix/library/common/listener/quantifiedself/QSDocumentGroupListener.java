/*
 * Receives document group synchronization as two string-to-string maps, and a boolean result for
 * group deletion.
 */
package com.fenlerix.library.common.listener.quantifiedself;

import java.util.HashMap;

public interface QSDocumentGroupListener {
    void synchronizeDocumentGroups(HashMap<String,String> groups, HashMap<String,String> recordsAndGroups);
    void quantifiedSelfDocumentGroupDeleteAcknowledgement (boolean success) ;
}
