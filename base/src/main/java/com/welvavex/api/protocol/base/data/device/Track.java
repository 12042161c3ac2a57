/*
 * Location report: one position fix with timestamps, speed and heading, plus an event type, an
 * optional Warning and nested GeneralStatus and OBDDataInfo snapshots, all set field by field
 * after construction. It reports type LOCATION.
 */
package com.welvavex.api.protocol.base.data.device;

import com.welvavex.api.protocol.base.data.Message;

/**
 * 轨迹数据
 */
public class Track extends Message {
	
	/** 上报时间戳 */
	private Long time;
	
	/** Gmt时间*/
	private String gmtTime;
	
    /** 本地时间 */
    private String localTime;
    
    /** 经度 */
    private Double lng;
    
    /** 纬度 */
    private Double lat;
    
    /** 速度 */
    private Double speed;
    
    /** 航向角度 */
    private Double header;
    
    /**
     * Primitive, so a Track reads as invalid until setValid(true) is called; the boxed fields
     * beside it stay null instead.
     */
    private boolean valid;
	
	/**
	 * Value from Message.EventType naming what triggered this report; null until set.
	 */
	private EventType eventType ;
    
    /** 报警数据 */
	private Warning warning;
	
	/**
	 * The nested objects are held by reference, so changing one after setting it changes this
	 * Track too.
	 */
	private GeneralStatus generalStatus;
	
	private OBDDataInfo obdDataInfo; 

    public String getGmtTime() {
		return gmtTime;
	}

	public void setGmtTime(String gmtTime) {
		this.gmtTime = gmtTime;
	}

	/**
	 * Boxed long, separate from the gmtTime and localTime strings; none of the three is derived
	 * from another here.
	 */
	public Long getTime() {
		return time;
	}
	
	public void setTime(Long time) {
		this.time = time;
	}
	
	public String getLocalTime() {
		return localTime;
	}

	public void setLocalTime(String localTime) {
		this.localTime = localTime;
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

    public EventType getEventType() {
		return eventType;
	}

	public void setEventType(EventType eventType) {
		this.eventType = eventType;
	}

	public void setValid(boolean valid) {
		this.valid = valid;
	}

	public boolean isValid() {
		return valid;
	}

	public Warning getWarning() {
		return warning;
	}
	
	public void setWarning(Warning warning) {
		this.warning = warning;
	}
	
	public GeneralStatus getGeneralStatus() {
		return generalStatus;
	}
	
	public void setGeneralStatus(GeneralStatus generalStatus) {
		this.generalStatus = generalStatus;
	}
	public OBDDataInfo getObdDataInfo() {
		return obdDataInfo;
	}

	public void setObdDataInfo(OBDDataInfo obdDataInfo) {
		this.obdDataInfo = obdDataInfo;
	}

	@Override
	public MessageType getMessageType() {
		return MessageType.LOCATION;
	}

}
