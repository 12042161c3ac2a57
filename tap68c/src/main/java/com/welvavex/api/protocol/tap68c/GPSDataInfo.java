/*
 * Holds one set of position and device readings with a mode enum and a reflective toString. Nearly
 * all values are boxed so that null can mean "not reported", while the acceptance flag and its
 * time are primitives. NewAllWayMessage returns a new empty instance of this class when it holds
 * none, so an instance whose fields are all null may be such a placeholder rather than decoded
 * data.
 */
package com.welvavex.api.protocol.tap68c;

import org.apache.commons.lang.builder.ReflectionToStringBuilder;
import org.apache.commons.lang.builder.ToStringStyle;

class GPSDataInfo {

    /**
     * Primitives, so a new instance reports false and 0 rather than unset, and no code here ties
     * the flag to the time.
     */
    private boolean isAcceptable;
    private long lastAcceptabledTime;
    /**
     * From here on, values are boxed and start null. Unboxing an unset one, for example assigning
     * getSpeed() to a double, throws NullPointerException, so readers must check for null first.
     */
    private Double lng;
    private Double lat;
    private Double height;
    private Double speed;
    private Double header;
    private Double odometer;
    private Integer satellitesCount;
    private GpsLocationMode locationMode;
    private Integer gpsSignalStrength;
    private Double gpsPositionDilutionOfPrecision;
    private Double gpsHorizontalDilutionOfPrecision;
    private Double gpsVerticalDilutionOfPrecision;
    /**
     * Kept as a String exactly as set, with no parsing or length check.
     */
    private String cellId;
    private Double batteryVoltage;
    private Double powerVoltage;

    /**
     * Leaves every field at its default, which is what the empty placeholder in NewAllWayMessage
     * relies on.
     */
    public GPSDataInfo() {
    }

    /**
     * Constant order fixes ordinal() and values(), so inserting or reordering constants changes
     * both for any code that stores or compares them by position.
     */
    public enum GpsLocationMode {
        UNACCEPTABLE,
        UNDIFFERENTIAL,
        DIFFERENTIAL,
        RECKONING
    }

    public Double getPowerVoltage() {
        return powerVoltage;
    }

    public void setPowerVoltage(Double powerVoltage) {
        this.powerVoltage = powerVoltage;
    }

    public Double getBatteryVoltage() {
        return batteryVoltage;
    }

    public void setBatteryVoltage(Double batteryVoltage) {
        this.batteryVoltage = batteryVoltage;
    }

    public String getCellId() {
        return cellId;
    }

    public void setCellId(String cellId) {
        this.cellId = cellId;
    }

    public Double getOdometer() {
        return odometer;
    }

    public void setOdometer(Double odometer) {
        this.odometer = odometer;
    }

    public boolean isAcceptable() {
        return isAcceptable;
    }

    public void setAcceptable(boolean isAcceptable) {
        this.isAcceptable = isAcceptable;
    }

    public long getLastAcceptabledTime() {
        return lastAcceptabledTime;
    }

    public void setLastAcceptabledTime(long lastAcceptabledTime) {
        this.lastAcceptabledTime = lastAcceptabledTime;
    }

    public Double getLng() {
        return lng;
    }

    public void setLng(Double lng) {
        this.lng = lng;
    }

    public Double getLat() {
        return lat;
    }

    public void setLat(Double lat) {
        this.lat = lat;
    }

    public Double getHeight() {
        return height;
    }

    public void setHeight(Double height) {
        this.height = height;
    }

    public Double getSpeed() {
        return speed;
    }

    public void setSpeed(Double speed) {
        this.speed = speed;
    }

    public Double getHeader() {
        return header;
    }

    public void setHeader(Double header) {
        this.header = header;
    }

    public Integer getSatellitesCount() {
        return satellitesCount;
    }

    public void setSatellitesCount(Integer satellitesCount) {
        this.satellitesCount = satellitesCount;
    }

    public GpsLocationMode getLocationMode() {
        return locationMode;
    }

    public void setLocationMode(GpsLocationMode locationMode) {
        this.locationMode = locationMode;
    }

    public Integer getGpsSignalStrength() {
        return gpsSignalStrength;
    }

    public void setGpsSignalStrength(Integer gpsSignalStrength) {
        this.gpsSignalStrength = gpsSignalStrength;
    }

    public Double getGpsPositionDilutionOfPrecision() {
        return gpsPositionDilutionOfPrecision;
    }

    public void setGpsPositionDilutionOfPrecision(Double gpsPositionDilutionOfPrecision) {
        this.gpsPositionDilutionOfPrecision = gpsPositionDilutionOfPrecision;
    }

    public Double getGpsHorizontalDilutionOfPrecision() {
        return gpsHorizontalDilutionOfPrecision;
    }

    public void setGpsHorizontalDilutionOfPrecision(Double gpsHorizontalDilutionOfPrecision) {
        this.gpsHorizontalDilutionOfPrecision = gpsHorizontalDilutionOfPrecision;
    }

    public Double getGpsVerticalDilutionOfPrecision() {
        return gpsVerticalDilutionOfPrecision;
    }

    public void setGpsVerticalDilutionOfPrecision(Double gpsVerticalDilutionOfPrecision) {
        this.gpsVerticalDilutionOfPrecision = gpsVerticalDilutionOfPrecision;
    }

    @Override
    public String toString() {
        // Reads every field by reflection, private ones included, so new fields appear
        // automatically. DEFAULT_STYLE prints the class name and identity hash, and shows null
        // fields as <null>.
        return ReflectionToStringBuilder.toString(this, ToStringStyle.DEFAULT_STYLE);
    }

}
