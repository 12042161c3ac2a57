/*
 * Card command that asks the device for one administrator card by index, sending the password
 * along with it.
 */
package com.welvavex.api.protocol.base.command;

public class AdminCardQuery extends Command {

    /**
     * 设置密码，如87654321
     */
    private String password = "87654321";

    /**
     * 要查询的CARD序号
     */
    private Integer index;

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public Integer getIndex() {
        return index;
    }

    /**
     * The test expects index 3 to be encoded as F0 subcommand 4 followed by the zero-padded 03.
     */
    public void setIndex(Integer index) {
        this.index = index;
    }

    @Override
    public CMDType getCmdType() {
        return CMDType.QUERY_ADMIN_CARDID;
    }

    @Override
    public String getCmdDesc() {
        return "Administrator card query.";
    }
}
