package com.fenlerix.android.icoyote.webservice.xmlrpc;

/**
 * Failure of an XML-RPC call: a bad HTTP status or response, or a wrapped I/O or parsing error.
 */
public class XMLRPCException extends Exception {

	public XMLRPCException(String message) {
		super(message);
	}

	public XMLRPCException(Exception cause) {
		super(cause);
	}
}
