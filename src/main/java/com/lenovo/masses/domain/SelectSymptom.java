package com.lenovo.masses.domain;

import java.io.Serializable;
import java.util.List;

/**
 * 已选择的症状：症状(ZNZZID, ZZMC)，或问题中勾选的选项(XXZZID)。
 * Saved as a JSON list in the "SelectSymptom" preference and passed between screens.
 */
public class SelectSymptom implements Serializable {

    /**
     * Kept fixed so instances passed between screens read back after the class changes.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 症状ID(ZNZZID)或选项ID(XXZZID)
     */
    private String id;
    /**
     * 症状名称
     */
    private String name;
    /**
     * 勾选的选项，未回答问题时为null
     */
    private List<SelectSymptom> smallList;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<SelectSymptom> getSmallList() {
        return smallList;
    }

    public void setSmallList(List<SelectSymptom> smallList) {
        this.smallList = smallList;
    }

    /**
     * The same symptom picked again equals the stored one (by id), so the selected list can
     * replace it.
     */
    @Override
    public boolean equals(Object o) {
        // Name and options are ignored, so a symptom picked again with new options still matches;
        // a null id matches nothing.
        return o instanceof SelectSymptom && id != null && id.equals(((SelectSymptom) o).id);
    }

    @Override
    public int hashCode() {
        // Equal ids give equal hashes, as equals needs; a null id hashes to 0.
        return id == null ? 0 : id.hashCode();
    }
}
