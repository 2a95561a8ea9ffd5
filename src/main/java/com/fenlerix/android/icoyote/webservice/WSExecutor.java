package com.fenlerix.android.icoyote.webservice;

/**
 * WS (WebService) executor is able to retrieve data from a web service.
 */
public interface WSExecutor<T extends WSModel> {
}
