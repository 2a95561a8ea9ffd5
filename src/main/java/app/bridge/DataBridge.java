package app.bridge;

import com.fenlerix.android.app.alerting.SwitchingCallback;

import datasource.DataReceiver;
import datasource.DataSource;

import java.util.HashMap;

public final class DataBridge implements DataSource, DataReceiver {
    private HashMap data = new HashMap<>();

    @Override
    public final void receive(Object string) {
        // There is one fixed key, so each receive overwrites the previous value.
        this.data.put("DATA_HERE", string);
    }

    @Override
    public final void deliver(DataSource.Callback callback) {
        HashMap data = this.data;
        // The callback must be a SwitchingCallback whose target is a TelemetryThread, otherwise
        // the casts throw ClassCastException.
        TelemetryThread.copyMapToLog((TelemetryThread) ((SwitchingCallback) callback).target, data);
    }
}
