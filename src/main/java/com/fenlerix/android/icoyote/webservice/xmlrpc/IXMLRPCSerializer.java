package com.fenlerix.android.icoyote.webservice.xmlrpc;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

/**
 * Converts one value between a Java object and its XML form: serialize writes into an already open
 * writer, deserialize reads from the parser's current position.
 */
public interface IXMLRPCSerializer {

	/**
	 * Deserialize an object from the parser.
	 * @return The deserialized object.
	 */
	public Object deserialize (XmlPullParser parser) 
		throws XmlPullParserException, IOException;

	/**
	 * Serialize an object to the writer.
	 * @param writer The writer used to serialize the object.
	 * @param object The object to serialize.
	 */
	public void serialize (XmlSerializer writer, Object object) 
		throws IOException;
}
