/*
 * Receives a response together with the request that produced it.
 */
package app.network2;

public interface HttpCallback {
    void onResponse(HttpRequest request, HttpResponse response);
}
