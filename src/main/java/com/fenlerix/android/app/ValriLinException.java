/*
 * Checked exception that carries an integer result code, which callers read back through
 * getResult.
 */
package com.fenlerix.android.app;

public class ValriLinException extends Exception {

    private int mResult;

    public ValriLinException(int result) {
        mResult = result;
    }

    public int getResult() {
        return mResult;
    }
}
