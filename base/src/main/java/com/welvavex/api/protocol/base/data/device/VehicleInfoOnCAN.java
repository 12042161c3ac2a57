/*
 * Holds one vehicle-state snapshot as a Message whose type is always CAN_DATA. Lombok generates
 * getters, setters, a no-argument constructor and an all-field constructor whose parameters follow
 * field declaration order.
 */
package com.welvavex.api.protocol.base.data.device;

import com.welvavex.api.protocol.base.data.Message;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

@Getter
@NoArgsConstructor
@AllArgsConstructor
@Setter
public class VehicleInfoOnCAN extends Message {
    private static final long serialVersionUID = 1L;
	private long time;
    private String gmtTime;
    private String localTime;

    /**
     * Boxed Float and Integer fields can be null when unset, unlike the primitive flags, which
     * default to false or zero.
     */
    private Float speed;
    private boolean speedValid;
    private int shifterPosition;
    private boolean bmsFastChgPlugOn;
    private boolean stateCrashed;
    private Float bmsPackSOCDisplay;
    private boolean bmsSlowChgPlugOn;
    private Float bcmVolt;
    private boolean sideLampOn;
    private boolean bonnetOpen;
    private boolean bootOpen;
    private boolean driverDoorOpen;
    private boolean passDoorOpen;
    private boolean ptReadyInd;
    private Integer sysPwrMd;

    @Override
    public MessageType getMessageType() {
        return MessageType.CAN_DATA;
    }
}
