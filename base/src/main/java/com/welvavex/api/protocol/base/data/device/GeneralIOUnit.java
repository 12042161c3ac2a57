/*
 * Body and sensor I/O report: readings are kept in a map keyed by PropertyKeyId, alongside
 * timestamps, a GeneralStatus snapshot and an optional UnitEvent; addProperty fills the map and
 * getProperty or isContainProperty read it back. It reports type IO_UNIT.
 */
package com.welvavex.api.protocol.base.data.device;

import com.welvavex.api.protocol.base.data.Message;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 车身数据出报
 */
public class GeneralIOUnit extends Message {

	private static final long serialVersionUID = 1L;

	/**
	 * ConcurrentHashMap, so adds and reads from several threads are allowed, but a null key or
	 * value throws NullPointerException.
	 */
	private final Map<PropertyKeyId, Object> UNIT_CONTENTS = new ConcurrentHashMap<PropertyKeyId, Object>();

	/**
	 * 属性相关
	 */
	public enum PropertyKeyId {
		/**
		 * Each constant carries a numeric ID returned by getKey; analog channels 1 to 9 use IDs 1
		 * to 9.
		 */
		ANALOG_CHANNEL_1(1), ANALOG_CHANNEL_2(2), ANALOG_CHANNEL_3(3), ANALOG_CHANNEL_4(4), ANALOG_CHANNEL_5(5), ANALOG_CHANNEL_6(
			6), ANALOG_CHANNEL_7(7), ANALOG_CHANNEL_8(8), ANALOG_CHANNEL_9(9), DIGITAL_INPUT(11), OTHER(0xffff);
		private int key;

		private PropertyKeyId(int key) {
			this.key = key;
		}

		public int getKey() {
			return key;
		}
	}

	/**
	 * Unit事件定义
	 */
	public enum UnitEvent {
		ABNORMAL_DECREASE_OIL(0x01), OIL_SENSOR_SHORT(0x02), OIL_SENSOR_REMOVED(0x03), DIGITAL_CHANGED(0x04), OTHER(0xff);
		private int key;

		private UnitEvent(int key) {
			this.key = key;
		}

		public int getKey() {
			return key;
		}
	}

	
	private Long time;
	private String gmtTime;
	private String localTime;
	private GeneralStatus generalStatus;
	private UnitEvent unitEvent ;

	/**
	 * A second add for the same key replaces the earlier value.
	 */
	public void addProperty(PropertyKeyId propertyKeyId, Object content) {
		UNIT_CONTENTS.put(propertyKeyId, content);
	}

	/**
	 * Returns the stored value cast to T, or null when the key is absent; the cast is unchecked,
	 * so a wrong T fails with ClassCastException only where the caller uses the result.
	 */
	public <T> T getProperty(PropertyKeyId propertyKeyId, Class<T> clazz) {
		if (UNIT_CONTENTS.containsKey(propertyKeyId)) {
			Object content = UNIT_CONTENTS.get(propertyKeyId);
			if (content != null) {
				return (T) content;
			}
		}
		return null;
	}

	public boolean isContainProperty(PropertyKeyId propertyKeyId) {
		return UNIT_CONTENTS.containsKey(propertyKeyId);
	}

	public Long getTime() {
		return time;
	}

	public void setTime(Long time) {
		this.time = time;
	}

	public String getGmtTime() {
		return gmtTime;
	}

	public void setGmtTime(String gmtTime) {
		this.gmtTime = gmtTime;
	}

	public String getLocalTime() {
		return localTime;
	}

	public void setLocalTime(String localTime) {
		this.localTime = localTime;
	}

	public GeneralStatus getGeneralStatus() {
		return generalStatus;
	}

	public void setGeneralStatus(GeneralStatus generalStatus) {
		this.generalStatus = generalStatus;
	}

	public UnitEvent getUnitEvent() {
		return unitEvent;
	}

	public void setUnitEvent(UnitEvent unitEvent) {
		this.unitEvent = unitEvent;
	}

	@Override
	public MessageType getMessageType() {
		return MessageType.IO_UNIT;
	}

}
