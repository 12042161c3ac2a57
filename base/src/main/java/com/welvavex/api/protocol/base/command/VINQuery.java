/*
 * VIN query command carrying a password that defaults to 87654321, in addition to the inherited
 * serial and sequence numbers.
 */
package com.welvavex.api.protocol.base.command;

public class VINQuery extends Command{

    /**
     * 设置密码，如87654321
     */
    private String password = "87654321";

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    @Override
    public CMDType getCmdType() {
        return CMDType.QUERY_VIN;
    }

    @Override
    public String getCmdDesc() {
        return "VIN Querying.";
    }
}
