package com.fenlerix.coyote.services.myaccount;

/**
 * Every callback has an empty body, so a subclass overrides only the events it handles.
 */
public class UserInfoRetrieverServiceAdapter implements UserInfoRetrieverService.UserInfoRetrieverServiceListener {
    @Override
    public void onUserInfoChanged() {

    }

    @Override
    public void onUserInfoError(int errorCode) {

    }

    @Override
    public void onUserInfoRetrieved(String firstInfo, String secondInfo, boolean flag) {

    }

    @Override
    public void onUserInfoMessage(String message) {

    }
}
