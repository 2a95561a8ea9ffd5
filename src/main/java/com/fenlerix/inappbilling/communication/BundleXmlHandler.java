package com.fenlerix.inappbilling.communication;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Reads a web service's XML answer into a Bundle: the text of each element is added to the string
 * list stored under the element's name (e.g. every &lt;PURCHASABLE_KEY&gt; of the product list).
 */
final class BundleXmlHandler extends DefaultHandler {

    private final Map<String, ArrayList<String>> values = new LinkedHashMap<>();
    private final StringBuilder text = new StringBuilder();

    @Override
    public void startElement(String uri, String localName, String qName, Attributes attributes) {
        text.setLength(0);
    }

    @Override
    public void characters(char[] ch, int start, int length) {
        text.append(ch, start, length);
    }

    @Override
    public void endElement(String uri, String localName, String qName) {
        String value = text.toString().trim();
        if (!value.isEmpty()) {
            String name = localName != null && !localName.isEmpty() ? localName : qName;
            ArrayList<String> list = values.get(name);
            if (list == null) {
                list = new ArrayList<>();
                values.put(name, list);
            }
            list.add(value);
        }
        text.setLength(0);
    }

    Bundle getBundle() {
        Bundle bundle = new Bundle();
        for (Map.Entry<String, ArrayList<String>> entry : values.entrySet()) {
            bundle.putStringArrayList(entry.getKey(), entry.getValue());
        }
        return bundle;
    }
}
