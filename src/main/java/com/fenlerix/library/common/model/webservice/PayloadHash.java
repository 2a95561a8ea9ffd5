package com.fenlerix.library.common.model.webservice;

/**
 * Payload and its hash as returned by a webservice call
 *
 */
public class PayloadHash {
    /**
     * Both fields start null, and toString then prints "null".
     */
    public String payload;
    public String hash;
    @Override
    public String toString() {
        return String.format("payload[%s] hash[%s]", payload, hash);
    }
}
