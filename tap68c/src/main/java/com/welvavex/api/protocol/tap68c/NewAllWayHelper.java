/*
 * Converts tracker text frames such as <P,F0,,G,id,seq,@G'$name:fields'> into NewAllWayMessage
 * objects, and builds frames to send back. getAllWayMessage checks the text with isMatchByRegEx,
 * splits the header with getDataStructure, picks a CommandType from the command character and
 * code, and stores a reply from getResponseMessage before reading the payload. Location payloads
 * begin with a hex MFT whose bits, read high to low, say which dot-separated fields follow. The
 * section decoders read those fields in order and pass the next position on through the field
 * p_index, so they must run in the order getAllWayMessage calls them. mkCommand, mkMFT,
 * mkNextSeqNo and mkLngOrLat build outgoing frames and their parts.
 */
package com.welvavex.api.protocol.tap68c;

import com.welvavex.api.protocol.base.Cause;
import com.welvavex.api.protocol.base.command.CMDType;
import com.welvavex.api.protocol.base.data.device.GeneralIOUnit;
import com.welvavex.api.protocol.base.data.device.GeneralIOUnit.PropertyKeyId;
import com.welvavex.api.protocol.base.data.device.GeneralIOUnit.UnitEvent;
import com.welvavex.api.protocol.base.data.device.GeneralStatus;
import com.welvavex.api.protocol.base.data.device.OBDDataInfo;
import com.welvavex.api.protocol.base.exception.UnknownDataException;
import com.welvavex.api.protocol.tap68c.GPSDataInfo.GpsLocationMode;
import com.welvavex.api.protocol.tap68c.NewAllWayMessage.CommandType;
import com.welvavex.api.protocol.tap68c.SystemStatusInfo.AlarmStatusInfo;
import com.welvavex.api.protocol.tap68c.SystemStatusInfo.EventCode;
import com.welvavex.api.protocol.tap68c.SystemStatusInfo.GeneralStatusInfo;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.MessageFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.builder.ReflectionToStringBuilder;
import org.apache.commons.lang.builder.ToStringStyle;

/**
 * Package-private. The only per-instance state is p_index, so a parse on one instance must finish
 * before another parse starts on it.
 */
class NewAllWayHelper {

    /**
     * Frame delimiters. getDataStructure reads the text between the first '<' and the first '>'
     * after it, and both frame builders wrap their output in these marks followed by CRLF.
     */
    private static final String P_START = "<";
    private static final String P_END = ">";
    private static final String EXPRESSION = "^\\S*\\<.*\\>(\\r\\n)?$";
    private static final String GENERAL_RESPONSE_EXPRESSION = "A,{0},,{1},{2},{3},@{1}";
    /**
     * Heartbeat reply. It has the same header as the general reply but ends at the comma, with no
     * '@' part, and nothing is appended for F1 frames.
     */
    private static final String HEAT_BEAT_REPONSE_EXPRESSION = "A,{0},,{1},{2},{3},";
    private static final String DOWN_COMMAND_EXPRESSION = "{0},{1},{2},G,{3},{4},@G{5}";
    /**
     * Same text as the general reply. getResponseMessage uses it for F3, F6, F9 and every other
     * code of a non-response frame.
     */
    private static final String OBD_INIT_REPONSE_EXPRESSION = "A,{0},,{1},{2},{3},@{1}";
    private static final Logger logger = Logger.getLogger(NewAllWayHelper.class.getName());

    /**
     * Cursor into the dot-separated field array during one getAllWayMessage call. It is reset to 0
     * before the MFT loop, and each section decoder stores here the index just past the last field
     * it read, which the next decoder receives as its start.
     */
    private int p_index = 0;
    /**
     * Shared by every instance. Only mkNextSeqNo changes it, and it holds values from 0 to 9999.
     */
    private static int seqNo = 0;

    /**
     * Header of one frame plus its raw parameter text. getDataStructure fills it from a received
     * frame in field order (command char, code, target, device type, device id, sequence).
     * mkCommand reads it to build a frame to send and overwrites oriContent with the result.
     */
    public static class DataStructure {

        private char cmdChar;
        private String cmdCode;
        private String targetId;
        private char deviceType;
        private String deviceId;
        /**
         * Kept as text so that zero padding such as 0014 is echoed back unchanged in replies.
         */
        private String seqNo;
        /**
         * getDataStructure always sets this to an empty string and sets encoding to 'N'. Neither
         * field is read when replies or commands are built.
         */
        private String encryptionWay;
        private char encoding;
        private String parameters;
        private char pDeviceType;
        private String oriContent;

        public String getOriContent() {
            return oriContent;
        }

        public void setOriContent(String oriContent) {
            this.oriContent = oriContent;
        }

        public String getTargetId() {
            return targetId;
        }

        public void setTargetId(String targetId) {
            this.targetId = targetId;
        }

        public char getpDeviceType() {
            return pDeviceType;
        }

        public void setpDeviceType(char pDeviceType) {
            this.pDeviceType = pDeviceType;
        }

        public char getCmdChar() {
            return cmdChar;
        }

        public void setCmdChar(char cmdChar) {
            this.cmdChar = cmdChar;
        }

        public String getCmdCode() {
            return cmdCode;
        }

        public void setCmdCode(String cmdCode) {
            this.cmdCode = cmdCode;
        }

        public String getDeviceId() {
            return deviceId;
        }

        public void setDeviceId(String deviceId) {
            this.deviceId = deviceId;
        }

        public char getDeviceType() {
            return deviceType;
        }

        public void setDeviceType(char deviceType) {
            this.deviceType = deviceType;
        }

        public char getEncoding() {
            return encoding;
        }

        public void setEncoding(char encoding) {
            this.encoding = encoding;
        }

        public String getEncryptionWay() {
            return encryptionWay;
        }

        public void setEncryptionWay(String encryptionWay) {
            this.encryptionWay = encryptionWay;
        }

        public String getParameters() {
            return parameters;
        }

        public void setParameters(String parameters) {
            this.parameters = parameters;
        }

        public String getSeqNo() {
            return seqNo;
        }

        public void setSeqNo(String seqNo) {
            this.seqNo = seqNo;
        }

        /**
         * Reflection lists every field, including the raw frame, so the finest-level log in
         * getDataStructure grows with the payload.
         */
        @Override
        public String toString() {
            return ReflectionToStringBuilder.toString(this,
                    ToStringStyle.DEFAULT_STYLE);

        }

    }

    /**
     * Steps the shared counter and returns it as four digits. Starting from 0, the first call
     * gives 0001 and 7 becomes 0007; after 9999 the next value is 0000 rather than 10000, so the
     * number never outgrows the four-character field.
     */
    public synchronized String mkNextSeqNo() {

        if (seqNo >= 9999) {
            seqNo = 0;
        } else {
            seqNo++;
        }
        String seqtmp = String.valueOf(seqNo);
        // Left-pads with zeros. At most three zeros are ever added, because the counter stays
        // below 10000.
        while (seqtmp.length() < 4) {
            seqtmp = "0" + seqtmp;
        }
        return seqtmp;

    }

    /**
     * 判断内容是否匹配
     *
     * @param content
     * @return
     * @throws Exception
     */
    public boolean isMatchByRegEx(String content) throws Exception {

        // A null frame is reported as not matching instead of failing, so getAllWayMessage turns
        // it into UnknownDataException.
        if (content == null) {
            return false;
        }
        // The pattern is compiled again on every call.
        Pattern p = Pattern.compile(EXPRESSION, Pattern.CASE_INSENSITIVE);

        Matcher m = p.matcher(content);
        return m.matches();

    }

    /**
     * 解析数据
     *
     * @param content
     * @return
     */
    public DataStructure getDataStructure(String content) {

        // Expects a frame that passed isMatchByRegEx. Without '<' and '>', substringBetween gives
        // null and the split below throws.
        String _content = StringUtils.substringBetween(content, P_START, P_END);
        // Commas split the whole body, so only message[6] becomes the parameters and any later
        // comma-separated text is dropped. Empty fields in the middle, such as the blank target in
        // R,86,,G, keep their positions, and fewer than six fields throw
        // ArrayIndexOutOfBoundsException. Example: R,86,,G,01234568,0002,@G'$BS:ERR' gives char R,
        // code 86, empty target, type G, id 01234568 and seq 0002.
        String[] message = _content.split(",");

        DataStructure structure = new DataStructure();
        structure.setOriContent(content);
        structure.setCmdChar(message[0].charAt(0));
        structure.setCmdCode(message[1]);
        structure.setTargetId(message[2]);
        structure.setDeviceType(message[3].charAt(0));
        structure.setDeviceId(message[4]);
        structure.setSeqNo(message[5]);
        structure.setEncryptionWay("");
        structure.setEncoding('N');
        if (message.length > 6) {

            String parameters = message[6];
            structure.setParameters(parameters);
            // charAt(1) needs parameters of at least two characters; a one-character seventh field
            // throws StringIndexOutOfBoundsException.
            structure.setpDeviceType(parameters.charAt(1));

        }
        logger.finest("解析后的数据结构: " + structure.toString());
        return structure;

    }

    /**
     * 命令字转换
     *
     * @param cmdCode
     * @param oriParameters
     * @return
     */
    public CMDType convertCmdType(String cmdCode, String oriParameters) {

        // Maps a command code to a CMDType. For B5, F0 and E3 it also reads the option text after
        // the last colon in the parameters. Codes not listed, and sub-options without a case, give
        // UNKNOWN. getAllWayMessage uses the result only to tell SINGLE_LOCATION (code 80) apart
        // from the rest.
        CMDType cmdType = CMDType.UNKNOWN;

        if (cmdCode.equals("03")) {
            cmdType = CMDType.SET_APN;
        } else if (cmdCode.equals("04")) {
            cmdType = CMDType.SET_IP_PORT;
        } else if (cmdCode.equals("06")) {
            cmdType = CMDType.SET_SMS_SERVICE_CENTER;
        } else if (cmdCode.equals("0C")) {
            cmdType = CMDType.SET_SPEED_LIMIT;
        } else if (cmdCode.equals("80")) {
            cmdType = CMDType.SINGLE_LOCATION;
        } else if (cmdCode.equals("0A")) {
            cmdType = CMDType.SET_ACTIVE_INTERVAL;
        } else if (cmdCode.equals("22")) {
            cmdType = CMDType.OTAP_CFG;
        } else if (cmdCode.equals("30")) {
            cmdType = CMDType.SET_ODOMETER;
        } else if (cmdCode.equals("B5")) {
            // B5 chooses by the first character after the last colon: 1 is LOCK, 0 is UNLOCK, and
            // anything else leaves UNKNOWN. Parameters that end with a colon leave nothing to
            // read, and charAt throws.
            String tmp = StringUtils.substringAfterLast(oriParameters, ":");
            char mode = StringUtils.substringBefore(tmp, "\\'").charAt(0);
            switch (mode) {
                case '1':
                    cmdType = CMDType.LOCK;
                    break;
                case '0':
                    cmdType = CMDType.UNLOCK;
                    break;
            }
        } else if (cmdCode.equals("F0")) {
            // F0 按参数中的第一个选项细分
            String tmp = StringUtils.substringAfterLast(oriParameters, ":");
            // F0 options run from after the last colon to the next single quote, and the number
            // before the first dot picks the type. Parameters @G'$P:6.X' give 6.X, then 6, which
            // is SET_VIN. A non-numeric first option throws NumberFormatException, and 8 or values
            // above 9 stay UNKNOWN.
            String actualOpts = StringUtils.substringBefore(tmp, "'");
            int cdCode = Integer.parseInt((actualOpts.split("\\.")[0]));

            switch (cdCode) {
                case 1:
                    cmdType = CMDType.SET_CARDID;
                    break;
                case 2:
                    cmdType = CMDType.DELETE_CARDID;
                    break;
                case 0:
                    cmdType = CMDType.RETURN_VEHICLE;//归车指令
                    break;
                case 3:
                    cmdType = CMDType.SET_ADMIN_CARDID;
                    break;
                case 4:
                    cmdType = CMDType.QUERY_ADMIN_CARDID;
                    break;
                case 5:
                    cmdType = CMDType.DELETE_ADMIN_CARDID;
                    break;
                case 6:
                    cmdType = CMDType.SET_VIN;
                    break;
                case 7:
                    cmdType = CMDType.QUERY_VIN;
                    break;
                case 9:
                    cmdType = CMDType.SET_ACTIVE_INTERVAL_OF_CAN;
                    break;
            }
        } else if (cmdCode.equals("E3")) {
            // E3 需要更精确的一层 (如遭遇对于多条指令使用同样编码的情况, 不能区分)
            String tmp = StringUtils.substringAfterLast(oriParameters, ":");
            //01:05:00'
            //0B:1:13:
            String mode = StringUtils.substringBefore(tmp, "\\'").substring(0, 2);
            // Only the first two characters after the last colon count, compared without case. 0B
            // means QUERY_RESIDUAL_FUEL and 01 means SET_ACTIVE_INTERVAL_OF_IOUNIT; a remainder
            // shorter than two characters makes substring throw.
            if ("0B".equalsIgnoreCase(mode)) {
                cmdType = CMDType.QUERY_RESIDUAL_FUEL;
            } else if ("01".equalsIgnoreCase(mode)) {
                cmdType = CMDType.SET_ACTIVE_INTERVAL_OF_IOUNIT;
            }
        } else if (cmdCode.equals("A9")) {
            cmdType = CMDType.SEARCH_VEHICLE;
        } else if (cmdCode.equals("AA")) {
            cmdType = CMDType.QUERY_ELECTRICITY_CHARGESTATE;
        } else if (cmdCode.equals("90")) {
            cmdType = CMDType.QUERY_ODOMETER;
        }

        return cmdType;

    }

    /**
     * 取得返回的数据来源 $(后面)
     *
     * @param oriParameters
     * @return
     */
    public String confirmResultOfSource(String oriParameters) {

        // Returns the name between the first '$' and the next ':', for example P1 from
        // @G'$P1:ERR-TIMOUT$P2:12'. The result is null when either mark is missing.
        return StringUtils.substringBetween(oriParameters, "$", ":");

    }

    /**
     * 判断是否为失败的应答
     *
     * @param oriParameters
     * @return
     */
    public boolean confirmResult(String oriParameters) {

        // Matches '@', one word character, a quote and '$', then a source name, then ':ERR' with
        // any non-space tail, and a closing quote at the very end. The ERR must directly follow
        // the first source name: @G'$P1:ERR-TIMOUT$P2:12' matches, but @G'$P1:12$P2:ERR' does not.
        final String ERR_EXPRESSION = "^@\\w\\'\\$(\\w?\\d?)*\\:ERR\\S*'$";
        // Null is rejected with IllegalArgumentException, unlike isMatchByRegEx, which returns
        // false for null.
        if (oriParameters == null) {
            throw new IllegalArgumentException("内容为空.");
        }

        Pattern p = Pattern.compile(ERR_EXPRESSION, Pattern.CASE_INSENSITIVE);

        Matcher m = p.matcher(oriParameters);
        // True means success, because the method returns whether the parameters do not look like
        // an error reply. @G'$BS:ERR' therefore gives false.
        return !m.matches();

    }

    /**
     * 取得失败原因
     *
     * @param oriParameters
     * @return
     */
    public Cause confirmErrorCause(String oriParameters) {

        // Stays null when no ERR appears, so a successful reply yields null rather than a Cause.
        Cause cause = null;
        try {
            // Takes the first ERR plus an optional hyphen and the letters after it. Matching
            // ignores case and the match is uppercased. Only letters count: in ERR-TIMOUT$P2 the
            // '$' ends the match at ERR-TIMOUT, which gives TIMEOUT, while ERR-12 yields ERR- and
            // falls to UNKNOWN.
            final String ERR_CAUSE_EXPRESSION = "(ERR(\\-?)[A-Z]*)";
            Pattern p = Pattern.compile(ERR_CAUSE_EXPRESSION, Pattern.CASE_INSENSITIVE);

            Matcher m = p.matcher(oriParameters);
            if (m.find()) {
                String match = m.group(1).toUpperCase();

                if (match.equalsIgnoreCase("ERR")) {
                    cause = Cause.UNKNOWN;
                } else if (match.equalsIgnoreCase("ERR-UNSUP")) {
                    cause = Cause.UNSUPPORT;
                } else if (match.equalsIgnoreCase("ERR-PARA")) {
                    cause = Cause.PPS_ERROR;
                } else if (match.equalsIgnoreCase("ERR-TIMOUT")) {
                    cause = Cause.TIMEOUT;
                } else if (match.equalsIgnoreCase("ERR-KEY")) {
                    cause = Cause.KEY_ERROR;
                } else if (match.equalsIgnoreCase("ERR-REMOVE")) {
                    cause = Cause.ERR_REMOVE;
                } else if (match.equalsIgnoreCase("ERR-CATCH")) {
                    cause = Cause.ERR_CATCH;
                } else if (match.equalsIgnoreCase("ERR-ALARM")) {
                    cause = Cause.ERR_ALARM;
                } else if (match.equalsIgnoreCase("ERR-DOORL")) {
                    cause = Cause.ERR_DOORL;
                } else if (match.equalsIgnoreCase("ERR-UNARM")) {
                    cause = Cause.ERR_UNARM;
                } else if (match.equalsIgnoreCase("ERR-TAP")) {
                    cause = Cause.ERR_TAP;
                } else if (match.equalsIgnoreCase("ERR-BRAKE")) {
                    cause = Cause.ERR_BRAKE;
                } else if (match.equalsIgnoreCase("ERR-IGON")) {
                    cause = Cause.ERR_IGON;
                } else if (match.equalsIgnoreCase("ERR-DRIVING")) {
                    cause = Cause.ERR_DRIVING;
                } else {
                    cause = Cause.UNKNOWN;
                }
            }

        } catch (Exception ex) {
            // Any exception while matching, such as one caused by null input, is logged, and the
            // method returns null.
            logger.log(Level.WARNING, ex.getMessage(), ex);
        }

        return cause;
    }

    /**
     * 获取MFT
     *
     * @param mft 源数据
     * @return 8位一跨度的MFT
     */
    private String[] getMFT(String mft) {

        // Splits the hex MFT into two-character byte strings. Empty input throws
        // IllegalArgumentException. An odd length first gets a trailing 0, so C8C becomes C8C0 and
        // then C8, C0; this restores a zero nibble removed by the trailing-zero stripping in
        // mkMFT.
        logger.finest("解析得到MFT源内容: " + mft);
        if (mft.length() == 0 || mft.compareTo("") == 0) {
            throw new IllegalArgumentException("MFT没有指定,数据不能正常解析.");
        }
        String[] array_hex;
        //补足为偶数位(填充0), 每两位十六进制为一个字节
        while (mft.length() % 2 != 0) {
            mft = mft + "0";
        }
        array_hex = new String[mft.length() / 2];
        int _index = 0;
        for (int index = 0; index < mft.length(); index = index + 2) {
            array_hex[_index] = mft.substring(index, (index + 2));
            _index++;
        }
        return array_hex;

    }

    private String getResponseMessage(DataStructure dataStructure) {

        String response_message = null;
        String cmdCode = dataStructure.getCmdCode();

        if (dataStructure.getCmdChar() != 'R') {
            // A plain code used as the regex makes matches behave like equals here.
            if (cmdCode.matches("F0")) {
                response_message = MessageFormat.format(GENERAL_RESPONSE_EXPRESSION,
                        dataStructure.getCmdCode(),
                        dataStructure.getDeviceType(),
                        dataStructure.getDeviceId(),
                        dataStructure.getSeqNo());
                response_message += "'$:Ok" + "'";
            } else if (cmdCode.matches("F1")) {
                response_message = MessageFormat.format(HEAT_BEAT_REPONSE_EXPRESSION,
                        dataStructure.getCmdCode(),
                        dataStructure.getDeviceType(),
                        dataStructure.getDeviceId(),
                        dataStructure.getSeqNo());
            } else if (cmdCode.matches("F3")) {
                response_message = MessageFormat.format(OBD_INIT_REPONSE_EXPRESSION,
                        dataStructure.getCmdCode(),
                        dataStructure.getDeviceType(),
                        dataStructure.getDeviceId(),
                        dataStructure.getSeqNo());
                response_message += "'$:Ok" + "'";
            } else if (cmdCode.matches("F6")) {
                response_message = MessageFormat.format(OBD_INIT_REPONSE_EXPRESSION,
                        dataStructure.getCmdCode(),
                        dataStructure.getDeviceType(),
                        dataStructure.getDeviceId(),
                        dataStructure.getSeqNo());
                response_message += "'$:Ok" + "'";
            } else if (cmdCode.matches("F9")) {
                // The type is the first character of the second dot-separated piece of the raw
                // parameters. @G'$D:5.2.9' splits into @G'$D:5, 2 and 9', which gives 2, so a
                // reply ending in '$:0' is built. Types 0 and 1 get no reply, and null or dot-free
                // parameters throw.
                char type = dataStructure.getParameters().split("\\.")[1].charAt(0);
                if (type == '2' || type == '3') {
                    response_message = MessageFormat.format(OBD_INIT_REPONSE_EXPRESSION,
                            dataStructure.getCmdCode(),
                            dataStructure.getDeviceType(),
                            dataStructure.getDeviceId(),
                            dataStructure.getSeqNo());
                    response_message += "'$:0'";
                }
            } else {
                // If formatting fails, a warning is logged and response_message stays null, so the
                // method returns null.
                try {
                    response_message = MessageFormat.format(OBD_INIT_REPONSE_EXPRESSION,
                            dataStructure.getCmdCode(),
                            dataStructure.getDeviceType(),
                            dataStructure.getDeviceId(),
                            dataStructure.getSeqNo());
                    response_message += "'$:Ok" + "'";
                } catch (Exception ex) {
                    logger.log(Level.WARNING, "收到无效数据, 使用默认构造回复失败, 异常: " + ex.getMessage());
                }
            }

        }

        // Null here covers response frames, unanswered F9 types and formatting failures; none of
        // them is wrapped.
        if (response_message == null) {
            return null;
        }

        // Every reply is framed the same way as received data: '<', body, '>' and CRLF.
        StringBuilder res = new StringBuilder();
        res.append(P_START)
                .append(response_message)
                .append(P_END)
                .append("\r\n");

        return res.toString();

    }

    /**
     * 生成命令
     *
     * @param dataStructure
     * @return
     */
    public String mkCommand(DataStructure dataStructure) {

        // Fills DOWN_COMMAND_EXPRESSION from the structure. A null target becomes empty and null
        // parameters become two quotes, so the frame always keeps its field count. The device type
        // is always G, whatever deviceType holds. Example: char S, code 04, no target, id 100785,
        // seq 0003 and parameters $P:1 give <S,04,,G,100785,0003,@G'$P:1'> plus CRLF.
        String mkCommand = MessageFormat.format(DOWN_COMMAND_EXPRESSION,
                dataStructure.getCmdChar(),
                dataStructure.getCmdCode(),
                dataStructure.getTargetId() == null ? "" : dataStructure.getTargetId(),
                dataStructure.getDeviceId(),
                dataStructure.getSeqNo(),
                dataStructure.getParameters() == null ? "''" : "'" + dataStructure.getParameters() + "'");

        StringBuilder res = new StringBuilder();
        res.append(P_START)
                .append(mkCommand)
                .append(P_END)
                .append("\r\n");

        // Side effect: the structure's oriContent now holds the built frame, so a caller can read
        // back exactly what was produced.
        dataStructure.setOriContent(res.toString());
        return res.toString();

    }

    /**
     * Scales degrees by 10^7, truncates toward zero and writes lowercase hex. This is the inverse
     * of the Long.valueOf(hex, 16) / 10^7 decoding used for longitude and latitude: 0.5 gives
     * 5000000, written 4c4b40. Digits past the seventh decimal are lost, and a negative input
     * gives the 16-digit two's-complement form.
     */
    public String mkLngOrLat(double lngOrLat) {

        long afterConvert = (long) (lngOrLat * Math.pow(10, 7));
        return Long.toHexString(afterConvert);

    }

    /**
     * 生成在线全球眼MFT
     *
     * @param dataEnums
     * @return
     */
    public String mkMFT(AllWayDataEnum[] dataEnums) {

        // Builds an MFT with one bit per AllWayDataEnum in five bytes: system status, GPS, OBD,
        // OBD extension and extension A, each filled from bit 7 downward. This is the layout the
        // decoders in getAllWayMessage read. Bits are added rather than OR-ed, so an entry that
        // appears twice adds its value twice instead of setting one bit.
        int sysStatus = 0;
        int gps_general_info = 0;
        int obd_general_info = 0;
        int obd_extends_info = 0;
        int extends_info_A = 0;
        StringBuilder builder = new StringBuilder();

        for (AllWayDataEnum dataEnum : dataEnums) {
            switch (dataEnum) {
                case GENERAL_SYSTEM_INFO:
                    // Math.pow returns a double, and the compound += casts the sum back to int, so
                    // each case simply adds its bit value.
                    sysStatus += Math.pow(2, 7);
                    break;
                case SYSTEM_ALARM_INFO:
                    sysStatus += Math.pow(2, 6);
                    break;
                case SYSTEM_TIME:
                    sysStatus += Math.pow(2, 5);
                    break;
                case GSM_SIGNAL_STRENGTH:
                    sysStatus += Math.pow(2, 4);
                    break;
                case EVENT_CODE_INFO:
                    sysStatus += Math.pow(2, 3);
                    break;
                case GPS_LOCATION_INFO:
                    sysStatus += Math.pow(2, 2);
                    break;
                case LAST_ACCEPTABLE_TIME:
                    sysStatus += Math.pow(2, 1);
                    break;
                case LNG:
                    sysStatus += Math.pow(2, 0);
                    break;
                case LAT:
                    gps_general_info += Math.pow(2, 7);
                    break;
                case HIGH:
                    gps_general_info += Math.pow(2, 6);
                    break;
                case GPS_SPEED:
                    gps_general_info += Math.pow(2, 5);
                    break;
                case HEDER:
                    gps_general_info += Math.pow(2, 4);
                    break;
                case SATELLITE_COUNT:
                    gps_general_info += Math.pow(2, 3);
                    break;
                case GPS_BIND_STATUS:
                    gps_general_info += Math.pow(2, 2);
                    break;
                case GPS_SIGNAL_STRENGTH:
                    gps_general_info += Math.pow(2, 1);
                    break;
                case GPS_HDOP:
                    gps_general_info += Math.pow(2, 0);
                    break;
                case OBD_MIL:
                    obd_general_info += Math.pow(2, 7);
                    break;
                case OBD_ES:
                    obd_general_info += Math.pow(2, 6);
                    break;
                case OBD_COOL_TEMP:
                    obd_general_info += Math.pow(2, 5);
                    break;
                case OBD_STFT:
                    obd_general_info += Math.pow(2, 4);
                    break;
                case OBD_LTFT:
                    obd_general_info += Math.pow(2, 3);
                    break;
                case OBD_RPM:
                    obd_general_info += Math.pow(2, 2);
                    break;
                case OBD_SPEED:
                    obd_general_info += Math.pow(2, 1);
                    break;
                case OBD_IN_AIR_TEMP:
                    obd_general_info += Math.pow(2, 0);
                    break;
                case OBD_MAF: {
                    obd_extends_info += Math.pow(2, 7);
                    break;
                }
                case OBD_THROTTLE_POSITION:
                    obd_extends_info += Math.pow(2, 6);
                    break;
                case OBD_FUELUSAGE:
                    obd_extends_info += Math.pow(2, 5);
                    break;
                case OBD_FUELRATE:
                    obd_extends_info += Math.pow(2, 4);
                    break;
                case OBD_ODOMETER:
                    obd_extends_info += Math.pow(2, 3);
                    break;
                case BATTERY:
                    obd_extends_info += Math.pow(2, 2);
                    break;
                case OBD_DTC_COUNT:
                    obd_extends_info += Math.pow(2, 1);
                    break;
                case OBD_DTC_INFO:
                    obd_extends_info += Math.pow(2, 0);
                    break;

                case OBD_REMAINING_FUEL:
                    extends_info_A += Math.pow(2, 7);
                    break;
                case OBD_REMAINING_FUEL_PCNT:
                    extends_info_A += Math.pow(2, 6);
                    break;
                case SENSOR_REMAINING_FUEL_PCNT:
                    extends_info_A += Math.pow(2, 5);
                    break;
                case GPS_ODOMETER:
                    extends_info_A += Math.pow(2, 4);
                    break;
                // ALL_INFO overwrites everything set so far: the first four bytes become full, and
                // the last becomes 192 (0xC0), which turns on only OBD_REMAINING_FUEL and
                // OBD_REMAINING_FUEL_PCNT there.
                case ALL_INFO:
                    sysStatus = 0xFF;
                    gps_general_info = 0xFF;
                    obd_general_info = 0xFF;
                    obd_extends_info = 0xFF;
                    extends_info_A = 192;
                    break;
            }

        }

        // Each byte is masked to 8 bits and padded to two hex digits below, so the five bytes take
        // ten characters before stripping.
        String sysStatusMFT = Integer.toHexString(sysStatus & 0xFF);
        String gpsGeneralMFT = Integer.toHexString(gps_general_info & 0xFF);
        String obdGeneralMFT = Integer.toHexString(obd_general_info & 0xFF);
        String obdExtendsMFT = Integer.toHexString(obd_extends_info & 0xFF);
        String extendsInfoAMFT = Integer.toHexString(extends_info_A & 0xFF);

        sysStatusMFT = sysStatusMFT.length() < 2 ? "0" + sysStatusMFT : sysStatusMFT;
        gpsGeneralMFT = gpsGeneralMFT.length() < 2 ? "0" + gpsGeneralMFT : gpsGeneralMFT;
        obdGeneralMFT = obdGeneralMFT.length() < 2 ? "0" + obdGeneralMFT : obdGeneralMFT;
        obdExtendsMFT = obdExtendsMFT.length() < 2 ? "0" + obdExtendsMFT : obdExtendsMFT;
        extendsInfoAMFT = extendsInfoAMFT.length() < 2 ? "0" + extendsInfoAMFT : extendsInfoAMFT;

        builder.append(sysStatusMFT)
                .append(gpsGeneralMFT)
                .append(obdGeneralMFT)
                .append(obdExtendsMFT)
                .append(extendsInfoAMFT);

        // Trailing '0' characters are removed, down to a single zero nibble. GENERAL_SYSTEM_INFO,
        // GPS_LOCATION_INFO and LNG give 128+4+1=133, so 8500000000 becomes 85. LAT alone gives
        // 0080000000, which becomes 008, and getMFT pads it back to 0080. ALL_INFO gives
        // FFFFFFFFC.
        return StringUtils.stripEnd(builder.toString().toUpperCase(), "0");

    }

    /**
     * @decription 处理全球眼返回的数据，并获取对应处理后的各项数据
     * @param value
     * @return
     * @throws Exception
     */
    public NewAllWayMessage getAllWayMessage(String value) throws Exception {

        // Parses one received frame into a NewAllWayMessage. Text that fails the regex throws
        // UnknownDataException before anything is built.
        if (!isMatchByRegEx(value)) {
            throw new UnknownDataException(value);
        }
        NewAllWayMessage message = new NewAllWayMessage();

        OBDDataInfo odInfo = null;
        GPSDataInfo gdInfo = null;
        SensorDataInfo sInfo = null;

        message.setOriData(value);
        DataStructure dataStructure = getDataStructure(value);
        // Null when the header has only six fields.
        String paramsContent = dataStructure.getParameters();
        message.setDataStructure(dataStructure);

        // Maps the command character to a CommandType. Only P frames also look at the code, and
        // for F9 at the parameters as well.
        char cmdCode = dataStructure.getCmdChar();

        switch (cmdCode) {
            case 'C':
                message.setCommandType(CommandType.CONTROL);
                break;
            case 'D':
                message.setCommandType(CommandType.DOWNLOAD);
                break;
            case 'I':
                message.setCommandType(CommandType.INITIALIZATION);
                break;
            case 'P':
                if (dataStructure.cmdCode.equals("F1")) {
                    message.setCommandType(CommandType.HEAT_BEAT);
                } else if (dataStructure.cmdCode.equals("F3")) {
                    message.setCommandType(CommandType.OBD_INITIALIZATION);
                } else if (dataStructure.cmdCode.equals("F0")) {
                    message.setCommandType(CommandType.UP_LOCATION);
                } else if (dataStructure.cmdCode.equals("F5")) {
                    message.setCommandType(CommandType.HEALTH_CHECKED);
                } else if (dataStructure.cmdCode.equals("F6")) {
                    message.setCommandType(CommandType.OTAP_CONFIRM);
                } else if (dataStructure.cmdCode.equals("F7")) {
                    message.setCommandType(CommandType.DSS_DATA);
                } else if (dataStructure.cmdCode.equals("F8")) {
                    message.setCommandType(CommandType.IO_UNIT_DATA);
                } else if (dataStructure.cmdCode.equals("F9")) {
                    CommandType commandType = CommandType.UNKNOWN;
                    // F9 subtypes come from the text between the first two dots of the parameters:
                    // @G'$D:5.2.9' gives 2, which is BRUSH_CARD. Characters other than 0 to 3
                    // leave UNKNOWN, and parameters with fewer than two dots throw.
                    char type = StringUtils.substringBetween(paramsContent, ".", ".").charAt(0);
                    switch (type) {
                        case '0':
                            commandType = CommandType.LOGIN;
                            break;
                        case '1':
                            commandType = CommandType.AUTHENTICATION;
                            break;
                        case '2':
                            commandType = CommandType.BRUSH_CARD;
                            break;
                        case '3':
                            commandType = CommandType.DEVICE_EXECUTION_STATUS;
                            break;
                    }
                    message.setCommandType(commandType);
                } else if (dataStructure.cmdCode.equals("FA")) {
                    message.setCommandType(CommandType.CAN_DATA);
                } else {
                    message.setCommandType(CommandType.UNKNOWN);
                }
                break;
            case 'Q':
                message.setCommandType(CommandType.QUERY);
                break;
            case 'R':
                message.setCommandType(CommandType.RESPONSE);
                logger.finest("收到应答信息: " + message.toString());
                break;
            case 'S':
                message.setCommandType(CommandType.SETTING);
                break;
            case 'U':
                message.setCommandType(CommandType.UPLOAD);
                break;
            case 'V':
                message.setCommandType(CommandType.VERSION);
                break;
            default:
                message.setCommandType(CommandType.UNKNOWN);
                break;
        }
        //写入回复信息
        message.setResponseMessage(this.getResponseMessage(dataStructure));

        String MFT;
        // Payload text runs from the first colon to the next single quote:
        // @G'$AutoUp:85.8080.A.4C4B40' gives 85.8080.A.4C4B40. The DSS, IO-unit and location paths
        // all read it.
        String content = StringUtils.substringBetween(paramsContent, ":", "'");
        // Only UP_LOCATION frames (P with F0) go straight to MFT decoding. Other types are handled
        // by a specific branch, or reach the MFT step only if their code maps to SINGLE_LOCATION.
        if (message.getCommandType().equals(CommandType.UP_LOCATION) == false) {

            if (message.getCommandType().equals(CommandType.OBD_INITIALIZATION)) {

                // An OBD initialization payload has four dot fields: decimal bus type, decimal
                // baud rate, VIN text and PID text, as in 1.500.V.P. Missing fields or non-decimal
                // numbers throw to the caller.
                OBDInitializationInfo obdInitializationInfo = new OBDInitializationInfo();
                obdInitializationInfo.setSerialNo(message.getDataStructure().getDeviceId());
                String parameters = StringUtils.substringBetween(paramsContent, ":", "'");
                String[] pArray = parameters.split("\\.");
                obdInitializationInfo.setBusType(Integer.parseInt(pArray[0]));
                obdInitializationInfo.setBusBandRate(Integer.parseInt(pArray[1]));
                obdInitializationInfo.setVin(pArray[2]);
                obdInitializationInfo.setPid(pArray[3]);
                message.setObdInitializationInfo(obdInitializationInfo);
                return message;

            }

            if (message.getCommandType().equals(CommandType.DSS_DATA)) {

                DSSDataInfo dssInfo = getDSSData(content);
                message.setDssDataInfo(dssInfo);
                return message;

            }

            // IO-unit payload: opts[0] is the general status hex word, opts[1] a hex time in
            // seconds, and opts[2] a hex byte block. Only blocks starting with 81 are decoded; any
            // other block leaves the message without an IO unit.
            if (message.getCommandType().equals(CommandType.IO_UNIT_DATA)) {
                String[] opts = content.split("\\.");
                if (opts[2].startsWith("81")) {

                    logger.finest("IoUnit data: " + opts[2]);
                    // After hex decoding, byte 3 is the data type, bytes 4 and 5 the content
                    // length, and the content starts at byte 6. A block shorter than six bytes, or
                    // a length beyond the bytes present, is logged and the message is returned
                    // without an IO unit.
                    byte[] generalIoUnitData = StringTools.decodeHex(opts[2]);
                    if (generalIoUnitData == null || generalIoUnitData.length < 6) {
                        logger.log(Level.WARNING, "IoUnit data too short: " + opts[2]);
                        return message;
                    }
                    int dataType = generalIoUnitData[3] & 0xFF;
                    int contentLen = DigitalTrans.byte2int(new byte[]{generalIoUnitData[4], generalIoUnitData[5]});
                    if (contentLen < 0 || contentLen > generalIoUnitData.length - 6) {
                        logger.log(Level.WARNING, "IoUnit content length out of range: " + contentLen);
                        return message;
                    }
                    byte[] parameters = new byte[contentLen];
                    System.arraycopy(generalIoUnitData, 6, parameters, 0, parameters.length);
                    if (dataType == 0x00) {

                        GeneralIOUnit generalIoUnit = new GeneralIOUnit();
                        int index = 0, parameterLen;
                        // The content is a run of entries: two key bytes, one length byte, then
                        // that many value bytes, so each entry advances index by 3 plus its
                        // length. The loop needs three header bytes to start an entry. It stops
                        // with a warning at an entry whose value runs past the end, and keeps the
                        // properties already added.
                        while (index + 3 <= parameters.length) {
                            byte[] parameterKeyId = new byte[2];
                            parameterLen = parameters[index + 2] & 0xFF;
                            if (index + 3 + parameterLen > parameters.length) {
                                logger.log(Level.WARNING, "IoUnit parameter length out of range: " + parameterLen);
                                break;
                            }
                            byte[] parameterValue = new byte[parameterLen];
                            System.arraycopy(parameters, index, parameterKeyId, 0, 2);
                            System.arraycopy(parameters, index + 3, parameterValue, 0, parameterLen);

                            int key = DigitalTrans.byte2int(parameterKeyId);
                            PropertyKeyId keyId = PropertyKeyId.OTHER;
                            Object propertyValue = null;

                            // Keys 1 to 9 are analog channels scaled by analogCalculation, and
                            // 0x0B keeps the raw digital-input bytes. Key 0x1000 sets the unit
                            // event from the first value byte. Any other key adds no property.
                            switch (key) {

                                case 0x01:
                                    keyId = PropertyKeyId.ANALOG_CHANNEL_1;
                                    propertyValue = analogCalculation(parameterValue);
                                    break;
                                case 0x02:

                                    keyId = PropertyKeyId.ANALOG_CHANNEL_2;
                                    propertyValue = analogCalculation(parameterValue);
                                    break;
                                case 0x03:

                                    keyId = PropertyKeyId.ANALOG_CHANNEL_3;
                                    propertyValue = analogCalculation(parameterValue);
                                    break;
                                case 0x04:

                                    keyId = PropertyKeyId.ANALOG_CHANNEL_4;
                                    propertyValue = analogCalculation(parameterValue);
                                    break;
                                case 0x05:

                                    keyId = PropertyKeyId.ANALOG_CHANNEL_5;
                                    propertyValue = analogCalculation(parameterValue);
                                    break;
                                case 0x06:

                                    keyId = PropertyKeyId.ANALOG_CHANNEL_6;
                                    propertyValue = analogCalculation(parameterValue);
                                    break;
                                case 0x07:

                                    keyId = PropertyKeyId.ANALOG_CHANNEL_7;
                                    propertyValue = analogCalculation(parameterValue);
                                    break;
                                case 0x08:

                                    keyId = PropertyKeyId.ANALOG_CHANNEL_8;
                                    propertyValue = analogCalculation(parameterValue);
                                    break;
                                case 0x09:

                                    keyId = PropertyKeyId.ANALOG_CHANNEL_9;
                                    propertyValue = analogCalculation(parameterValue);
                                    break;
                                case 0x0B:

                                    keyId = PropertyKeyId.DIGITAL_INPUT;
                                    propertyValue = parameterValue;
                                    break;
                                case 0x1000:
                                    UnitEvent unitEvent = UnitEvent.OTHER;
                                    // An empty value reads as 0 and becomes OTHER, as does any
                                    // byte other than 1 to 4.
                                    switch (parameterValue.length > 0 ? parameterValue[0] : 0) {
                                        case 0x01:
                                            unitEvent = UnitEvent.ABNORMAL_DECREASE_OIL;
                                            break;
                                        case 0x02:
                                            unitEvent = UnitEvent.OIL_SENSOR_SHORT;
                                            break;
                                        case 0x03:
                                            unitEvent = UnitEvent.OIL_SENSOR_REMOVED;
                                            break;
                                        case 0x04:
                                            unitEvent = UnitEvent.DIGITAL_CHANGED;
                                            break;
                                    }

                                    generalIoUnit.setUnitEvent(unitEvent);
                                    break;
                            }

                            if (propertyValue != null) {
                                generalIoUnit.addProperty(keyId, propertyValue);
                            }
                            index = index + 3 + parameterLen;
                        }

                        // The device time is hex seconds. Multiplying by 1000 gives milliseconds,
                        // which are formatted once in GMT and once in the JVM's default zone.
                        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                        SimpleDateFormat gmtFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                        gmtFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
                        generalIoUnit.setTime(getSystemTime(opts, 1) * 1000);
                        generalIoUnit.setGmtTime(gmtFormat.format(generalIoUnit.getTime()));
                        generalIoUnit.setLocalTime(format.format(generalIoUnit.getTime()));
                        GeneralStatus generalStatus = new GeneralStatus();
                        // Flags come from opts[0] decoded by getGeneralStatusInfo, and eleven of
                        // them are copied into GeneralStatus.
                        GeneralStatusInfo statusInfo = getGeneralStatusInfo(opts, 0);
                        generalStatus.setAcc(statusInfo.isACC());
                        generalStatus.setAutoUpload(statusInfo.isAutoUpload());
                        generalStatus.setDoorAndTrunkOpened(statusInfo.isDoorAndTrunkOpened());
                        generalStatus.setDoorLock(statusInfo.isDoorLock());
                        generalStatus.setIdle(statusInfo.isIdle());
                        generalStatus.setInMotion(statusInfo.isInMotion());
                        generalStatus.setIntercept(statusInfo.isIntercept());
                        generalStatus.setOn(statusInfo.isON());
                        generalStatus.setPower(statusInfo.isPower());
                        generalStatus.setSeatBeltFastened(statusInfo.isSeatBeltFastened());
                        generalStatus.setSecurity(statusInfo.isSecurity());
                        generalIoUnit.setGeneralStatus(generalStatus);

                        message.setGeneralIOUnit(generalIoUnit);
                    } else if (dataType == 0xA0) {
                        logger.finest("IoUnit response packet: " + DigitalTrans.byte2hex(parameters));
                    }

                }

                return message;
            }

            // The remaining types end here unless their code maps to SINGLE_LOCATION, which is
            // code 80 with any command character. Those returned here carry only header data, and
            // UNKNOWN ones are logged as warnings.
            CMDType converted_cmd = convertCmdType(dataStructure.getCmdCode(), dataStructure.getParameters());
            if (converted_cmd != CMDType.SINGLE_LOCATION) {
                if (message.getCommandType() == CommandType.UNKNOWN) {
                    logger.log(Level.WARNING, "收到非法数据: " + message.getCommandType().name() + ", 消息: " + value);
                } else {
                    logger.finest("收到非定位数据: " + message.getCommandType().name() + ", 消息: " + value);
                }
                return message;
            }
        }

        //取出MFT部分
        MFT = StringUtils.substringBetween(paramsContent, ":", ((paramsContent.indexOf('.') > 0) ? "." : "'"));

        String[] mft = getMFT(MFT);
        // Skips the MFT and the dot after it; 85.8080.A.4C4B40 leaves 8080.A.4C4B40.
        String _content = StringUtils.substring(content, MFT.length() + 1);//1加上.

        logger.finest("解析得到除MFT外的参数内容: " + _content);
        String[] pArray = getParameterArrays(_content);

        // Each pair is parsed as hex and narrowed to a byte. FC becomes -4, but the decoders only
        // test bits 0 to 7, which narrowing keeps.
        byte[] _mft = new byte[mft.length];
        for (int index = 0; index < mft.length; index++) {

            _mft[index] = (byte) Integer.valueOf(mft[index], 16).intValue();

        }
        // Reset so that each parse on this instance starts at the first field.
        p_index = 0;
        try {
            // Each MFT byte goes to its decoders in a fixed order, each starting at the p_index
            // left by the one before. Byte 0 feeds getSystemStatusInfo (bits 7-3) then
            // getGpsDataInfoThroughSystemStatus (bits 2-0). Byte 1 feeds the GPS fields, bytes 2
            // and 3 the OBD fields, and byte 4 extension A, sensor and GPS extension. Later bytes
            // are skipped. For MFT 85 with 8080, A, 4C4B40: status word 8080, fix acceptable,
            // longitude 0.5.
            for (int index = 0; index < _mft.length; index++) {
                byte cur = _mft[index];

                if (index == 0) {
                    message.setSystemStatusInfo(getSystemStatusInfo(cur, pArray, p_index));
                    //捎带着处理一些信息
                    gdInfo = getGpsDataInfoThroughSystemStatus(cur, pArray, p_index);
                }

                if (index == 1) {
                    //获取GPS基本信息,系统信息没有的补齐
                    gdInfo = getGPSDataInfo(cur, pArray, p_index, gdInfo);
                }

                if (index == 2) {
                    //OBD 基本信息
                    odInfo = getOBDDataInfo(cur, pArray, p_index);
                }
                if (index == 3) {
                    //OBD扩展信息
                    odInfo = getOBDExtendsInfo(cur, pArray, p_index, odInfo);
                }
                // The fifth byte is decoded only while fields remain, so a frame whose earlier
                // sections used every field skips it instead of indexing past the array.
                if (pArray.length > p_index) {
                    if (index == 4) {
                        //OBD扩展信息A
                        //SensorDataInfo 目前只有这一条
                        odInfo = getOBDExtendsInfo_A(cur, pArray, p_index, odInfo);
                        sInfo = getSensorDataInfo(cur, pArray, p_index);
                        //计算公里数放到这个地方了
                        gdInfo = getGPSExtendsInfo(cur, pArray, p_index, gdInfo);
                    }
                }

            }
        } catch (Exception ex) {
            // A decoder failure, such as a non-hex field, is logged with the raw frame. Sections
            // finished before the failure stay on the message, and the rest stay null.
            StringBuilder orLog = new StringBuilder();
            orLog.append(ex.getMessage())
                    .append(" <原始数据:").append(message.getOriData())
                    .append(">");
            logger.log(Level.WARNING, orLog.toString(), ex);
        }

        message.setGpsDataInfo(gdInfo);
        message.setObdDataInfo(odInfo);
        message.setSensorDataInfo(sInfo);

        return message;
    }

    /**
     * @decription 模拟量计算
     * @param analogValue
     * @return
     */
    private double analogCalculation(byte[] analogValue) {

        // Converts the value bytes with DigitalTrans.byte2int and divides by 10, so an integer 500
        // gives 50.0. Formatting with #.### under Locale.ROOT rounds to three decimals with '.' as
        // separator, so parseDouble can read the text back under any default locale.
        double value = DigitalTrans.byte2int(analogValue) / 10.0;
        return Double.parseDouble(new DecimalFormat("#.###", DecimalFormatSymbols.getInstance(Locale.ROOT)).format(value));
    }

    /**
     * Parses a DSS payload of three colon parts: the type before '$', count.index before '$', and
     * the data fields. Type 2A is ABRUPT_ACCELERATION, 2B is ABRUPT_DECELERATION, and anything
     * else is SUDDEN_TURN. For 2B$Pack:14.2$Data:..., the count is 14 and the current index is 2.
     */
    private DSSDataInfo getDSSData(String content) {

        String[] opts = content.split(":");
        DSSDataInfo dssInfo = new DSSDataInfo();

        String type = StringUtils.substringBefore(opts[0], "$");
        EventCode eventCode;
        if (type.equals("2A")) {
            eventCode = EventCode.ABRUPT_ACCELERATION;
        } else if (type.equals("2B")) {
            eventCode = EventCode.ABRUPT_DECELERATION;
        } else {
            eventCode = EventCode.SUDDEN_TURN;
        }
        dssInfo.setEventCode(eventCode);
        String packet = StringUtils.substringBefore(opts[1], "$");

        dssInfo.setCount(Integer.parseInt(StringUtils.substringBefore(packet, ".")));
        dssInfo.setCurrentIndex(Integer.parseInt(StringUtils.substringAfter(packet, ".")));
        List<DssPacket> dssPackets = new ArrayList<>();
        String[] dataOpts = getParameterArrays(opts[2]);

        // Data is read in groups of seven: event flag, hex time, fix status, longitude, latitude,
        // speed and heading. Trailing fields that do not fill a group are ignored.
        int packetCount = dataOpts.length / 7;

        for (int index = 0; index < packetCount; index++) {

            int currentIndex = 7 * index;
            DssPacket dssPacket = new DssPacket();

            dssPacket.setEventPoint(dataOpts[currentIndex].equals("1"));

            SystemStatusInfo sysInfo = new SystemStatusInfo();
            sysInfo.setSysTime(getSystemTime(dataOpts, currentIndex + 1));
            // A point flagged 1 is tagged EVENT_POINT; other points carry the payload's event
            // type.
            sysInfo.setEventCode(dssPacket.isEventPoint() ? EventCode.EVENT_POINT : eventCode);
            GPSDataInfo gpsInfo = new GPSDataInfo();
            gpsInfo.setAcceptable(dataOpts[currentIndex + 2].charAt(0) == 'A');
            // intValue keeps the low 32 bits, so hex above 7FFFFFFF reads as negative. Empty
            // fields become null.
            gpsInfo.setLng(dataOpts[currentIndex + 3].trim().compareTo("") == 0 ? null : Long.valueOf(dataOpts[currentIndex + 3], 16).intValue() / Math.pow(10, 7));
            gpsInfo.setLat(dataOpts[currentIndex + 4].trim().compareTo("") == 0 ? null : Long.valueOf(dataOpts[currentIndex + 4], 16).intValue() / Math.pow(10, 7));
            // Speed is hex hundredths times 3.6, rounded half up to two places: 3E8 is 1000,
            // giving 10.00 and then 36.0. Heading is hex tenths: 384 is 900, giving 90.0.
            Double speed = dataOpts[currentIndex + 5].trim().compareTo("") == 0 ? null : Integer.valueOf(dataOpts[currentIndex + 5], 16).intValue() / 100.00 * 3.6;
            if (speed != null) {

                BigDecimal _speed = new BigDecimal(speed);
                speed = _speed.setScale(2, RoundingMode.HALF_UP).doubleValue();

            }
            gpsInfo.setSpeed(speed);
            gpsInfo.setHeader(dataOpts[currentIndex + 6].trim().compareTo("") == 0 ? null : Integer.valueOf(dataOpts[currentIndex + 6].trim(), 16).intValue() / 10.00);

            dssPacket.setSystemStatusInfo(sysInfo);
            dssPacket.setGpsDataInfo(gpsInfo);

            dssPackets.add(dssPacket);

        }

        DssPacket[] dssArray = new DssPacket[dssPackets.size()];
        dssInfo.setDssPackets(dssPackets.toArray(dssArray));

        return dssInfo;

    }

    private String[] getParameterArrays(String _content) {

        // A space is appended so split keeps a trailing empty field, and trim then removes it.
        // A.B. becomes A, B and an empty string instead of only A and B, which keeps field
        // positions in step with the MFT bits. Empty input gives one empty field.
        String[] res = (_content + " ").split("\\.");
        res[res.length - 1] = res[res.length - 1].trim();

        return res;

    }

    /**
     * Sets the alarm flag that matches an event code on the given object and returns that same
     * object. Event codes not listed leave it unchanged.
     */
    private SystemStatusInfo.AlarmStatusInfo getAlarmStatusInfoByEventCode(AlarmStatusInfo alarmInfo, EventCode eventCode) {

        switch (eventCode) {

            case GPS_ANTENNA_DISCONNECTED:
                alarmInfo.setIsGpsAntennaDisconnected(true);
                break;
            case UNDER_VOLTAGE:
                alarmInfo.setIsUndervoltage(true);
                break;
            case FATIGUE_DRIVING:
                alarmInfo.setIsFatigueDriving(true);
                break;
            case EXCESSIVE_SPEED:
                alarmInfo.setIsExcessiveSpeed(true);
                break;
            case IN_GEO:
                alarmInfo.setIsInGeo(true);
                break;
            case OUT_GEO:
                alarmInfo.setIsOutGeo(true);
                break;
            case ILLEGAL_OPEN_DOOR:
                alarmInfo.setIsIllegalOpenDoor(true);
                break;
            case ILLEGAL_STARTUP:
                alarmInfo.setIsIllegalStartup(true);
                break;
            case ILLEGAL_REMOVE:
                alarmInfo.setIsIllegalRemove(true);
                break;
            case SOS:
                alarmInfo.setIsSos(true);
                break;
            case SHOCK:
                alarmInfo.setShockAlarm(true);
                break;
            case DISCHARGE:
                alarmInfo.setDischargeAlarm(true);
                break;
            case FLYING_DOOR_OPENED:
                alarmInfo.setFlying_Door_Opened_Alarm(true);
                break;
            case DOOR_ABNORMAL:
                alarmInfo.setDoorAbnormalAlarm(true);
                break;
            case EXTERNAL_DEVICE_FAULT:
                alarmInfo.setExternalDeviceFaultAlarm(true);
                break;
            case OBD_BUS_CLASH_BEGIN:
                alarmInfo.setBusClashOfOBD(true);
                break;

        }

        return alarmInfo;
    }

    /**
     * 获取事件码
     *
     * @param pArray
     * @param index
     * @return
     */
    private EventCode getEventCode(String[] pArray, int index) {

        logger.finest("取事件代码,索引: " + index);

        // The field is parsed as hex, while the cases are decimal up to 23 and hex from 0x20.
        // Field 0A is 10, UNDER_VOLTAGE, and field 17 is 23, CHARGIN. Unlisted values map to
        // AUTO_UPLOAD, and an empty or non-hex field throws.
        int signal = Integer.valueOf(pArray[index], 16);
        EventCode code;

        switch (signal) {
            case 0:
                code = EventCode.AUTO_UPLOAD;
                break;
            case 1:
                code = EventCode.IG_ON;
                break;
            case 2:
                code = EventCode.IG_OFF;
                break;
            case 3:
                code = EventCode.POWER_ON;
                break;
            case 4:
                code = EventCode.POWER_OFF;
                break;
            case 5:
                code = EventCode.IDLE_BEGIN;
                break;
            case 6:
                code = EventCode.IDLE_END;
                break;
            case 7:
                code = EventCode._24_HOURS_REPORT;
                break;
            case 8:
                code = EventCode.IG_OFF_MOVE;
                break;
            case 9:
                code = EventCode.GPS_ANTENNA_DISCONNECTED;
                break;
            case 10:
                code = EventCode.UNDER_VOLTAGE;
                break;
            case 11:
                code = EventCode.FATIGUE_DRIVING;
                break;
            case 12:
                code = EventCode.EXCESSIVE_SPEED;
                break;
            case 13:
                code = EventCode.IN_GEO;
                break;
            case 14:
                code = EventCode.OUT_GEO;
                break;
            case 15:
                code = EventCode.ILLEGAL_OPEN_DOOR;
                break;
            case 16:
                code = EventCode.ILLEGAL_STARTUP;
                break;
            case 17:
                code = EventCode.ILLEGAL_REMOVE;
                break;
            case 18:
                code = EventCode.SOS;
                break;
            case 19:
                code = EventCode.SHOCK;
                break;
            case 20:
                code = EventCode.DISCHARGE;
                break;
            case 21:
                code = EventCode.FLYING_DOOR_OPENED;
                break;
            case 22:
                code = EventCode.DOOR_ABNORMAL;
                break;
            case 23:
                code = EventCode.CHARGIN;
                break;
            case 0x20:
                code = EventCode.EXTERNAL_DEVICE_FAULT;
                break;
            case 0x21:
                code = EventCode.OBD_BUS_CLASH_BEGIN;
                break;
            case 0x22:
                code = EventCode.OBD_BUS_CLASH_END;
                break;
            case 0x2d:
                code = EventCode.DEBT;
                break;
            default:
                code = EventCode.AUTO_UPLOAD;
                break;
        }
        return code;
    }

    /**
     * 获取GSM信号强度
     *
     * @param pArray
     * @param index
     * @return
     */
    private Integer getGSMSignal(String[] pArray, int index) {
        // The first two hex characters hold the signal: 1F03 gives 31, and a one-character field
        // such as 9 gives 9. Parse failures are logged at finest level and return 0.
        logger.finest("取GSM信号强度,索引: " + index);
        int signal = 0;
        try {

            if (pArray[index].length() >= 2) {
                signal = Integer.valueOf(pArray[index].substring(0, 2), 16);
            } else {
                signal = Integer.valueOf(pArray[index], 16);
            }
        } catch (Exception ex) {
            logger.log(Level.FINEST, "解析GSM信号强度时出现异常: " + ex.getMessage(), ex);
        }

        return signal;

    }

    /**
     * 获取GSM 误码率
     *
     * @param pArray
     * @param index
     * @return
     */
    private int getGSMBER(String[] pArray, int index) {

        logger.finest("取GSM误码率,索引: " + index);
        int ber = 0;
        try {

            // Only fields longer than two characters carry a bit error rate, the hex after the
            // signal, so 1F03 gives 3. Shorter fields and parse failures give 0.
            if (pArray[index].length() > 2) {
                ber = Integer.valueOf(pArray[index].substring(2).length() > 0 ? pArray[index].substring(2) : "0", 16);
            }

        } catch (Exception ex) {
            logger.log(Level.FINEST, "解析GSM误码率时出现异常：" + ex.getMessage(), ex);
        }

        return ber;

    }

    /**
     * 获取系统时间
     *
     * @param pArray
     * @param index
     * @return
     */
    private long getSystemTime(String[] pArray, int index) {

        logger.finest("取GSM系统时间,索引: " + index);
        // Raw hex seconds. getAllWayMessage multiplies by 1000 where it needs milliseconds, while
        // SystemStatusInfo keeps the seconds.
        long systime = Long.valueOf(pArray[index], 16);
        return systime;

    }

    /**
     * 获取告警信息
     *
     * @param pArray
     * @param index
     * @return
     */
    private AlarmStatusInfo getAlarmInfo(String[] pArray, int index) {


        AlarmStatusInfo alarmInfo = new AlarmStatusInfo();
        // Alarm word in hex, where bits 16-23 and 8-15 each set one flag. Bit 7 marks a geofence
        // alarm, bit 6 then chooses out (set) or in (clear), and bits 0-5 are the zone number. C5
        // has bits 7, 6, 2 and 0 set, so it means out of zone 5. Values beyond the int range
        // throw.
        int b = Integer.valueOf(pArray[index], 16);
        if ((b & (int) Math.pow(2, 16)) != 0) {
            alarmInfo.setIsIllegalRemove(true);
        }
        if ((b & (int) Math.pow(2, 17)) != 0) {
            alarmInfo.setIsIllegalStartup(true);
        }
        if ((b & (int) Math.pow(2, 18)) != 0) {
            alarmInfo.setIsIllegalOpenDoor(true);
        }
        if ((b & (int) Math.pow(2, 19)) != 0) {
            alarmInfo.setIsExcessiveSpeed(true);
        }
        if ((b & (int) Math.pow(2, 20)) != 0) {
            alarmInfo.setIsFatigueDriving(true);
        }
        if ((b & (int) Math.pow(2, 21)) != 0) {
            alarmInfo.setIsUndervoltage(true);
        }
        if ((b & (int) Math.pow(2, 22)) != 0) {
            alarmInfo.setIsGpsAntennaDisconnected(true);
        }
        if ((b & (int) Math.pow(2, 23)) != 0) {
            alarmInfo.setIgOffMoveAlarm(true);
        }
        if ((b & (int) Math.pow(2, 8)) != 0) {
            alarmInfo.setBusClashOfOBD(true);
        }
        if ((b & (int) Math.pow(2, 9)) != 0) {
            alarmInfo.setFaultBS(true);
        }
        if ((b & (int) Math.pow(2, 10)) != 0) {
            alarmInfo.setChargingAlarm(true);
        }
        if ((b & (int) Math.pow(2, 11)) != 0) {
            alarmInfo.setDoorAbnormalAlarm(true);
        }
        if ((b & (int) Math.pow(2, 12)) != 0) {
            alarmInfo.setFlying_Door_Opened_Alarm(true);
        }
        if ((b & (int) Math.pow(2, 13)) != 0) {
            alarmInfo.setDischargeAlarm(true);
        }
        if ((b & (int) Math.pow(2, 14)) != 0) {
            alarmInfo.setShockAlarm(true);
        }
        if ((b & (int) Math.pow(2, 15)) != 0) {
            alarmInfo.setIsSos(true);
        }
        if ((b & (int) Math.pow(2, 7)) != 0) {
            alarmInfo.setIsGeoAlarm(true);
            if ((b & (int) Math.pow(2, 6)) != 0) {
                alarmInfo.setIsOutGeo(true);
            } else {
                alarmInfo.setIsInGeo(true);
            }
            //低6位为区域编号
            int _geo_id = 0;
            // Sums bits 0 to 5, which equals b & 0x3F.
            for (int pos = 0; pos < 6; pos++) {

                if ((b & (int) Math.pow(2, pos)) != 0) {
                    _geo_id += Math.pow(2, pos);
                }

            }
            alarmInfo.setGeoId(String.valueOf(_geo_id));
        }

        return alarmInfo;

    }

    /**
     * 获取通用状态信息
     *
     * @param pArray
     * @param index
     * @return
     */
    private GeneralStatusInfo getGeneralStatusInfo(String[] pArray, int index) {

        GeneralStatusInfo gInfo = new GeneralStatusInfo();
        // Status word in hex: bits 15-10, 7-3, 1 and 0 each set one flag, and bits 9, 8 and 2 are
        // not read. 8080 sets power (bit 15) and ACC (bit 7).
        int b = Integer.valueOf(pArray[index], 16);
        if ((b & (int) Math.pow(2, 15)) != 0) {
            gInfo.setIsPower(true);
        }
        if ((b & (int) Math.pow(2, 14)) != 0) {
            gInfo.setIsInMotion(true);
        }
        if ((b & (int) Math.pow(2, 13)) != 0) {
            gInfo.setIsIdle(true);
        }
        if ((b & (int) Math.pow(2, 12)) != 0) {
            gInfo.setIsSecurity(true);
        }
        if ((b & (int) Math.pow(2, 11)) != 0) {
            gInfo.setIsAutoUpload(true);
        }
        if ((b & (int) Math.pow(2, 10)) != 0) {

            gInfo.setIntercept(true);
        }
        if ((b & (int) Math.pow(2, 7)) != 0) {
            gInfo.setIsACC(true);
        }
        if ((b & (int) Math.pow(2, 6)) != 0) {
            gInfo.setIsON(true);
        }
        if ((b & (int) Math.pow(2, 5)) != 0) {
            gInfo.setDoorAndTrunkOpened(true);

        }
        if ((b & (int) Math.pow(2, 4)) != 0) {
            gInfo.setDoorLock(true);

        }
        if ((b & (int) Math.pow(2, 3)) != 0) {
            gInfo.setSeatBeltFastened(true);
        }
        if ((b & (int) Math.pow(2, 1)) != 0) {
            gInfo.setOilPumpOn(true);
        }
        if ((b & (int) Math.pow(2, 0)) != 0) {
            gInfo.setWashModelOn(true);
        }

        return gInfo;

    }

    /**
     * 获取系统状态信息
     *
     * @param sign
     * @param pArray
     * @param index
     * @return
     */
    private SystemStatusInfo getSystemStatusInfo(byte sign, String[] pArray, int index) {

        // Reads the fields announced by bits 7 to 3 of the first MFT byte, in that order,
        // advancing only past fields that are present. The caller relies on the p_index left here
        // to read the GPS part of the same byte.
        SystemStatusInfo sysInfo = new SystemStatusInfo();

        if ((sign & (int) Math.pow(2, 7)) != 0) {
            sysInfo.setGeneralInfo(getGeneralStatusInfo(pArray, index));
            index += 1;
        }
        if ((sign & (int) Math.pow(2, 6)) != 0) {
            sysInfo.setAlarmInfo(getAlarmInfo(pArray, index));
            index += 1;
        }
        if ((sign & (int) Math.pow(2, 5)) != 0) {
            sysInfo.setSysTime(getSystemTime(pArray, index));
            index += 1;
        }
        if ((sign & (int) Math.pow(2, 4)) != 0) {
            // An empty GSM field leaves signal and error rate unset but still uses up its slot.
            if (pArray[index].compareTo("") != 0) {//有可能为空

                sysInfo.setGsmSignal(getGSMSignal(pArray, index));
                sysInfo.setGsmBER(getGSMBER(pArray, index));
            }
            index += 1;
        }
        if ((sign & (int) Math.pow(2, 3)) != 0) {
            EventCode eventCode = getEventCode(pArray, index);
            sysInfo.setEventCode(eventCode);
            index += 1;
            // The event code's alarm flag is added on top of the flags read from bit 6.
            sysInfo.setAlarmInfo(getAlarmStatusInfoByEventCode(sysInfo.getAlarmInfo(), eventCode));
        }

        p_index = index;
        return sysInfo;

    }

    /**
     * Reads bits 2 to 0 of the first MFT byte: fix status, last fix time and longitude. The fix
     * counts as acceptable only when the field starts with A. An empty last-fix time is replaced
     * by the current time in seconds, and an empty longitude becomes null.
     */
    private GPSDataInfo getGpsDataInfoThroughSystemStatus(byte sign, String[] pArray, int index) {

        GPSDataInfo gdInfo = new GPSDataInfo();
        if ((sign & (int) Math.pow(2, 2)) != 0) {
            logger.finest("取GPS定位状态,索引: " + index);
            if (pArray[index].compareTo("") == 0) {
                gdInfo.setAcceptable(false);
            } else {
                gdInfo.setAcceptable(pArray[index].charAt(0) == 'A');
            }
            index += 1;
        }

        if ((sign & (int) Math.pow(2, 1)) != 0) {
            logger.finest("取GPS绑定时间,索引: " + index);
            gdInfo.setLastAcceptabledTime(pArray[index].trim().compareTo("") == 0 ? new Date().getTime() / 1000 : (Long.valueOf(pArray[index], 16)).longValue());
            index += 1;
        }
        if ((sign & (int) Math.pow(2, 0)) != 0) {
            logger.finest("取GPS经度,索引: " + index);
            gdInfo.setLng(pArray[index].trim().compareTo("") == 0 ? null : (Long.valueOf(pArray[index], 16).intValue() / Math.pow(10, 7)));
            index += 1;
        }

        p_index = index;
        return gdInfo;

    }

    /**
     * 获取GPS基本信息
     *
     * @param sign
     * @param pArray
     * @param index
     * @param gdInfo
     * @return
     */
    private GPSDataInfo getGPSDataInfo(byte sign, String[] pArray, int index, GPSDataInfo gdInfo) {

        // Fills the object started from the first byte, or a new one, from bits 7 to 0 of the
        // second byte: latitude, height, speed, heading, satellites, fix mode, signal strength and
        // HDOP.
        if (gdInfo == null) {
            gdInfo = new GPSDataInfo();
        }

        if ((sign & (int) Math.pow(2, 7)) != 0) {
            logger.finest("取GPS纬度,索引: " + index);
            gdInfo.setLat(pArray[index].trim().compareTo("") == 0 ? null : (Long.valueOf(pArray[index], 16).intValue() / Math.pow(10, 7)));
            index += 1;
        }
        if ((sign & (int) Math.pow(2, 6)) != 0) {
            logger.finest("取GPS高度,索引: " + index);
            // Height is hex tenths read through intValue, so FFFFFF9C reads as -100 and gives
            // -10.0.
            gdInfo.setHeight(pArray[index].trim().compareTo("") == 0 ? null : (Long.valueOf(pArray[index], 16).intValue() / 10.00));
            index += 1;
        }
        if ((sign & (int) Math.pow(2, 5)) != 0) {
            logger.finest("取GPS速度,索引: " + index);
            // Speed is hex hundredths times 3.6. BigDecimal rounds the exact binary value of the
            // double half up to two places, so 3E8 gives 36.0.
            Double speed = pArray[index].trim().compareTo("") == 0 ? null : (Integer.valueOf(pArray[index], 16).intValue() / 100.00 * 3.6);
            if (speed != null) {

                BigDecimal _speed = new BigDecimal(speed);
                gdInfo.setSpeed(_speed.setScale(2, RoundingMode.HALF_UP).doubleValue());
            } else {
                gdInfo.setSpeed(speed);
            }

            index += 1;
        }
        if ((sign & (int) Math.pow(2, 4)) != 0) {
            logger.finest("取GPS方向,索引: " + index);
            gdInfo.setHeader(pArray[index].trim().compareTo("") == 0 ? null : (Integer.valueOf(pArray[index], 16).intValue() / 10.00));
            index += 1;
        }
        if ((sign & (int) Math.pow(2, 3)) != 0) {
            logger.finest("取GPS卫星数量,索引: " + index);
            gdInfo.setSatellitesCount(pArray[index].trim().compareTo("") == 0 ? null : Integer.valueOf(Integer.parseInt(pArray[index])));//不确定是否16进制数
            index += 1;
        }
        if ((sign & (int) Math.pow(2, 2)) != 0) {
            logger.finest("取GPS当前绑定状态,索引: " + index);
            // The mode is decimal. An empty field counts as 0, which is UNACCEPTABLE, while
            // unlisted values such as 3 are treated as DIFFERENTIAL.
            int mode = 0;
            if (pArray[index].compareTo("") != 0) {
                mode = Integer.parseInt(pArray[index]);
            }
            GpsLocationMode gMode;
            switch (mode) {
                case 0:
                    gMode = GpsLocationMode.UNACCEPTABLE;
                    break;
                case 1:
                    gMode = GpsLocationMode.UNDIFFERENTIAL;
                    break;
                case 2:
                    gMode = GpsLocationMode.DIFFERENTIAL;
                    break;
                case 6:
                    gMode = GpsLocationMode.RECKONING;
                    break;
                default:
                    gMode = GpsLocationMode.DIFFERENTIAL;
                    break;
            }
            gdInfo.setLocationMode(gMode);
            index += 1;
        }
        if ((sign & (int) Math.pow(2, 1)) != 0) {
            logger.finest("取GPS信号强度,索引: " + index);
            gdInfo.setGpsSignalStrength(pArray[index].trim().compareTo("") == 0 ? null : (Integer.valueOf(pArray[index], 16)));
            index += 1;
        }
        if ((sign & (int) Math.pow(2, 0)) != 0) {
            logger.finest("取GPS水平精度因子,索引: " + index);
            // HDOP is hex tenths: 0F gives 1.5.
            gdInfo.setGpsHorizontalDilutionOfPrecision(pArray[index].trim().compareTo("") == 0 ? null : (Integer.valueOf(pArray[index], 16).intValue() / 10.00));
            index += 1;
        }

        p_index = index;
        return gdInfo;

    }

    /**
     * Despite its name, it accepts hex digits only. The OBD decoders use it to turn malformed
     * fields into null instead of throwing. Empty text does not match, but callers test for empty
     * first.
     */
    private boolean isInt(String num) {

        Pattern p = Pattern.compile("[0-9a-fA-F]+");

        Matcher matcher = p.matcher(num);
        return matcher.matches();

    }

    /**
     * 获取OBD基本信息
     *
     * @param sign
     * @param pArray
     * @param index
     * @return
     */
    private OBDDataInfo getOBDDataInfo(byte sign, String[] pArray, int index) {

        // Decodes the third MFT byte, bits 7 to 0, using the OBD scalings below. Empty or non-hex
        // fields give null, except MIL, which is true only for the value 1.
        OBDDataInfo odInfo = new OBDDataInfo();
        if ((sign & (int) Math.pow(2, 7)) != 0) {
            logger.finest("取OBD故障指示灯状态信息,索引: " + index);
            odInfo.setMIL(pArray[index].trim().compareTo("") == 0 ? false : Integer.valueOf(pArray[index], 16).intValue() == 1);
            index += 1;
        }
        if ((sign & (int) Math.pow(2, 6)) != 0) {
            logger.finest("取OBD引擎负荷信息,索引: " + index);
            // Engine load: FF gives 255*100/255 = 100.0.
            Double engineBurthen = pArray[index].trim().compareTo("") == 0 ? null : (isInt(pArray[index]) ? (Integer.valueOf(pArray[index], 16).intValue() * 100 / 255.00) : null);
            odInfo.setEngineBurthen(engineBurthen);
            index += 1;
        }
        if ((sign & (int) Math.pow(2, 5)) != 0) {
            logger.finest("取OBD发动机冷却液温度信息,索引: " + index);
            // Coolant: 5A is 90, and minus 40 gives 50.
            Integer coolantTemperature = pArray[index].trim().compareTo("") == 0 ? null : (isInt(pArray[index]) ? (Integer.valueOf(pArray[index], 16).intValue() - 40) : null);
            odInfo.setCoolantTemperature(coolantTemperature);
            index += 1;
        }
        if ((sign & (int) Math.pow(2, 4)) != 0) {
            logger.finest("取OBD短期燃油修正信息,索引: " + index);
            // Fuel trim: 80 gives 0.0, A0 (160) gives 25.0, and 60 (96) gives -25.0.
            Double stft = pArray[index].trim().compareTo("") == 0 ? null : (isInt(pArray[index]) ? (Integer.valueOf(pArray[index], 16).intValue() - 128) * 100.00 / 128.00 : null);
            odInfo.setStft(stft);
            index += 1;
        }
        if ((sign & (int) Math.pow(2, 3)) != 0) {
            logger.finest("取OBD长期燃油修正信息,索引: " + index);
            Double ltft = pArray[index].trim().compareTo("") == 0 ? null : (isInt(pArray[index]) ? (Integer.valueOf(pArray[index], 16).intValue() - 128) * 100.00 / 128.00 : null);
            odInfo.setLtft(ltft);
            index += 1;
        }
        if ((sign & (int) Math.pow(2, 2)) != 0) {
            logger.finest("取OBD发动机转速信息,索引: " + index);
            String _engineRoateSpeed = pArray[index].trim();
            // RPM is counted in quarters: 2EE0 (12000) gives 3000.
            Integer engineRoateSpeed = _engineRoateSpeed.compareTo("") == 0 ? null : (isInt(_engineRoateSpeed) ? (Integer.valueOf(_engineRoateSpeed, 16).intValue() / 4) : null);
            odInfo.setRpm(engineRoateSpeed);
            index += 1;
        }
        if ((sign & (int) Math.pow(2, 1)) != 0) {//车速
            logger.finest("取OBD车速信息,索引: " + index);
            String _obdSpeed = pArray[index].trim();
            Double obdSpeed = _obdSpeed.compareTo("") == 0 ? null : (isInt(_obdSpeed) ? Double.valueOf(Integer.valueOf(_obdSpeed, 16).intValue()) : null);
            odInfo.setSpeed(obdSpeed);
            index += 1;
        }
        if ((sign & (int) Math.pow(2, 0)) != 0) {
            logger.finest("取OBD进气温度信息,索引: " + index);
            String _gasInTemperature = pArray[index].trim();
            Integer gasInTemperature = _gasInTemperature.compareTo("") == 0 ? null : (isInt(_gasInTemperature) ? (Integer.valueOf(_gasInTemperature, 16).intValue() - 40) : null);
            odInfo.setIntakeAirTemperature(gasInTemperature);
            index += 1;
        }

        p_index = index;
        return odInfo;

    }

    /**
     * 获取OBD扩展信息
     *
     * @param sign
     * @param pArray
     * @param index
     * @return
     */
    private OBDDataInfo getOBDExtendsInfo(byte sign, String[] pArray, int index, OBDDataInfo odInfo) {

        // Decodes the fourth MFT byte into the object built from the third byte, or into a new one
        // if none is given.
        if (odInfo == null) {
            odInfo = new OBDDataInfo();
        }

        if ((sign & (int) Math.pow(2, 7)) != 0) {
            logger.finest("取OBD进气量信息,索引: " + index);
            String _airFlux = pArray[index].trim();
            Double airFlux = _airFlux.compareTo("") == 0 ? null : (isInt(_airFlux) ? (Integer.valueOf(_airFlux, 16).intValue() / 100.00) : null);//注意长度和换算
            odInfo.setMaf(airFlux);
            index += 1;
        }
        if ((sign & (int) Math.pow(2, 6)) != 0) {
            logger.finest("取OBD节气门位置信息,索引: " + index);
            String _valveAngle = pArray[index].trim();
            Double valveAngle = _valveAngle.compareTo("") == 0 ? null : (isInt(_valveAngle) ? (Integer.valueOf(_valveAngle, 16).intValue() * 100 / 255.00) : null);
            odInfo.setAbsoluteThrottlePosition(valveAngle);
            index += 1;
        }
        if ((sign & (int) Math.pow(2, 5)) != 0) {
            logger.finest("取OBD累计油耗信息,索引: " + index);
            String _fuelUsage = pArray[index].trim();
            Double fuelUsage = _fuelUsage.compareTo("") == 0 ? null : (isInt(_fuelUsage) ? (Integer.valueOf(_fuelUsage, 16).intValue() / 100.00) : null);
            odInfo.setFu(fuelUsage);
            index += 1;
        }
        if ((sign & (int) Math.pow(2, 4)) != 0) {
            logger.finest("取OBD瞬间油耗信息,索引: " + index);
            String _fr = pArray[index].trim();
            Double fr = _fr.compareTo("") == 0 ? null : (isInt(_fr) ? Double.valueOf(Integer.valueOf(_fr, 16).intValue()) : null);
            odInfo.setFr(fr);
            index += 1;
        }
        if ((sign & (int) Math.pow(2, 3)) != 0) {
            logger.finest("取OBD里程信息,索引: " + index);
            String _odometer = pArray[index].trim();
            // Odometer in hex tenths: 3E8 gives 100.0.
            Double odometer = _odometer.compareTo("") == 0 ? null : (isInt(_odometer) ? (Integer.valueOf(_odometer, 16).intValue() / 10.00) : null);
            odInfo.setOdometer(odometer);
            index += 1;
        }
        if ((sign & (int) Math.pow(2, 2)) != 0) {
            logger.finest("取OBD电瓶电压信息,索引: " + index);
            String _battery = pArray[index].trim();
            // Battery is not checked with isInt, so a non-hex value throws and ends decoding in
            // getAllWayMessage. 7E (126) gives 12.6.
            Double battery = _battery.compareTo("") == 0 ? null : (Integer.valueOf(_battery, 16).intValue() / 10.00);
            odInfo.setBattery(battery);

            index += 1;
        }
        if ((sign & (int) Math.pow(2, 1)) != 0) {
            logger.finest("取DTC数量信息,索引: " + index);
            String _dtcCount = pArray[index].trim();
            // An empty count means 0, and the DTC flag is set only for a positive count.
            int dtcCount = _dtcCount.compareTo("") == 0 ? 0 : Integer.valueOf(_dtcCount, 16).intValue();
            odInfo.setDtcCount(dtcCount);
            odInfo.setDTC((dtcCount > 0));

            index += 1;

        }
        if ((sign & (int) Math.pow(2, 0)) != 0) {
            logger.finest("取DTC信息,索引: " + index);
            String dtc = pArray[index];

            // The DTC field is cut into four-character codes, with spaces read as 0 and leftover
            // characters ignored. 0133C100 gives P0133 and U0100.
            int size = dtc.length() / 4;
            if (size > 0) {
                String[] _dtcs = new String[size];
                for (int i = 0; i < size; i++) {

                    String tDtc = (dtc.substring(i * 4, (i * 4) + 4)).replaceAll(" ", "0");
                    _dtcs[i] = switchDTC(tDtc);

                }
                odInfo.setDtc(_dtcs);
            }

            index += 1;
        }

        p_index = index;
        return odInfo;

    }

    /**
     * 获取OBD扩展信息 A
     *
     * @param sign
     * @param pArray
     * @param index
     * @param odInfo
     * @return
     */
    private OBDDataInfo getOBDExtendsInfo_A(byte sign, String[] pArray, int index, OBDDataInfo odInfo) {

        // Reads bits 7 and 6 of the fifth MFT byte as plain hex numbers. Bits 5 to 1 belong to the
        // sensor and GPS extension decoders called after it.
        if (odInfo == null) {
            odInfo = new OBDDataInfo();
        }

        if ((sign & (int) Math.pow(2, 7)) != 0) {
            logger.finest("取OBD剩余油量信息,索引: " + index);
            String _remainingFuel = pArray[index].trim();
            Integer remainingFuel = _remainingFuel.compareTo("") == 0 ? null : (Integer.valueOf(_remainingFuel, 16));
            odInfo.setRemainingFuel(remainingFuel);
            index += 1;

        }
        if ((sign & (int) Math.pow(2, 6)) != 0) {
            logger.finest("取OBD剩余油量百分比信息,索引: " + index);
            String _remainingFuelPcnt = pArray[index].trim();
            Integer remainingFuelPcnt = _remainingFuelPcnt.compareTo("") == 0 ? null : (Integer.valueOf(_remainingFuelPcnt, 16));
            odInfo.setRemainingFuelPcnt(remainingFuelPcnt);
            index += 1;
        }

        p_index = index;
        return odInfo;

    }

    /**
     * 获取Sensor信息
     *
     * @param sign
     * @param pArray
     * @param index
     * @return
     */
    private SensorDataInfo getSensorDataInfo(byte sign, String[] pArray, int index) {

        SensorDataInfo sInfo = new SensorDataInfo();
        // Bit 5 of the fifth byte is hex tenths of a percent: 2EE (750) gives 75.0.
        if ((sign & (int) Math.pow(2, 5)) != 0) {
            logger.finest("取SENSOR剩余油量百分比信息,索引: " + index);
            String _remainingFuelPcnt = pArray[index].trim();
            Integer remainingFuelPcnt = _remainingFuelPcnt.compareTo("") == 0 ? null : (Integer.valueOf(_remainingFuelPcnt, 16));
            sInfo.setRemainingFuelPcnt(remainingFuelPcnt == null ? null : remainingFuelPcnt.intValue() / 10.0F);//精度一位小数
            index += 1;
        }

        p_index = index;
        return sInfo;

    }

    /**
     * 获取GPS扩展信息
     *
     * @param sign
     * @param pArray
     * @param index
     * @param gpsInfo
     * @return
     */
    private GPSDataInfo getGPSExtendsInfo(byte sign, String[] pArray, int index, GPSDataInfo gpsInfo) {

        // Adds bits 4 to 1 of the fifth byte to the GPS object from the earlier bytes: odometer in
        // hex tenths, cell id as raw text, and two voltages in hex hundredths, where 4B0 gives
        // 12.0. Bit 0 is not read.
        GPSDataInfo _gpsInfo;

        if (gpsInfo == null) {
            _gpsInfo = new GPSDataInfo();
        } else {
            _gpsInfo = gpsInfo;
        }

        if ((sign & (int) Math.pow(2, 4)) != 0) {            //gps计算公里数
            logger.finest("取GPS计算里程值,索引: " + index);
            String _gpsOdometer = pArray[index].trim();
            Integer gpsOdometer = _gpsOdometer.compareTo("") == 0 ? null : (Integer.valueOf(_gpsOdometer, 16));
            _gpsInfo.setOdometer(gpsOdometer == null ? null : gpsOdometer.intValue() / 10.00);//精度1位小数
            index += 1;
        }

        if ((sign & (int) Math.pow(2, 3)) != 0) {               //运营商及基站ID号
            logger.finest("取运营商及基站ID号,索引: " + index);
            String cellId = pArray[index].trim();
            _gpsInfo.setCellId(cellId);
            index += 1;
        }

        if ((sign & (int) Math.pow(2, 2)) != 0) {

            logger.finest("取设备电池电压值,索引: " + index);
            String _batteryVoltage = pArray[index].trim();
            Double batteryVoltage = _batteryVoltage.compareTo("") == 0 ? null : (Integer.parseInt(_batteryVoltage, 16) / 100.0);
            _gpsInfo.setBatteryVoltage(batteryVoltage);
            index += 1;

        }

        if ((sign & (int) Math.pow(2, 1)) != 0) {

            logger.finest("取外部电源电压值,索引: " + index);
            String _powerVoltage = pArray[index].trim();
            Double powerVoltage = _powerVoltage.compareTo("") == 0 ? null : (Integer.parseInt(_powerVoltage, 16) / 100.0);
            _gpsInfo.setPowerVoltage(powerVoltage);
            index += 1;
        }

        p_index = index;
        return _gpsInfo;

    }

    /**
     * Turns four hex characters into a standard DTC. The first character chooses the letter and
     * first digit (0-3 P, 4-7 C, 8-B B, C-F U), and the rest is copied, so C100 gives U0100. Any
     * other first character gives only the last three characters.
     */
    private String switchDTC(String dtc) {

        if (dtc == null || dtc.compareTo("") == 0) {
            return "";
        }

        String res;
        char cHead = dtc.charAt(0);
        switch (cHead) {

            case '0':
                res = "P0";
                break;
            case '1':
                res = "P1";
                break;
            case '2':
                res = "P2";
                break;
            case '3':
                res = "P3";
                break;
            case '4':
                res = "C0";
                break;
            case '5':
                res = "C1";
                break;
            case '6':
                res = "C2";
                break;
            case '7':
                res = "C3";
                break;
            case '8':
                res = "B0";
                break;
            case '9':
                res = "B1";
                break;
            case 'A':
                res = "B2";
                break;
            case 'B':
                res = "B3";
                break;
            case 'C':
                res = "U0";
                break;
            case 'D':
                res = "U1";
                break;
            case 'E':
                res = "U2";
                break;
            case 'F':
                res = "U3";
                break;
            default:
                res = "";
        }

        return res + dtc.substring(1);

    }

    /**
     * Runs the helper over several frames and prints the results.
     */
    public static void main(String[] args) throws Exception {

        String content = "<P,F0,,G,T67890,0014,@G'$AutoUp:FFFC00001FFC.C8C0.001000.5020D306.25.00.A.5020D306.45591EE4.17CE3CAC.FFFFFFFA.0.BA4.07.3.0.460009C36.182.4C4...2..0.0.0'>\r\n";
        String confirmContent = "{R,73,,G,ADFF63,0002,@G'$ComID1:1A4C3E30$ComID2:'}\r\n";
        String confirmC = "<R,3F,,G,100785,8888,@G'$P1:ERR-TIMOUT$P2:12'>\r\n";
        String bsConfirm = "<R,86,,G,01234568,0002,@G'$BS:ERR'>\r\n";
        String dssData = "<P,F7,,G,TAP-0600,0086,@G'$Type:2B$Pack:14.2$Data:509C94DC.A.45554BDB.17CDBB50.0.A28"
                + ".509C94DD.A.45554BDB.17CDBB50.0.A28"
                + ".509C94DE.A.45554BDB.17CDBB50.0.A28"
                + ".509C94DF.A.45554BDB.17CDBB50.0.A28"
                + ".509C94E0.A.45554BDB.17CDBB50.0.A28"
                + ".509C94E1.A.45554BDB.17CDBB50.0.A28'>";

        NewAllWayHelper helper = new NewAllWayHelper();
        // This R frame has code 86, so no reply is built, and since the code does not map to
        // SINGLE_LOCATION the message returns with header data only. Its parameters @G'$BS:ERR'
        // make confirmResult false and confirmErrorCause UNKNOWN.
        NewAllWayMessage _message = helper.getAllWayMessage("<R,86,,G,01234568,0002,@G'$BS:ERR'>\r\n");
        String parameters = _message.getDataStructure().getParameters();
        System.out.println("判断返回是否成功: " + helper.confirmResult(parameters));
        System.out.println("返回失败原因: " + helper.confirmErrorCause(parameters));

        System.out.println("判断数据是否匹配: " + helper.isMatchByRegEx("<R,73,,G,ADFF63,0002,@G'$ComID1:1A4C3E30$ComID2:'>\r\n"));

        DataStructure dataStructure = helper.getDataStructure("<R,73,,G,ADFF63,0002,@G'$ComID1:1A4C3E30$ComID2:'>\r\n");
        System.out.println("解析数据结构: " + dataStructure.toString());

        // Code 73 also returns early. The parameters contain no ERR, so the last check prints
        // true.
        NewAllWayMessage message = helper.getAllWayMessage("<R,73,,G,ADFF63,0002,@G'$ComID1:1A4C3E30$ComID2:'>\r\n");
        System.out.println("解析后的数据信息: " + message.toString());

        System.out.println("确认信息是否符合结构: " + helper.confirmResult(dataStructure.getParameters()));
    }

}
