/*
 * Parses an XML stream into a tree of HotArea objects. The root element's Code, Title, Points,
 * Desc, Path and Event attributes fill one HotArea. Each child element becomes a nested HotArea in
 * its parent's getAreas list, filled by the same recursion to any depth. One shared instance is
 * handed out through a lazily created, lock-guarded singleton, and parse failures are logged and
 * return an empty HotArea instead of throwing.
 */
package com.lenovo.masses.utils;

import android.content.Context;

import com.lenovo.masses.domain.HotArea;

import java.io.InputStream;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class HotAreaParser {
    /**
     * volatile makes the double-checked lock in getInstance publish a fully built instance to
     * other threads.
     */
    private volatile static HotAreaParser instance = null;
    private static final String TAG = HotAreaParser.class.getName();

    private HotAreaParser(Context context) {
        this.context = context;
    }

    private Context context;

    /**
     * Only the first caller's context is stored; later calls get the existing instance, and their
     * context is ignored.
     */
    public static HotAreaParser getInstance(Context context) {
        if (instance == null) {
            synchronized (HotAreaParser.class) {
                if (instance == null) {
                    instance = new HotAreaParser(context);
                }
            }
        }
        return instance;
    }

    public final HotArea parseHotArea(InputStream is) {
        HotArea hotArea = new HotArea();
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        try {
            // Reject DOCTYPE declarations to block external entities, where the parser supports it
            factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
        } catch (Exception e) {
        }
        try {
            DocumentBuilder builder = factory.newDocumentBuilder();
            Document doc = builder.parse(is);
            NodeList nlist = doc.getChildNodes();
            // Only a document whose top level holds a single node, its root element, is parsed. A
            // top-level comment or processing instruction beside the root leaves the HotArea
            // empty.
            if (nlist != null && nlist.getLength() == 1) {
                hotArea = parseNode(null, nlist.item(0));
            }
        } catch (Exception e) {
            LogUtil.logError(TAG, e.getMessage());
        }

        return hotArea;
    }

    /**
     * Fills hotArea, creating one when it is null, from the node's attributes, then recurses into
     * each child element. Text, comment and whitespace children are skipped, unknown attribute
     * names are ignored, and Points is passed on with a comma as its separator.
     */
    private HotArea parseNode(HotArea hotArea, Node node) {
        if (hotArea == null) {
            hotArea = new HotArea();
        }
        Element elm = (Element) node;

        NamedNodeMap attrList = elm.getAttributes();
        int count = attrList.getLength();
        for (int i = 0; i < count; i++) {
            Node n = attrList.item(i);
            String name = n.getNodeName();
            String val = n.getNodeValue();
            if ("Code".equals(name)) {
                hotArea.setCode(val);
            } else if ("Title".equals(name)) {
                hotArea.setTitle(val);
            } else if ("Points".equals(name)) {
                hotArea.setPts(val, ",");
            } else if ("Desc".equals(name)) {
                hotArea.setDesc(val);
            } else if ("Path".equals(name)) {
                hotArea.setImg(val);
            } else if ("Event".equals(name)) {
                hotArea.setEvent(val);
            }
        }
        NodeList nlist = elm.getChildNodes();
        int size = nlist.getLength();
        for (int i = 0; i < size; i++) {
            Node n = nlist.item(i);
            if (n instanceof Element) {
                HotArea ha = new HotArea();
                // The child is added to the list before it is filled, and the recursion fills that
                // same object in place.
                hotArea.getAreas().add(ha);
                parseNode(ha, n);
            }
        }

        return hotArea;
    }
}
