/*
 * Writes Java values as XML-RPC type elements and reads them back, recursing through structs and
 * arrays. serialize emits only the type element and leaves the surrounding value tags to its
 * caller. deserialize consumes a whole value element and returns the parser on its end tag.
 */
package com.fenlerix.android.icoyote.webservice.xmlrpc;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

/**
 * Default value serializer: string, i4/int, boolean, double, struct (Map) and array (List or
 * Object[]; read back as Object[]). An untyped value is read as a string.
 */
class XMLRPCSerializer implements IXMLRPCSerializer {

	@Override
	public void serialize(XmlSerializer writer, Object object) throws IOException {
		// The converted form goes through the same dispatch, so toXmlRpc must return one of the
		// supported kinds or the final branch throws.
		if (object instanceof XMLRPCSerializable) {
			serialize(writer, ((XMLRPCSerializable) object).toXmlRpc());
		} else if (object instanceof Integer) {
			writer.startTag(null, "i4").text(object.toString()).endTag(null, "i4");
		} else if (object instanceof Boolean) {
			// Booleans are written as 1 or 0, matching deserialize, which reads only "1" as true.
			writer.startTag(null, "boolean").text((Boolean) object ? "1" : "0").endTag(null, "boolean");
		} else if (object instanceof Double) {
			writer.startTag(null, "double").text(object.toString()).endTag(null, "double");
		} else if (object instanceof String) {
			writer.startTag(null, "string").text((String) object).endTag(null, "string");
		} else if (object instanceof Map) {
			writer.startTag(null, "struct");
			for (Map.Entry<?, ?> entry : ((Map<?, ?>) object).entrySet()) {
				// Keys pass through String.valueOf, so a key such as 5 is written as the name "5"
				// and comes back as a String.
				writer.startTag(null, "member").startTag(null, "name").text(String.valueOf(entry.getKey())).endTag(null, "name");
				writer.startTag(null, "value");
				serialize(writer, entry.getValue());
				writer.endTag(null, "value").endTag(null, "member");
			}
			writer.endTag(null, "struct");
		} else if (object instanceof List || object instanceof Object[]) {
			writer.startTag(null, "array").startTag(null, "data");
			// A List is copied to an array so both collection kinds share one loop.
			for (Object item : object instanceof List ? ((List<?>) object).toArray() : (Object[]) object) {
				writer.startTag(null, "value");
				serialize(writer, item);
				writer.endTag(null, "value");
			}
			writer.endTag(null, "data").endTag(null, "array");
		} else {
			// Any other value ends here, and so does null, because instanceof is false for null.
			throw new IOException("Cannot serialize " + object);
		}
	}

	/**
	 * Reads from the parser standing on a value start tag and leaves it on that value's end tag.
	 */
	@Override
	public Object deserialize(XmlPullParser parser) throws XmlPullParserException, IOException {
		parser.require(XmlPullParser.START_TAG, null, "value");
		int event = parser.next();
		// Text directly inside value, followed by its end tag, is an untyped value returned as a
		// string. Whitespace before a typed child is read here and then dropped.
		String text = "";
		if (event == XmlPullParser.TEXT) {
			text = parser.getText();
			event = parser.next();
		}
		if (event == XmlPullParser.END_TAG) {
			return text;
		}
		final String type = parser.getName();
		final Object result;
		if (type.equals("struct")) {
			final Map<String, Object> map = new HashMap<>();
			// Each pass reads member, name and value, and the nextTag call at the end of the body
			// lands on the member end tag. The loop stops when nextTag reaches the struct end tag.
			while (parser.nextTag() == XmlPullParser.START_TAG) {
				parser.require(XmlPullParser.START_TAG, null, "member");
				parser.nextTag();
				parser.require(XmlPullParser.START_TAG, null, "name");
				final String name = parser.nextText();
				parser.nextTag();
				map.put(name, deserialize(parser));
				parser.nextTag();
			}
			result = map;
		} else if (type.equals("array")) {
			final List<Object> list = new ArrayList<>();
			parser.nextTag();
			parser.require(XmlPullParser.START_TAG, null, "data");
			// Each nextTag lands either on the next value start tag or on the data end tag.
			while (parser.nextTag() == XmlPullParser.START_TAG) {
				list.add(deserialize(parser));
			}
			// Steps from the data end tag to the array end tag, so the shared nextTag below lands
			// on the value end tag.
			parser.nextTag();
			// Arrays always come back as Object[], even when a List was written.
			result = list.toArray();
		} else {
			final String value = parser.nextText();
			switch (type) {
				case "i4":
				case "int":
					// Surrounding spaces are tolerated, but text that is not a number throws
					// NumberFormatException rather than a declared exception.
					result = Integer.valueOf(value.trim());
					break;
				case "boolean":
					// Any trimmed text other than "1", such as "true", reads as false.
					result = "1".equals(value.trim());
					break;
				case "double":
					result = Double.valueOf(value.trim());
					break;
				case "string":
					// String content is kept untrimmed.
					result = value;
					break;
				default:
					throw new IOException("Cannot deserialize " + type);
			}
		}
		// Moves from the type's end tag onto the value end tag, keeping the promise that the
		// parser ends on that tag.
		parser.nextTag();
		return result;
	}
}
