/*
 * Over-the-air firmware upgrade settings: an APN with its user and password, an FTP server
 * address, port and login, and the firmware path and size. The test expects all nine values to be
 * sent in an S,22 frame in field order, each after a $: separator. Adding or moving a field
 * therefore changes the frame layout.
 */
package com.welvavex.api.protocol.base.command;

public class OTAP extends Command {

    /**
     * APN
     */
    private String apn;

    /**
     * APN用户名
     */
    private String apnUser;

    /**
     * APN密码
     */
    private String apnPassword;

    /**
     * FTP服务器IP地址
     */
    private String ip;

    /**
     * FTP服务器端口
     */
    private Integer port;

    /**
     * FTP用户名
     */
    private String ftpUser;

    /**
     * FTP密码
     */
    private String ftpPassword;

    /**
     * 固件路径及文件名
     */
    private String firmwarePathAndFile;

    /**
     * 固件大小
     */
    private Integer size;

    public String getApn() {
        return apn;
    }

    public void setApn(String apn) {
        this.apn = apn;
    }

    public String getApnUser() {
        return apnUser;
    }

    public void setApnUser(String apnUser) {
        this.apnUser = apnUser;
    }

    public String getApnPassword() {
        return apnPassword;
    }

    public void setApnPassword(String apnPassword) {
        this.apnPassword = apnPassword;
    }

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public Integer getPort() {
        return port;
    }

    /**
     * The port is sent as plain decimal, as the test's port 21 shows.
     */
    public void setPort(Integer port) {
        this.port = port;
    }

    public String getFtpUser() {
        return ftpUser;
    }

    public void setFtpUser(String ftpUser) {
        this.ftpUser = ftpUser;
    }

    public String getFtpPassword() {
        return ftpPassword;
    }

    public void setFtpPassword(String ftpPassword) {
        this.ftpPassword = ftpPassword;
    }

    public String getFirmwarePathAndFile() {
        return firmwarePathAndFile;
    }

    /**
     * The path is sent as given; the test's /fw/a.bin keeps its slashes.
     */
    public void setFirmwarePathAndFile(String firmwarePathAndFile) {
        this.firmwarePathAndFile = firmwarePathAndFile;
    }

    public Integer getSize() {
        return size;
    }

    /**
     * The size is also sent as plain decimal; the test's 1024 appears unchanged in the frame.
     */
    public void setSize(Integer size) {
        this.size = size;
    }

    @Override
    public CMDType getCmdType() {
        return CMDType.OTAP_CFG;
    }

    @Override
    public String getCmdDesc() {
        return "Over the air firmware upgrade configuration.";
    }
}
