package com.fenlerix.android.icoyote.webservice;

/**
 * Listener to get key for operator bonuses.
 */
public interface WSOperatorBonusListener {
    /**
     * Called only with a non-empty key.
     */
    void onKeyReceived(String key, WSOperatorHelper.Operator operator);

    void onFault(String s, WSOperatorHelper.Operator operator);

    void onFailure(WSOperatorHelper.Operator operator);
}
