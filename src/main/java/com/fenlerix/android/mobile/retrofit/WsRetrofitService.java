package com.fenlerix.android.mobile.retrofit;

/**
 * Web services server interface.
 */
interface WsRetrofitService {
}
