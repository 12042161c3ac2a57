/*
 * Plain holder for an OBD initialization record made of three strings and two integers, each set
 * separately with no validation and printed by a hand-built toString.
 */
package com.welvavex.api.protocol.tap68c;

@SuppressWarnings("unused")
class OBDInitializationInfo {

    private String serialNo;
    /**
     * Both integers are boxed, so an unset bus type or rate stays null rather than 0, and unboxing
     * it throws.
     */
    private Integer busType;
    private Integer busBandRate;
    private String vin;
    private String pid;

    public OBDInitializationInfo() {

    }

    public String getSerialNo() {
        return serialNo;
    }

    public void setSerialNo(String serialNo) {
        this.serialNo = serialNo;
    }

    public Integer getBusType() {
        return busType;
    }

    public void setBusType(Integer busType) {
        this.busType = busType;
    }

    public Integer getBusBandRate() {
        return busBandRate;
    }

    public void setBusBandRate(Integer busBandRate) {
        this.busBandRate = busBandRate;
    }

    public String getVin() {
        return vin;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    @Override
    public String toString() {
        // Built by hand, unlike the reflective toString of the sibling classes, so a new field
        // must be added here too. Null values print as the word null.
        return "OBDInitializationInfo [serialNo=" + serialNo + ", busType=" + busType + ", busBandRate=" + busBandRate
                + ", vin=" + vin + ", pid=" + pid + "]";
    }

}
