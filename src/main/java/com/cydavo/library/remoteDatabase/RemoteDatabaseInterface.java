/*
 * Declares what a remote document database must offer: connecting and disconnecting, replication
 * control, purging, and reading, creating, updating and removing documents by id. It also covers
 * listing every document id. Reads return string values, while updates take Object values. The two
 * filtered queries return nothing and deliver their matches through a DocumentListener.
 */
package com.cydavo.library.remoteDatabase;

import java.util.HashMap;
import java.util.List;
import java.util.Vector;

public interface RemoteDatabaseInterface{
    public void setContinuousMode(boolean pContinuousMode);
    public boolean connect(String pServerUrl, String pUserid);
    public void disconnect(boolean pForceSynchronizePendingActions);
    public void restartReplicationsWithDelay(long pTimeInSeconds, boolean pForceToEnabled);
    public void purgeDocuments(List<String> pDocumentsId);
    public boolean purgeDocument(String pDocumentId);

    public HashMap<String, String> mapFromDocument(String pDocumentId);
    public boolean updateDocumentWithMap(String pDocumentId, HashMap<String, Object> pParams);
    public boolean newDocumentWithMap(HashMap<String, String> pParams);
    public void removeDocument(String pDocumentId);

    public Vector<String> getAllDocuments();
    public void getFilteredDocuments(String pDocumentFilter, DocumentListener pListener);
    public void getFilteredVersionedDocuments(String pDocumentFilter, DocumentListener pListener, String pVersion);
}
