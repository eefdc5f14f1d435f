/*
 * Converts between a two-level JSON tree, m.c[] with id and val where each c holds u[] with id,
 * val, inf and start, and the matching XML of m, c and u elements carrying those attributes.
 * parseJson builds the XML text by string concatenation; parseXML parses that form with DOM and
 * rebuilds the JSON.
 */
package com.example.mylibrary.Tool;

import java.io.ByteArrayInputStream;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class SwitchJsonXml {
	public static String parseJson(String data)
	{
		StringBuilder sb=new StringBuilder();
		sb.append("<?xml version='1.0' encoding='utf-8' standalone='yes' ?>");
		sb.append("<m>");
		// On a JSON error the elements appended so far are kept and "</m>" still closes the text,
		// so the result can be partial.
		try {
			JSONObject json=new JSONObject(data).getJSONObject("m");
			JSONArray ja=json.getJSONArray("c");
			for (int i = 0; i < ja.length(); i++) {	
				JSONObject j1=ja.getJSONObject(i);
				sb.append("<c id=\""+j1.getString("id")+"\" val=\""+j1.getString("val")+"\">");
				JSONArray ja2=j1.getJSONArray("u");
				for (int j = 0; j < ja2.length(); j++) {	
					JSONObject j2=ja2.getJSONObject(j);
					sb.append("<u id=\""+j2.getString("id")+"\" val=\""+j2.getString("val")+"\" inf='"+j2.getString("inf")+"' start=\""+j2.getString("start")+"\" />");
				}
				sb.append("</c>");
			}
			
		} catch (JSONException e) {
			e.printStackTrace();
		}
		sb.append("</m>");
		return sb.toString();
	}
	
	public static String parseXML(String inputJson) {

		DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
		Document document;
		try {
			ByteArrayInputStream stream=new ByteArrayInputStream(inputJson.getBytes("UTF-8"));
			DocumentBuilder builder = dbf.newDocumentBuilder();
			document = builder.parse(stream);
			Element role = document.getDocumentElement();// 根元素
			NodeList list1 = role.getChildNodes();

			JSONObject json=new JSONObject();	
			JSONObject j1=new JSONObject();
			JSONArray ja1=new JSONArray();

			// Every child of the root, and of each c, is cast to Element; a whitespace or other
			// non-element node makes the cast throw, and the catch below then returns an empty
			// string.
			for (int i = 0; i < list1.getLength(); i++) {
				JSONObject j2=new JSONObject();
				JSONArray ja2=new JSONArray();

				Element element = (Element) list1.item(i);
				j2.put("id", element.getAttribute("id"));
				j2.put("val", element.getAttribute("val"));
				NodeList list2 = element.getChildNodes();
				for (int j = 0; j < list2.getLength(); j++) {

					JSONObject j3 = new JSONObject();	
					Element element2 = (Element) list2.item(j);
					// getAttribute gives an empty string for an absent attribute, so missing
					// values become "" rather than errors.
					j3.put("id", element2.getAttribute("id"));
					j3.put("val", element2.getAttribute("val"));
					j3.put("inf",  element2.getAttribute("inf"));
					j3.put("start", element2.getAttribute("start"));
					ja2.put(j3);
				}
				j2.put("u", ja2);
				ja1.put(j2);
			}
			j1.put("c",ja1);
			json.put("m", j1);
			return json.toString();
			
		} catch (Exception e) {
			e.printStackTrace();
		}

		return "";
	}
}
