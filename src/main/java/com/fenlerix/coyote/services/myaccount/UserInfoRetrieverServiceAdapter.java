/*
 * Implements every user info retrieval callback as a no-op. A listener can extend it and override
 * only the events it actually handles.
 */
package com.fenlerix.coyote.services.myaccount;

public class UserInfoRetrieverServiceAdapter implements UserInfoRetrieverService.UserInfoRetrieverServiceListener {
    @Override
    public void onRetrievalCompleted() {

    }

    @Override
    public void onErrorCode(int errorCode) {

    }

    @Override
    public void onUserInfoUpdated(String firstInfo, String secondInfo, boolean flag) {

    }

    @Override
    public void onUserIdReceived(String message) {

    }
}
