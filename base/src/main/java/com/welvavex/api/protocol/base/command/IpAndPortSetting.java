/*
 * Command setting the primary server IP and port; both are required and checked when read.
 */
package com.welvavex.api.protocol.base.command;

public class IpAndPortSetting extends Command {
    /**
     * 主IP地址 必选
     */
    private String ip;

    /**
     * 主端口 必选
     */
    private Integer port;

    /**
     * Rejects both null and the empty string with IllegalArgumentException; the address format is
     * not checked.
     */
    public String getIp() {
        if (null == ip || "".equals(ip)) {
            throw new IllegalArgumentException("Need parameter(Ip)!");
        }
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    /**
     * Only null is rejected; any integer, including one outside the port range, is returned.
     */
    public Integer getPort() {
        if (null == port) {
            throw new IllegalArgumentException("Need parameter(Port)!");
        }
        return port;
    }

    public void setPort(Integer port) {
        this.port = port;
    }

    @Override
    public CMDType getCmdType() {
        return CMDType.SET_IP_PORT;
    }

    @Override
    public String getCmdDesc() {
        return "Ip address and service port configuration.";
    }
}
