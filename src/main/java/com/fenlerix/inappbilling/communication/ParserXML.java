/*
 * Parses an XML input stream with a non-validating SAX parser, letting BundleXmlHandler collect
 * the content into an Android Bundle.
 */
package com.fenlerix.inappbilling.communication;

import android.os.Bundle;

import java.io.InputStream;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

public class ParserXML {
    private ParserXML(){

    }
    public static Bundle parse2(InputStream o){
        BundleXmlHandler handler = new BundleXmlHandler();
        try {
            SAXParserFactory factory = SAXParserFactory.newInstance();
            factory.setValidating(false);
            SAXParser saxParser = factory.newSAXParser();
            saxParser.parse(o, handler);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached even when parsing throws, so callers get whatever the handler held at that
        // point.
        return handler.getBundle();
    }
}
