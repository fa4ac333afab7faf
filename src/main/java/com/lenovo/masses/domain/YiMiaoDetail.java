package com.lenovo.masses.domain;

/**
 * 疫苗接种结果
 */

public class YiMiaoDetail {
    /**
     * JZJL	接种结果 	是	String
     * YMSX	疫苗商  	是	String
     * JZFS	接种方式	是	String
     * BZ	备注     	是	String
     * JZBW	接种部位	是	String
     * YMMC	疫苗名称	是	String
     * JZCS	接种次数	是	String
     * YFJB	预防疾病	是	String
     */
    private String JZJL;
    private String YMSX;
    private String JZFS;
    private String BZ;
    private String JZBW;
    private String YMMC;
    /**
     * JZCS is a count kept as text, so "01" and "1" are different values here.
     */
    private String JZCS;
    private String YFJB;

    public String getYMMC() {
        return YMMC;
    }

    public void setYMMC(String YMMC) {
        this.YMMC = YMMC;
    }

    public String getYMSX() {
        return YMSX;
    }

    public void setYMSX(String YMSX) {
        this.YMSX = YMSX;
    }

    public String getYFJB() {
        return YFJB;
    }

    public void setYFJB(String YFJB) {
        this.YFJB = YFJB;
    }


    public String getJZBW() {
        return JZBW;
    }

    public void setJZBW(String JZBW) {
        this.JZBW = JZBW;
    }

    public String getJZFS() {
        return JZFS;
    }

    public void setJZFS(String JZFS) {
        this.JZFS = JZFS;
    }

    public String getJZCS() {
        return JZCS;
    }

    public void setJZCS(String JZCS) {
        this.JZCS = JZCS;
    }

    public String getJZJL() {
        return JZJL;
    }

    public void setJZJL(String JZJL) {
        this.JZJL = JZJL;
    }

    public String getBZ() {
        return BZ;
    }

    public void setBZ(String BZ) {
        this.BZ = BZ;
    }
}
