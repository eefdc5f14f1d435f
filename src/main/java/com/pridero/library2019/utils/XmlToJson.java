package com.pridero.library2019.utils;

import android.text.TextUtils;
import android.util.Xml;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.io.StringReader;

/**
 * XML as JSON: an element becomes an object of its attributes and child elements (children of one
 * name repeated become an array), its text goes under "content"; the root element is the one key
 * of the result. Example: {@code <m><c id="1"/><c id="2"/></m>} gives
 * {@code {"m":{"c":[{"id":"1"},{"id":"2"}]}}}.
 */
public class XmlToJson {

    /**
     * The JSON text of the XML, "{}" for empty or malformed XML.
     */
    public static String parseXML(String xml) {
        // Null and "" both give "{}" before a parser is created.
        if (TextUtils.isEmpty(xml)) return "{}";
        try {
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(new StringReader(xml));
            int event = parser.getEventType();
            // Skips the XML declaration, comments and whitespace before the root element; a
            // document with no element ends the loop at END_DOCUMENT and gives "{}".
            while (event != XmlPullParser.START_TAG && event != XmlPullParser.END_DOCUMENT) {
                event = parser.next();
            }
            JSONObject root = new JSONObject();
            if (event == XmlPullParser.START_TAG) {
                String name = parser.getName();
                root.put(name, element(parser));
            }
            return root.toString();
        } catch (XmlPullParserException | IOException | JSONException e) {
            e.printStackTrace();
            return "{}";
        }
    }

    /**
     * Reads the element the parser stands on, up to its end tag.
     */
    private static JSONObject element(XmlPullParser parser) throws XmlPullParserException, IOException, JSONException {
        JSONObject object = new JSONObject();
        for (int i = 0; i < parser.getAttributeCount(); i++) {
            object.put(parser.getAttributeName(i), parser.getAttributeValue(i));
        }
        StringBuilder text = new StringBuilder();
        int event;
        // Stops at this element's own end tag: each nested start tag is consumed by the recursive
        // call down to its matching end tag.
        while ((event = parser.next()) != XmlPullParser.END_TAG) {
            if (event == XmlPullParser.START_TAG) {
                String name = parser.getName();
                JSONObject child = element(parser);
                Object old = object.opt(name);
                if (old == null) {
                    object.put(name, child);
                } else if (old instanceof JSONArray) {
                    ((JSONArray) old).put(child);
                } else {
                    // The second child of one name turns the single object into an array in
                    // document order; later children of that name are appended to it.
                    JSONArray array = new JSONArray();
                    array.put(old);
                    array.put(child);
                    object.put(name, array);
                }
            } else if (event == XmlPullParser.TEXT) {
                text.append(parser.getText());
            } else if (event == XmlPullParser.END_DOCUMENT) {
                break;
            }
        }
        // Text split by child elements is joined before trimming, so "<a>x<b/>y</a>" gives content
        // "xy"; whitespace-only text adds no "content" key.
        String content = text.toString().trim();
        if (!content.isEmpty()) {
            object.put("content", content);
        }
        return object;
    }
}
