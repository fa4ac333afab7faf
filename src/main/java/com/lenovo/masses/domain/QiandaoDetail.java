/*
 * Holds String display values for one detail record with plain getters and setters. Nothing is
 * derived or validated, so each getter returns exactly what the caller last set, or null.
 */
package com.lenovo.masses.domain;

/***
 * 签到信息明细
 *
 */
public class QiandaoDetail {
    private String Keshi;    //科室
    private String Louceng;    //楼层
    private String Doctorname; //医生姓名
    private String Zhenshi;      //诊室
    private String Num;        //就诊序号
    private String Name;    //　就诊人名称
    /**
     * Time and ShowTime are independent fields, and neither setter updates the other, so a caller
     * that needs both values must set both.
     */
    private String Time;//就诊时间

    public String getKeshi() {
        return Keshi;
    }

    public void setKeshi(String keshi) {
        Keshi = keshi;
    }

    public String getLouceng() {
        return Louceng;
    }

    public void setLouceng(String louceng) {
        Louceng = louceng;
    }

    public String getDoctorname() {
        return Doctorname;
    }

    public void setDoctorname(String doctorname) {
        Doctorname = doctorname;
    }

    public String getZhenshi() {
        return Zhenshi;
    }

    public void setZhenshi(String zhenshi) {
        Zhenshi = zhenshi;
    }

    public String getNum() {
        return Num;
    }

    public void setNum(String num) {
        Num = num;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getTime() {
        return Time;
    }

    public void setTime(String time) {
        Time = time;
    }

    public String getShowTime() {
        return ShowTime;
    }

    public void setShowTime(String showTime) {
        ShowTime = showTime;
    }

    /**
     * Declared after its accessors, which Java permits because where a field sits in the class
     * body does not affect the methods that use it.
     */
    private String ShowTime;    //就诊日期
}
