/*
 * Pairs a response code with display text; success means code 0.
 */
package com.fenlerix.inappbilling;

public class InAppResult {
    private String message;
    private int code;

    /**
     * A null or empty message falls back to the bare code text, so (-104, null) reads "-104:User
     * cancelled". Otherwise the code text is appended, as in "Inventory is empty! (response:
     * -107:Inventory is empty)".
     */
    public InAppResult(int code, String message) {
        this.code = code;
        if (message == null || message.isEmpty()) {
            this.message = InAppBilling.getResponseMessage(code);
        } else {
            this.message = String.valueOf(message) + " (response: " + InAppBilling.getResponseMessage(code) + ")";
        }

    }

    public final String getMessage() {
        return this.message;
    }

    public final boolean isSuccess() {
        return this.code == 0;
    }

    @Override
    public String toString() {
        return "InAppResult: " + this.message;
    }
}
