/*
 * Wraps one nullable Float reading with a reflective toString. NewAllWayMessage returns an empty
 * instance when it holds none.
 */
package com.welvavex.api.protocol.tap68c;

import org.apache.commons.lang.builder.ReflectionToStringBuilder;
import org.apache.commons.lang.builder.ToStringStyle;

class SensorDataInfo {

    /**
     * Boxed, so an unset value is null and unboxing it into a float throws.
     */
    private Float remainingFuelPcnt;

    public SensorDataInfo() {

    }

    public Float getRemainingFuelPcnt() {
        return remainingFuelPcnt;
    }

    public void setRemainingFuelPcnt(Float remainingFuelPcnt) {
        this.remainingFuelPcnt = remainingFuelPcnt;
    }

    @Override
    public String toString() {
        return ReflectionToStringBuilder.toString(this, ToStringStyle.DEFAULT_STYLE);
    }

}
