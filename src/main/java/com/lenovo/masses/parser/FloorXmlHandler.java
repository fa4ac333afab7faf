/*
 * SAX handler that searches floor entries for a keyword given to the constructor. startElement
 * records each FLOOR element's name attribute and the current tag, and characters splits FLOOR
 * text into pieces, adding each piece that contains the keyword as "piece : floorName".
 * endDocument turns an empty result into null, so getMatches returns null rather than an empty
 * list when nothing matched.
 */
package com.lenovo.masses.parser;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

/**
 * @Title: FloorXmlHandler.java
 * @Description:楼层查询解析
 */
public final class FloorXmlHandler extends DefaultHandler {

    /**
     * 匹配结果
     */
    private List<String> matches = new ArrayList<String>();
    /**
     * 关键字
     */
    private String keyword;
    /**
     * 当前楼名
     */
    private String floorName;
    /**
     * 匹配到的楼名
     */
    private String matchedFloor;
    /**
     * 当前节点名
     */
    private String currentTag = null;

    public FloorXmlHandler() {

    }

    public FloorXmlHandler(String keyword) {
        this.keyword = keyword;
    }

    public final List<String> getMatches() {
        return matches;
    }

    @Override
    public final void startDocument() {
    }

    @Override
    public final void endDocument() {
        // Callers must test getMatches for null after parsing, not for an empty list.
        if (matches.size() == 0) {
            matches = null;
        }
    }

    @Override
    public final void startElement(String uri, String localName, String qName, Attributes attributes) {
        // Only FLOOR elements set floorName, which characters later pairs with matching text.
        if (localName.equals("FLOOR")) {
            floorName = attributes.getValue("name");
        }
        currentTag = localName;
    }

    @Override
    public final void endElement(String uri, String localName, String qName) {

    }

    @Override
    public final void characters(char[] ch, int start, int length) {
        if (currentTag != null) {
            String content = new String(ch, start, length);
            if (currentTag.equals("FLOOR")) {
                // Splits on the full-width comma, e.g. text "A，B" with keyword "B" under floor
                // "3F" adds "B : 3F".
                String[] aStrings = content.split("，");
                for (String aString : aStrings) {
                    if (aString.contains(keyword)) {
                        matchedFloor = floorName;
                        matches.add(aString + " : " + matchedFloor);
                    }
                }

            }
        }
    }
}
