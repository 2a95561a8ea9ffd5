/*
 * Checked exception carrying an InAppResult; every constructor ends in the third, which uses the
 * result's message as the exception message.
 */
package com.fenlerix.inappbilling;

public class InAppException      extends Exception {
    InAppResult mResult;

    public InAppException(InAppResult result) {
        this(result, (Exception)null);
    }

    public InAppException(int code, String message) {
        this(new InAppResult(code, message));
    }

    public InAppException(InAppResult result, Exception cause) {
        super(result.getMessage(), cause);
        this.mResult = result;
    }

    public InAppResult getResult() {
        return this.mResult;
    }
}
