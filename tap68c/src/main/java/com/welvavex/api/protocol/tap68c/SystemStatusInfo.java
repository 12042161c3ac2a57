/*
 * Holds one status record: a system time, two optional GSM readings, an event code, and two nested
 * groups of boolean flags for general state and alarm state. The getters for the two groups never
 * return null. When a group was never set, they return a fresh all-false instance that is not
 * stored. AlarmStatusInfo combines most of its flags into a single any-alert answer. All three
 * classes print their fields by reflection through Commons Lang.
 */
package com.welvavex.api.protocol.tap68c;

import org.apache.commons.lang.builder.ReflectionToStringBuilder;
import org.apache.commons.lang.builder.ToStringStyle;

/**
 * Package-private, so only code in this package can create or read it. It is a mutable bean with
 * no synchronization, and each setter simply overwrites its field.
 */
class SystemStatusInfo 
{

	private GeneralStatusInfo generalInfo;
	private AlarmStatusInfo alarmInfo;
	/**
	 * A primitive long, so it reads 0 until setSysTime is called. Nothing in this class fixes its
	 * unit or epoch.
	 */
	private long sysTime;
	/**
	 * Boxed so that "not reported" (null) differs from a reading of 0. The getter passes null
	 * straight through, so callers must check before unboxing.
	 */
	private Integer gsmSignal;
	private Integer gsmBER;
	/**
	 * Null until set, and nothing here derives it from the alarm or general flags.
	 */
	private EventCode eventCode;
	
	/**
	 * @return the eventCode
	 */
	public EventCode getEventCode() {
		return eventCode;
	}

	/**
	 * @param eventCode the eventCode to set
	 */
	public void setEventCode(EventCode eventCode) {
		this.eventCode = eventCode;
	}

	public Integer getGsmBER() {
		return this.gsmBER;
	}
	
	public void setGsmBER(Integer gsmBER) {
		this.gsmBER = gsmBER;
	}
	
	public Integer getGsmSignal() {
		return this.gsmSignal;
	}
	
	public void setGsmSignal(Integer gsmSignal) {
		this.gsmSignal = gsmSignal;
	}
	
	public long getSysTime() {
		return  this.sysTime;
	}
	
	public void setSysTime(long sysTime) {
		this.sysTime = sysTime;
	}
	
	public AlarmStatusInfo getAlarmInfo() {
		// While the field is null, each call builds a new AlarmStatusInfo. Two calls therefore
		// return two different objects. Setters called on the returned object never reach this
		// record unless it is passed back through setAlarmInfo. On such a default object,
		// isExistsAlert() is false.
		return this.alarmInfo == null ? new AlarmStatusInfo() : this.alarmInfo;
	}
	
	public void setAlarmInfo(AlarmStatusInfo alarmInfo) {
		this.alarmInfo = alarmInfo;
	}
	
	public SystemStatusInfo.GeneralStatusInfo getGeneralInfo() {
		// Same lazy default as getAlarmInfo: an unset group yields a new all-false
		// GeneralStatusInfo on every call, and it is not kept. Write changes back with
		// setGeneralInfo.
		return this.generalInfo == null ? new SystemStatusInfo.GeneralStatusInfo() : this.generalInfo;
	}
	
	public void setGeneralInfo(SystemStatusInfo.GeneralStatusInfo generalInfo) {
		this.generalInfo = generalInfo;
	}
	
	/**
	 * Ordinals and values() follow declaration order. Inserting, removing or reordering constants
	 * therefore shifts the ordinal() of every constant after that point.
	 */
	public enum EventCode
	{
		AUTO_UPLOAD,//	自动上报
		POWER_ON,//	上电
		POWER_OFF,//	掉电
		IG_ON,//	点火
		IG_OFF,//	熄火
		IDLE_BEGIN,//	怠速开始
		IDLE_END,//	怠速结束
		_24_HOURS_REPORT,//	24 小 时 不 动 上报
		IG_OFF_MOVE,//	熄火移动
		GPS_ANTENNA_DISCONNECTED,//	GPS天线断开
		UNDER_VOLTAGE,//	电瓶电压低
		FATIGUE_DRIVING,//	疲劳驾驶
		EXCESSIVE_SPEED,//	超速
		ILLEGAL_OPEN_DOOR,//	非法开车门
		ILLEGAL_STARTUP,//	非法启动车辆
		ILLEGAL_REMOVE,//	非法移动车辆
		SOS,//	紧急报警
		SHOCK,//	震动报警
		DISCHARGE,//	放电报警
		FLYING_DOOR_OPENED,//	车门飞车报警
		DOOR_ABNORMAL,//	车门异常报警
		CHARGIN,//	充电报警
		IN_GEO,//	进入圆形区域
		OUT_GEO,//	离开圆形区域
		CRASH,//	碰撞报警
		CRASH_END,//	碰撞结束
		EXTERNAL_DEVICE_FAULT,//	外部设备故障报警
		OBD_BUS_CLASH_BEGIN,//	OBD 总线冲突开始
		OBD_BUS_CLASH_END,//	OBD 总线冲突结束
		ABRUPT_ACCELERATION,//	急加速
		ABRUPT_DECELERATION,//	急减速
		SUDDEN_TURN,//	急转弯
		EVENT_POINT,//	事件点
		DEBT;//	欠费提醒
	}
	
	/**
	 * Every boolean starts false and geoId starts null. Nothing keeps related flags consistent
	 * with one another; each setter changes only its own field.
	 */
	public static class AlarmStatusInfo
	{
		private boolean isGpsAntennaDisconnected;
		private boolean isGpsModuleFailure;
		private boolean isObdModuleFailure;
		private boolean isUndervoltage;
		private boolean isSos;
		private boolean isIllegalOpenDoor;
		private boolean isIllegalStartup;
		private boolean isIllegalRemove;
		private boolean isExcessiveSpeed;
		private boolean isFatigueDriving;
		/**
		 * isGeoAlarm, isOutGeo and isInGeo are independent fields. All three can be true at once,
		 * and each one alone is enough to make isExistsAlert() true.
		 */
		private boolean isGeoAlarm;
		private boolean isOutGeo;
		private boolean isInGeo;
		private boolean isShockAlarm;
		private boolean isDischargeAlarm;
		private boolean isFlyingDoorAlarm;
		private boolean isIgOffMoveAlarm;
		private boolean isFlying_Door_Opened_Alarm;
		private boolean isDoorAbnormalAlarm;
		private boolean isChargingAlarm;
		private boolean isExternalDeviceFaultAlarm;
		private boolean isBusClashOfOBD;
		/**
		 * isFaultBS and isBusClashOfOBD are stored here but are not read by isExistsAlert().
		 * Setting only one of them leaves that method returning false.
		 */
		private boolean isFaultBS;
		/**
		 * Plain string with no format check. It is null until set and takes no part in
		 * isExistsAlert().
		 */
		private String geoId;
		
		/**
		 * ORs 21 of the 23 boolean fields and stops at the first true one. Example: if only
		 * isShockAlarm is true, the result is true. If only isBusClashOfOBD is true, none of the
		 * listed operands is true, so the result is false. A new alarm field counts here only if
		 * it is added to this chain.
		 */
		public boolean isExistsAlert() {
			return this.isGpsAntennaDisconnected
					|| this.isGpsModuleFailure
					|| this.isObdModuleFailure
					|| this.isUndervoltage
					|| this.isSos
					|| this.isIllegalOpenDoor
					|| this.isIllegalStartup
					|| this.isIllegalRemove
					|| this.isExcessiveSpeed
					|| this.isFatigueDriving
					|| this.isGeoAlarm
					|| this.isOutGeo
					|| this.isInGeo
					|| this.isShockAlarm
					|| this.isDischargeAlarm
					|| this.isFlyingDoorAlarm
					|| this.isIgOffMoveAlarm
					|| this.isFlying_Door_Opened_Alarm
					|| this.isDoorAbnormalAlarm
					|| this.isChargingAlarm
					|| this.isExternalDeviceFaultAlarm;
		}
		
		public boolean isFaultBS() {
			return isFaultBS;
		}

		public void setFaultBS(boolean isFaultBS) {
			this.isFaultBS = isFaultBS;
		}

		public boolean isBusClashOfOBD() {
			return isBusClashOfOBD;
		}

		public void setBusClashOfOBD(boolean isBusClashOfOBD) {
			this.isBusClashOfOBD = isBusClashOfOBD;
		}

		public boolean isChargingAlarm() {
			return isChargingAlarm;
		}

		public void setChargingAlarm(boolean isChargingAlarm) {
			this.isChargingAlarm = isChargingAlarm;
		}

		public boolean isExternalDeviceFaultAlarm() {
			return isExternalDeviceFaultAlarm;
		}

		/**
		 * @param isExternalDeviceFaultAlarm
		 *            the isExternalDeviceFaultAlarm to set
		 */
		public void setExternalDeviceFaultAlarm(
				boolean isExternalDeviceFaultAlarm) {
			this.isExternalDeviceFaultAlarm = isExternalDeviceFaultAlarm;
		}

		/**
		 * @return the isDoorAbnormalAlarm
		 */
		public boolean isDoorAbnormalAlarm() {
			return isDoorAbnormalAlarm;
		}

		/**
		 * @param isDoorAbnormalAlarm
		 *            the isDoorAbnormalAlarm to set
		 */
		public void setDoorAbnormalAlarm(boolean isDoorAbnormalAlarm) {
			this.isDoorAbnormalAlarm = isDoorAbnormalAlarm;
		}

		/**
		 * @return the geoId
		 */
		public String getGeoId() {
			return geoId;
		}

		/**
		 * @param geoId
		 *            the geoId to set
		 */
		public void setGeoId(String geoId) {
			this.geoId = geoId;
		}

		/**
		 * @return the isIgOffMoveAlarm
		 */
		public boolean isIgOffMoveAlarm() {
			return isIgOffMoveAlarm;
		}

		/**
		 * @param isIgOffMoveAlarm
		 *            the isIgOffMoveAlarm to set
		 */
		public void setIgOffMoveAlarm(boolean isIgOffMoveAlarm) {
			this.isIgOffMoveAlarm = isIgOffMoveAlarm;
		}

		/**
		 * @return the isFlying_Door_Opened_Alarm
		 */
		public boolean isFlying_Door_Opened_Alarm() {
			return isFlying_Door_Opened_Alarm;
		}

		/**
		 * @param isFlying_Door_Opened_Alarm
		 *            the isFlying_Door_Opened_Alarm to set
		 */
		public void setFlying_Door_Opened_Alarm(
				boolean isFlying_Door_Opened_Alarm) {
			this.isFlying_Door_Opened_Alarm = isFlying_Door_Opened_Alarm;
		}

		/**
		 * @return the isShockAlarm
		 */
		public boolean isShockAlarm() {
			return this.isShockAlarm;
		}

		/**
		 * @param isShockAlarm
		 *            the isShockAlarm to set
		 */
		public void setShockAlarm(boolean isShockAlarm) {
			this.isShockAlarm = isShockAlarm;
		}

		/**
		 * @return the isDischargeAlarm
		 */
		public boolean isDischargeAlarm() {
			return this.isDischargeAlarm;
		}

		/**
		 * @param isDischargeAlarm
		 *            the isDischargeAlarm to set
		 */
		public void setDischargeAlarm(boolean isDischargeAlarm) {
			this.isDischargeAlarm = isDischargeAlarm;
		}

		/**
		 * @return the isFlyingDoorAlarm
		 */
		public boolean isFlyingDoorAlarm() {
			return this.isFlyingDoorAlarm;
		}

		/**
		 * @param isFlyingDoorAlarm
		 *            the isFlyingDoorAlarm to set
		 */
		public void setFlyingDoorAlarm(boolean isFlyingDoorAlarm) {
			this.isFlyingDoorAlarm = isFlyingDoorAlarm;
		}
		
		public boolean isIllegalRemove() {
			return this.isIllegalRemove;
		}
		/**
		 * This setter and setIsIllegalRemove both write the same isIllegalRemove field. Likewise,
		 * isIllegalRemove() and isIsIllegalRemove() both read it. Whichever setter runs last wins.
		 */
		public void setIllegalRemove(boolean isIllegalRemove) {
			this.isIllegalRemove = isIllegalRemove;
		}

		public boolean isInGeo() {
			return this.isInGeo;
		}
		/**
		 * Under JavaBeans naming, this method defines a write property isInGeo, while the getter
		 * isInGeo() defines a read property inGeo. Anything that binds properties by name sees two
		 * unrelated properties. The same split applies to the other setIs setters in both nested
		 * classes.
		 */
		public void setIsInGeo(boolean val) {
			this.isInGeo = val;
		}
		public boolean isExcessiveSpeed() {
			return this.isExcessiveSpeed;
		}
		public void setIsExcessiveSpeed(boolean val) {
			this.isExcessiveSpeed = val;
		}
		public boolean isFatigueDriving() {
			return this.isFatigueDriving;
		}
		public void setIsFatigueDriving(boolean val) {
			this.isFatigueDriving = val;
		}
		
		public boolean isGeoAlarm() {
			return this.isGeoAlarm;
		}
		public void setIsGeoAlarm(boolean val) {
			this.isGeoAlarm = val;
		}
		
		public boolean isGpsAntennaDisconnected() {
			return this.isGpsAntennaDisconnected;
		}
		public void setIsGpsAntennaDisconnected(boolean val) {
			this.isGpsAntennaDisconnected = val;
		}
		public boolean isGpsModuleFailure() {
			return this.isGpsModuleFailure;
		}
		public void setIsGpsModuleFailure(boolean val) {
			this.isGpsModuleFailure = val;
		}
		/**
		 * A second getter for the isIllegalRemove field. It always returns the same value as
		 * isIllegalRemove().
		 */
		public boolean isIsIllegalRemove() {
			return this.isIllegalRemove;
		}
		public void setIsIllegalRemove(boolean val) {
			this.isIllegalRemove = val;
		}
		public boolean isIllegalOpenDoor() {
			return this.isIllegalOpenDoor;
		}
		public void setIsIllegalOpenDoor(boolean val) {
			this.isIllegalOpenDoor = val;
		}
		public boolean isIllegalStartup() {
			return this.isIllegalStartup;
		}
		public void setIsIllegalStartup(boolean val) {
			this.isIllegalStartup = val;
		}
		public boolean isObdModuleFailure() {
			return this.isObdModuleFailure;
		}
		public void setIsObdModuleFailure(boolean val) {
			this.isObdModuleFailure = val;
		}
		public boolean isOutGeo() {
			return this.isOutGeo;
		}
		public void setIsOutGeo(boolean val) {
			this.isOutGeo = val;
		}
		public boolean isSos() {
			return this.isSos;
		}
		public void setIsSos(boolean val) {
			this.isSos = val;
		}
		public boolean isUndervoltage() {
			return this.isUndervoltage;
		}
		public void setIsUndervoltage(boolean val) {
			this.isUndervoltage = val;
		}
		
		/**
		 * Reflection prints every field of this object on one line, including geoId, and shows a
		 * null geoId as <null>. The output follows the field names, not the getter names.
		 */
		@Override
		public String toString() {
			return ReflectionToStringBuilder.toString(this, ToStringStyle.DEFAULT_STYLE);
		}
	}
		
	/**
	 * Every flag starts false, and no method combines them or checks that they agree. For example,
	 * isIdle and isInMotion can both be true.
	 */
	public static class GeneralStatusInfo
	{
		private boolean isPower;
		private boolean isON;
		private boolean isACC;
		private boolean isInMotion;
		private boolean isIdle;
		private boolean isSecurity;
		private boolean isIntercept;
		private boolean isDoorAndTrunkOpened;//是否车门与后备箱都打开?
		private boolean isDoorLock;//是否车门已锁?
		private boolean isOffOil;
		private boolean isAutoUpload;
		private boolean isSeatBeltFastened;//是否接通安全带?
		private boolean isOilPumpOn;//是否油泵已连接?
		private boolean isWashModelOn;

		public boolean isWashModelOn() {
			return isWashModelOn;
		}

		/**
		 * The field is assigned without "this." and still works, because the parameter is named
		 * washModelOn and does not shadow the field isWashModelOn.
		 */
		public void setWashModelOn(boolean washModelOn) {
			isWashModelOn = washModelOn;
		}

		public boolean isOilPumpOn() {
			return isOilPumpOn;
		}

		/**
		 * @param isOilPumpOn
		 *            the isOilPumpOn to set
		 */
		public void setOilPumpOn(boolean isOilPumpOn) {
			this.isOilPumpOn = isOilPumpOn;
		}

		/**
		 * @return the isDoorAndTrunkOpened
		 */
		public boolean isDoorAndTrunkOpened() {
			return isDoorAndTrunkOpened;
		}

		public void setDoorAndTrunkOpened(boolean isDoorAndTrunkOpened) {
			this.isDoorAndTrunkOpened = isDoorAndTrunkOpened;
		}

		public boolean isDoorLock() {
			return this.isDoorLock;
		}

		public void setDoorLock(boolean isDoorLock) {
			this.isDoorLock = isDoorLock;
		}

		public boolean isSeatBeltFastened() {
			return this.isSeatBeltFastened;
		}

		public void setSeatBeltFastened(boolean isSeatBeltFastened) {
			this.isSeatBeltFastened = isSeatBeltFastened;
		}

		public boolean isIntercept() {
			return this.isIntercept;
		}

		public void setIntercept(boolean isIntercept) {
			this.isIntercept = isIntercept;
		}

		public boolean isACC() {
			return this.isACC;
		}

		/**
		 * Named setIsACC, while the getter is isACC(). The same JavaBeans name split as setIsInGeo
		 * applies. The other setIs setters in this class follow the same pattern.
		 */
		public void setIsACC(boolean isACC) {
			this.isACC = isACC;
		}

		public boolean isAutoUpload() {
			return this.isAutoUpload;
		}

		public void setIsAutoUpload(boolean isAutoUpload) {
			this.isAutoUpload = isAutoUpload;
		}

		public boolean isIdle() {
			return this.isIdle;
		}

		public void setIsIdle(boolean isIdle) {
			this.isIdle = isIdle;
		}

		public boolean isInMotion() {
			return this.isInMotion;
		}

		public void setIsInMotion(boolean isInMotion) {
			this.isInMotion = isInMotion;
		}

		public boolean isON() {
			return this.isON;
		}

		public void setIsON(boolean isON) {
			this.isON = isON;
		}

		public boolean isOffOil() {
			return this.isOffOil;
		}

		public void setIsOffOil(boolean isOffOil) {
			this.isOffOil = isOffOil;
		}

		public boolean isPower() {
			return this.isPower;
		}

		public void setIsPower(boolean isPower) {
			this.isPower = isPower;
		}

		public boolean isSecurity() {
			return this.isSecurity;
		}

		public void setIsSecurity(boolean isSecurity) {
			this.isSecurity = isSecurity;
		}
		
		@Override
		public String toString() {
			// Uses the single-line default style. Nested inside the outer record's output, this
			// keeps each group on one line.
			return ReflectionToStringBuilder.toString(this, ToStringStyle.DEFAULT_STYLE);
		}
	}
	
	/**
	 * Reads the fields directly rather than through the getters. An unset group therefore prints
	 * as <null>, even though getAlarmInfo() and getGeneralInfo() would return all-false objects.
	 * The nested groups are printed with their own toString() inside the multi-line layout.
	 */
	@Override
	public String toString() {
		return ReflectionToStringBuilder.toString(this, ToStringStyle.MULTI_LINE_STYLE);
	}
}
