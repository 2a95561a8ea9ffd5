package com.fenlerix.android.icoyote.webservice;

/**
 * Listener to the operator bonus status. onStatusError carries the server's fault string;
 * onStatusKo is any other failure.
 */
public interface WSOperatorStatusListener {
    void onStatusError(String response, WSOperatorHelper.Operator operator);

    void onStatusKo(WSOperatorHelper.Operator operator);

    void onNotClient(WSOperatorHelper.Operator operator);

    void onNoBonus(WSOperatorHelper.Operator operator);

    void onBonusNotActivated(WSOperatorHelper.Operator operator);

    void onBonusActivated(WSOperatorHelper.Operator operator);
}
