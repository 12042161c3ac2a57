/*
 * Pairs one SystemStatusInfo with one GPSDataInfo under a flag, forming the element type of the
 * array held by DSSDataInfo.
 */
package com.welvavex.api.protocol.tap68c;

class DssPacket {

    /**
     * False until setEventPoint is called, and both references start null, so readers must check
     * them.
     */
    private boolean isEventPoint;

    private SystemStatusInfo systemStatusInfo;

    private GPSDataInfo gpsDataInfo;

    public boolean isEventPoint() {
        return isEventPoint;
    }

    public void setEventPoint(boolean isEventPoint) {
        this.isEventPoint = isEventPoint;
    }

    public SystemStatusInfo getSystemStatusInfo() {
        return systemStatusInfo;
    }

    public void setSystemStatusInfo(SystemStatusInfo systemStatusInfo) {
        this.systemStatusInfo = systemStatusInfo;
    }

    public GPSDataInfo getGpsDataInfo() {
        return gpsDataInfo;
    }

    public void setGpsDataInfo(GPSDataInfo gpsDataInfo) {
        this.gpsDataInfo = gpsDataInfo;
    }

}
