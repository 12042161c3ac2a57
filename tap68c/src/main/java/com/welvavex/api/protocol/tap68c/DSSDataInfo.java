/*
 * Holds a batch of DssPacket entries together with a count, a current index and an event code,
 * packaged as a Message whose type is always DSS_DATA. Every setter stores its argument as given,
 * so the array, count and index agree only as far as callers keep them in step.
 */
package com.welvavex.api.protocol.tap68c;

import com.welvavex.api.protocol.base.data.Message;

@SuppressWarnings("unused")
class DSSDataInfo extends Message {

    /**
     * The array is stored by reference, so changes a caller makes to it after setDssPackets show
     * through getDssPackets.
     */
    private DssPacket[] dssPackets;

    private int count;

    private int currentIndex;

    private SystemStatusInfo.EventCode eventCode;

    public DssPacket[] getDssPackets() {
        return dssPackets;
    }

    public void setDssPackets(DssPacket[] dssPackets) {
        this.dssPackets = dssPackets;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getCurrentIndex() {
        return currentIndex;
    }

    public void setCurrentIndex(int currentIndex) {
        this.currentIndex = currentIndex;
    }

    public SystemStatusInfo.EventCode getEventCode() {
        return eventCode;
    }

    public void setEventCode(SystemStatusInfo.EventCode eventCode) {
        this.eventCode = eventCode;
    }

    /*
     * (non-Javadoc)
     * @see com.welvavex.api.protocol.base.data.Message#getMessageType()
     */
    @Override
    public MessageType getMessageType() {
        // The type is fixed and never depends on the packets held, so every instance is dispatched
        // the same way.
        return MessageType.DSS_DATA;
    }

}
