package com.fenlerix.android.icoyote.webservice.xmlrpc;

import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;
import org.xmlpull.v1.XmlSerializer;

/**
 * Base of the XML-RPC clients: the XML writer a call is written with and the serializer of its
 * values.
 */
public class XMLRPCRequestBase {

	protected final XmlSerializer xmlSerializer;

	protected final IXMLRPCSerializer valueSerializer = new XMLRPCSerializer();

	protected XMLRPCRequestBase() {
		try {
			xmlSerializer = XmlPullParserFactory.newInstance().newSerializer();
		} catch (XmlPullParserException e) {
			throw new IllegalStateException(e);
		}
	}
}
