package com.fenlerix.androidCommons.myaccount;

/**
 * Contract for sim operator check when app starts.
 */
public interface SimOperatorStrategy {

    /**
     * Tells if the current sim operator is valid.
     * @return true if it is, false otherwise.
     */
    boolean isSimOperatorValid();

    /**
     * Asks to launch the sim operator check procedure.
     */
    void checkSimOperator();
}
