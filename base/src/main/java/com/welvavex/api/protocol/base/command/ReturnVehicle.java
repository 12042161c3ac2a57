/*
 * Card command that returns the vehicle using an administrator card id; the test expects a C,F0
 * frame with the default password, subcommand 0 and the card id.
 */
package com.welvavex.api.protocol.base.command;

public class ReturnVehicle extends Command {

    /**
     * 设置密码，如87654321
     */
    private String password = "87654321";

    /**
     * 管理员CARD ID
     */
    private String cardId;

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getCardId() {
        return cardId;
    }

    public void setCardId(String cardId) {
        this.cardId = cardId;
    }

    @Override
    public CMDType getCmdType() {
        return CMDType.RETURN_VEHICLE;
    }

    @Override
    public String getCmdDesc() {
        return "Return the vehicle.";
    }
}
