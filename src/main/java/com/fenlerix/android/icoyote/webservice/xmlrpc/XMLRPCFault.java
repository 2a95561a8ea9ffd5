package com.fenlerix.android.icoyote.webservice.xmlrpc;

/**
 * The server's own fault answer (faultString, faultCode) to an XML-RPC call.
 */
public class XMLRPCFault extends XMLRPCException {

	private final String faultString;
	private final int faultCode;

	public XMLRPCFault(String faultString, int faultCode) {
		super("XMLRPC Fault: " + faultString + " [code " + faultCode + "]");
		this.faultString = faultString;
		this.faultCode = faultCode;
	}

	public String getFaultString() {
		return faultString;
	}

	public int getFaultCode() {
		return faultCode;
	}
}
