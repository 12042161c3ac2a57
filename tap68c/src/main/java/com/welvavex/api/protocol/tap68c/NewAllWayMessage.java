/*
 * Collects the parts decoded from one device message: the original text, the status, GPS, OBD,
 * sensor, OBD-initialization, DSS and I/O-unit data, the command and structure kinds, and a
 * response text and time. Four getters, for status, GPS, OBD and sensor data, hand back a new
 * empty object when their field is null, so reads need no null check. Writes to that returned
 * object are lost, because it is never stored. The other getters return the field as is, possibly
 * null. clone gives a shallow copy that shares every nested object with the original.
 */
package com.welvavex.api.protocol.tap68c;

import com.welvavex.api.protocol.base.data.device.GeneralIOUnit;
import com.welvavex.api.protocol.base.data.device.OBDDataInfo;

import java.util.Date;

import org.apache.commons.lang.builder.ReflectionToStringBuilder;
import org.apache.commons.lang.builder.ToStringStyle;

class NewAllWayMessage implements Cloneable {
    private String oriData;

    private SystemStatusInfo systemStatusInfo;

    private GPSDataInfo gpsDataInfo;

    private OBDDataInfo obdDataInfo;

    private SensorDataInfo sensorDataInfo;

    private OBDInitializationInfo obdInitializationInfo;

    private DSSDataInfo dssDataInfo;

    private GeneralIOUnit generalIOUnit;

    private NewAllWayHelper.DataStructure dataStructure;

    private CommandType commandType;

    private String responseMessage;

    /**
     * Date is mutable and kept by reference, so changing the passed Date afterwards also changes
     * this message's time.
     */
    private Date responseTime;

    public GeneralIOUnit getGeneralIOUnit() {
        return generalIOUnit;
    }

    public void setGeneralIOUnit(GeneralIOUnit generalIOUnit) {
        this.generalIOUnit = generalIOUnit;
    }

    public DSSDataInfo getDssDataInfo() {
        return dssDataInfo;
    }

    public void setDssDataInfo(DSSDataInfo dssDataInfo) {
        this.dssDataInfo = dssDataInfo;
    }

    public Date getResponseTime() {
        return responseTime;
    }

    public void setResponseTime(Date responseTime) {
        this.responseTime = responseTime;
    }

    public OBDInitializationInfo getObdInitializationInfo() {
        return obdInitializationInfo;
    }

    public void setObdInitializationInfo(OBDInitializationInfo obdInitializationInfo) {
        this.obdInitializationInfo = obdInitializationInfo;
    }

    public SensorDataInfo getSensorDataInfo() {
        // While the field is null, each call builds a different SensorDataInfo, so values set on
        // the result vanish. Call setSensorDataInfo to keep them.
        return (this.sensorDataInfo == null) ? new SensorDataInfo() : this.sensorDataInfo;
    }

    public void setSensorDataInfo(SensorDataInfo sensorDataInfo) {
        this.sensorDataInfo = sensorDataInfo;
    }

    /**
     * UNKNOWN is last, and constant order fixes ordinal() for any code relying on position.
     */
    public enum CommandType {
        INITIALIZATION,
        SETTING,
        CONTROL,
        QUERY,
        UPLOAD,
        UP_LOCATION,
        HEAT_BEAT,
        DOWNLOAD,
        RESPONSE,
        VERSION,
        OBD_INITIALIZATION,
        OTAP_CONFIRM,
        HEALTH_CHECKED,
        DSS_DATA,
        IO_UNIT_DATA,
        LOGIN,
        AUTHENTICATION,
        BRUSH_CARD,
        DEVICE_EXECUTION_STATUS,
        CAN_DATA,
        UNKNOWN
    }

    public String getOriData() {
        return oriData;
    }

    public void setOriData(String oriData) {
        this.oriData = oriData;
    }

    public String getResponseMessage() {
        return responseMessage;
    }

    public void setResponseMessage(String responseMessage) {
        this.responseMessage = responseMessage;
    }

    public CommandType getCommandType() {
        return commandType;
    }

    public void setCommandType(CommandType commandType) {
        this.commandType = commandType;
    }

    public NewAllWayHelper.DataStructure getDataStructure() {
        return dataStructure;
    }

    public void setDataStructure(NewAllWayHelper.DataStructure dataStructure) {
        this.dataStructure = dataStructure;
    }

    public GPSDataInfo getGpsDataInfo() {
        // Same fallback as for sensor data: the placeholder has isAcceptable false, time 0 and
        // every boxed value null.
        return this.gpsDataInfo == null ? new GPSDataInfo() : this.gpsDataInfo;
    }

    public void setGpsDataInfo(GPSDataInfo gpsDataInfo) {
        this.gpsDataInfo = gpsDataInfo;
    }

    public OBDDataInfo getObdDataInfo() {
        // A fresh OBDDataInfo each call while the field is null, with nothing stored.
        return this.obdDataInfo == null ? new OBDDataInfo() : this.obdDataInfo;
    }

    public void setObdDataInfo(OBDDataInfo obdDataInfo) {
        this.obdDataInfo = obdDataInfo;
    }

    public SystemStatusInfo getSystemStatusInfo() {
        // A fresh SystemStatusInfo each call while the field is null, with nothing stored.
        return this.systemStatusInfo == null ? new SystemStatusInfo() : this.systemStatusInfo;
    }

    public void setSystemStatusInfo(SystemStatusInfo systemStatusInfo) {
        this.systemStatusInfo = systemStatusInfo;
    }

    @Override
    public String toString() {
        // Reflection reads the raw fields rather than the getters, so absent parts print as <null>
        // instead of as placeholders, and nested parts print through their own toString.
        return ReflectionToStringBuilder.toString(this, ToStringStyle.MULTI_LINE_STYLE);
    }

    /*
     * (non-Javadoc)
     * @see Object#clone()
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        // Object.clone copies field references only, so the copy shares gpsDataInfo, the DSS
        // packet array and the other parts. Implementing Cloneable is what stops this call from
        // throwing.
        return super.clone();
    }

}
