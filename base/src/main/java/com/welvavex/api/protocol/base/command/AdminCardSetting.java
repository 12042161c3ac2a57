package com.welvavex.api.protocol.base.command;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Command mapping administrator card slot indexes to card IDs, with a password defaulting to
 * 87654321; entries are added one at a time through setAdminCardIndexValue into a
 * ConcurrentHashMap.
 */
public class AdminCardSetting extends Command {

    /**
     * 设置密码，如：87654321
     */
    private String password = "87654321";

    /**
     * 序号 -> CARD ID
     */
    private Map<Integer, String> adminCardSequence = new ConcurrentHashMap<Integer, String>();

    /**
     * Returns the live map, so changes made through it show in later reads of this command.
     */
    public Map<Integer, String> getAdminCardSequence() {
        return adminCardSequence;
    }

    /**
     * Writing the same index twice keeps only the last value; a null value throws
     * NullPointerException because ConcurrentHashMap rejects null values.
     */
    public void setAdminCardIndexValue(int index, String value) {
        this.adminCardSequence.put(index, value);
    }

    /**
     * Returns null for an index that was never set.
     */
    public String getAdminCardIndexValue(int index) {
        return this.adminCardSequence.get(index);
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    @Override
    public CMDType getCmdType() {
        return CMDType.SET_ADMIN_CARDID;
    }

    @Override
    public String getCmdDesc() {
        return "Administrator card setting";
    }
}
