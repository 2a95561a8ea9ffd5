/*
 * Runs XML-RPC calls over the infrastructure HttpClient. call builds a methodCall document with
 * the inherited xmlSerializer and valueSerializer, then posts it as text/xml to the path and query
 * of the URL given at construction. It then reads the methodResponse with a pull parser. A params
 * response yields the single deserialized value, a fault response raises XMLRPCFault with the
 * server's faultString and faultCode, and any other outcome becomes an XMLRPCException.
 */
package com.fenlerix.android.icoyote.webservice.xmlrpc;

import com.fenlerix.coyoteInfrastructure.services.http.HttpClient;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.StringWriter;
import java.net.HttpURLConnection;
import java.net.URI;
import java.util.Map;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

/**
 * XML-RPC client sending its calls through {@link HttpClient}.
 */
public class XMLRPCClient2 extends XMLRPCRequestBase {
	/**
	 * uri of the client.
	 */
	private final URI uri;

	public XMLRPCClient2(final String url) {
		super();

		// URI.create throws IllegalArgumentException for a malformed url, so a bad address fails
		// here rather than at call time.
		uri = URI.create(url);
	}

	/**
	 * For method "m" and params {p} the result is methodCall, methodName m, then params, param,
	 * value holding p's encoding; null or empty params leave out the params element entirely.
	 */
	private String buildRequestXml(final String method, final Object[] params)throws IllegalArgumentException, IllegalStateException, IOException {
		final StringWriter bodyWriter = new StringWriter();
		
		// The serializer is reused across calls, so it must be pointed at a fresh writer before
		// startDocument, or output would go to the previous request's buffer.
		xmlSerializer.setOutput(bodyWriter);

		xmlSerializer.startDocument(null, null);
		xmlSerializer.startTag(null, "methodCall");
		xmlSerializer.startTag(null, "methodName").text(method).endTag(null, "methodName");

		if (params != null && params.length != 0) {
			xmlSerializer.startTag(null, "params");

			for (int i = 0; i < params.length; i++) {
				xmlSerializer.startTag(null, "param").startTag(null, "value");

				valueSerializer.serialize(xmlSerializer, params[i]);

				xmlSerializer.endTag(null, "value").endTag(null, "param");
			}

			xmlSerializer.endTag(null, "params");
		}

		xmlSerializer.endTag(null, "methodCall");
		xmlSerializer.endDocument();

		return bodyWriter.toString();
	}

	/**
	 * Call the method on the remote server with the parameter passed.
	 * 
	 * @param method The name of the methods on the server to call.
	 * @param param The parameter to pass to that method.
	 * 
	 * @return The response from the server.
	 */
	@SuppressWarnings("unchecked")
	public Object call (String method, Object param) throws XMLRPCException {
		// A null param still produces one param element; how null is encoded is left to
		// valueSerializer.
		final Object[] params = { param };

		try {
			final String request = buildRequestXml(method, params);

			// The url's port, else the scheme's: 443 for https and 80 otherwise.
			final HttpClient client = new HttpClient(this.uri.getScheme(), this.uri.getHost(), this.uri.getPort() != -1 ? this.uri.getPort() : this.uri.getScheme().equalsIgnoreCase("https") ? 443 : 80, 10000);

			// The Content-Type header and its value, handed to post along with the body.
			final String[] splitUrl = { "Content-Type", "text/xml" };

			String uri = this.uri.getRawPath();
			final String query = this.uri.getRawQuery();
			// The query string is appended again because getRawPath drops it.
			if(query != null){
				uri = String.format("%s?%s", uri, query);
			}
			client.post(uri, request.getBytes("UTF-8"), splitUrl);

			final int status = client.getResponseCode();

			// Only exactly 200 is accepted; a 204, for instance, raises "HTTP status code: 204 !=
			// 200".
			if (status != HttpURLConnection.HTTP_OK) {
				throw new XMLRPCException("HTTP status code: " + status + " != 200");
			}

			final XmlPullParser parser = XmlPullParserFactory.newInstance().newPullParser();
			final ByteArrayInputStream body = new ByteArrayInputStream(client.getResponseBody());
			// No charset is given, so the platform default is used, which on Android is UTF-8.
			parser.setInput(new InputStreamReader(new BufferedInputStream(body)));

			// nextTag skips whitespace; if the root is not methodResponse, require throws
			// XmlPullParserException, which the outer catch wraps.
			parser.nextTag();
			parser.require(XmlPullParser.START_TAG, null, "methodResponse");

			parser.nextTag();
			String tag = parser.getName();

			if (tag.equals("params")) {
				parser.nextTag();
				parser.require(XmlPullParser.START_TAG, null, "param");
				// Leaves the parser on the value start tag, where deserialize expects to begin.
				parser.nextTag();
				return valueSerializer.deserialize(parser);
			} 
			else if (tag.equals("fault")) {
				parser.nextTag();
				// The fault body must deserialize to a map; a missing faultCode causes a
				// NullPointerException and a non-Integer one a ClassCastException, both wrapped
				// into XMLRPCException below.
				final Map<String, Object> map = (Map<String, Object>)valueSerializer.deserialize(parser);
				final String faultString = (String)map.get("faultString");
				final int faultCode = ((Integer)map.get("faultCode")).intValue();
				throw new XMLRPCFault(faultString, faultCode);
			} 
			else {
				throw new XMLRPCException("Bad tag <" + tag + "> in XMLRPC response - neither <params> nor <fault>");
			}
		}
		catch (final XMLRPCException e) {
			// Passes XMLRPCException thrown above out unchanged instead of wrapping it again in
			// the generic branch.
			throw e;
		} 
		catch (final Exception e) {
			e.printStackTrace();
			// IO, parser and cast errors are printed, then wrapped so callers only see
			// XMLRPCException.
			throw new XMLRPCException(e);
		}
	}
}
