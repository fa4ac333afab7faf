package com.lenovo.masses.domain;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 热点区域：图片上可点击的一块多边形区域（身体部位或楼层），可嵌套子区域。
 * Points are polygon vertices x1,y1,x2,y2,... in the picture's pixel coordinates.
 */
public class HotArea implements Serializable {

    /**
     * Kept fixed so serialized instances stay readable after the class changes.
     */
    private static final long serialVersionUID = 1L;

    private String code;
    /**
     * 部位名称（分诊）或楼层号（楼层导航）
     */
    private String title;
    /**
     * 部位ID(BWID)
     */
    private String desc;
    private String img;
    private String event;
    /**
     * 多边形顶点 x1,y1,x2,y2,...
     */
    private float[] pts;
    /**
     * Never null; parsers add child areas to this list in place.
     */
    private List<HotArea> areas = new ArrayList<HotArea>();

    public void setCode(String code) {
        this.code = code;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Splits the text on the separator, e.g. "10,20,80,20,80,90" with ",", into the vertices.
     */
    public void setPts(String value, String separator) {
        // split takes a regular expression, so a separator such as "." or "|" must be escaped; a
        // non-number item makes parseFloat throw.
        String[] items = value.split(separator);
        pts = new float[items.length];
        for (int i = 0; i < items.length; i++) {
            pts[i] = Float.parseFloat(items[i].trim());
        }
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setEvent(String event) {
        this.event = event;
    }

    /**
     * 子区域（可修改的列表，解析时向其中添加）
     */
    public List<HotArea> getAreas() {
        return areas;
    }

    /**
     * Whether the picture point (x, y) lies inside this area's polygon (even-odd rule). An area
     * with fewer than three vertices contains nothing.
     */
    public boolean contains(float x, float y) {
        // Six floats are three vertices, the fewest that enclose an area.
        if (pts == null || pts.length < 6) {
            return false;
        }
        boolean inside = false;
        // An odd count drops the last value, e.g. 7 floats give 3 vertices.
        int n = pts.length / 2;
        // j trails i, so each pass tests the edge from vertex j to vertex i, starting with the
        // closing edge from the last vertex to the first.
        for (int i = 0, j = n - 1; i < n; j = i++) {
            float xi = pts[2 * i], yi = pts[2 * i + 1];
            float xj = pts[2 * j], yj = pts[2 * j + 1];
            // The first test skips edges that do not span y, so yj - yi is never 0 in the
            // division; the second checks whether the edge crosses to the right of x.
            if ((yi > y) != (yj > y) && x < (xj - xi) * (y - yi) / (yj - yi) + xi) {
                inside = !inside;
            }
        }
        return inside;
    }
}
