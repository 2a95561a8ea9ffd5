/*
 * Serializes each event name and its bundle into JSON and hands the text to whichever sink was set
 * last; with no sink set, events are dropped.
 */
package app.events;

import android.os.Bundle;

import org.json.JSONException;
import org.json.JSONObject;

import eventsinks.EventSink;
import eventsinks.SinkAware;

/**
 * Forwards events as JSON to the attached sink.
 */
public final class JsonEventForwarder implements EventCallback, SinkAware {
    private EventSink sink;

    @Override
    public final void onEvent(String string, Bundle bundle) {
        // A JSONException while building the text is swallowed, so that event is lost and the
        // caller gets no signal.
        try {
            if (sink != null) {
                this.sink.send("$A$:" + toJson(string, bundle));
            }
        } catch (JSONException ignored) {
        }
    }

    @Override
    public final void setSink(EventSink eventSink) {
        this.sink = eventSink;
    }

    /**
     * Builds a name entry and a parameters object with one entry per bundle key; name "open" with
     * bundle a=1 gives {"name":"open","parameters":{"a":1}}. The bundle must not be null, because
     * keySet is called on it without a check.
     */
    private static String toJson(String str, Bundle bundle) throws JSONException {
        JSONObject bundleJson   = new JSONObject();
        JSONObject paramsJson   = new JSONObject();

        for (String key: bundle.keySet()) {
            paramsJson.put(key, bundle.get(key));
        }

        bundleJson.put("name",      str);
        bundleJson.put("parameters",    paramsJson);

        return bundleJson.toString();
    }
}
