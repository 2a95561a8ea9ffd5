/*
 * Session record callbacks keyed by String ids: begin, update with a group id, and synchronization
 * through string-to-string HashMaps.
 */
package com.fenlerix.library.common.listener.quantifiedself;

import java.util.HashMap;

public interface QuantifiedSelfSessionRecordListener {

    void onSessionBegin(String id);
    void onSessionUpdate(String id , String groupId );
    void onSessionSynchronize(HashMap<String,String> sessionMap);

    void onSynchronizeDocuments(HashMap<String,String> recordsMap, HashMap<String,String> recordsAndGroups);

}
