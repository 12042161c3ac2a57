/*
 * Server answer to a driver card login; the test expects success true to be encoded as A,F9 with
 * value 0.
 */
package com.welvavex.api.protocol.base.command;

public class LoginR extends Command {

    /**
     * 登录是否成功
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
        return CMDType.LOGIN_R;
    }

    @Override
    public String getCmdDesc() {
        return "Driver login answer.";
    }
}
