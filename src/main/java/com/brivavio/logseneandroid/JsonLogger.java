/*
 * Accepts one JSON object entry at a time through its single send method.
 */
package com.brivavio.logseneandroid;

import org.json.JSONObject;

public final class JsonLogger {
    public final void send(JSONObject entry) { throw null; }
}
