/*
 * Server answer to a card authentication; the test expects a new instance, whose success is false,
 * to be encoded as A,F9 with value 2.
 */
package com.welvavex.api.protocol.base.command;

public class AuthenticationR extends Command {

    /**
     * 验证是否成功
     */
    private boolean success;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    @Override
    public CMDType getCmdType() {
        return CMDType.AUTHENTICATION_R;
    }

    @Override
    public String getCmdDesc() {
        return "Card authentication answer.";
    }
}
