package com.fenlerix.libraries.alerting.listener;

import com.fenlerix.libraries.alerting.model.FetchCellContentEmitter;

import java.util.List;
import java.util.Map;

/**
 * Asked for the content of map cells (cell ids per layer); the content is handed back through the
 * emitter.
 */
public interface FetchCellContentRequestListener {

    void onCellContentRequested(FetchCellContentEmitter emitter, Map<Integer, List<String>> areas);
}
