/*
 * Converts between raw device frames and the platform's Packet and Command objects for one
 * text-based device protocol. isAccept screens incoming bytes with the helper's regular-expression
 * check. decode has NewAllWayHelper split a frame into a NewAllWayMessage, then branches on its
 * command type to build a typed message: a Track, CAN data, card events, or a BoxConfirm answering
 * an earlier command. encode fills a DataStructure with device id, sequence number, command
 * character, command code and "$:"-prefixed parameters, and the shared helper renders it into
 * bytes. The "$:" parameter layout written by encode is the same one that getValues reads back
 * when a device response arrives.
 */
package com.welvavex.api.protocol.tap68c;

import com.welvavex.api.protocol.base.ProtocolService;
import com.welvavex.api.protocol.base.command.APNSetting;
import com.welvavex.api.protocol.base.command.ActiveIntervalOfCANSetting;
import com.welvavex.api.protocol.base.command.ActiveIntervalOfIOUnit;
import com.welvavex.api.protocol.base.command.ActiveIntervalSetting;
import com.welvavex.api.protocol.base.command.AdminCardDelete;
import com.welvavex.api.protocol.base.command.AdminCardQuery;
import com.welvavex.api.protocol.base.command.AdminCardSetting;
import com.welvavex.api.protocol.base.command.AuthenticationR;
import com.welvavex.api.protocol.base.command.CMDType;
import com.welvavex.api.protocol.base.command.CardIdDelete;
import com.welvavex.api.protocol.base.command.CardIdSetting;
import com.welvavex.api.protocol.base.command.Command;
import com.welvavex.api.protocol.base.command.IpAndPortSetting;
import com.welvavex.api.protocol.base.command.Lock;
import com.welvavex.api.protocol.base.command.LoginR;
import com.welvavex.api.protocol.base.command.OBDEnabledSetting;
import com.welvavex.api.protocol.base.command.OTAP;
import com.welvavex.api.protocol.base.command.OdometerSetting;
import com.welvavex.api.protocol.base.command.ResidualFuelQuery;
import com.welvavex.api.protocol.base.command.ReturnVehicle;
import com.welvavex.api.protocol.base.command.SMSServiceCenterSetting;
import com.welvavex.api.protocol.base.command.SpeedLimitedSetting;
import com.welvavex.api.protocol.base.command.UnLock;
import com.welvavex.api.protocol.base.command.VINQuery;
import com.welvavex.api.protocol.base.command.VINSetting;
import com.welvavex.api.protocol.base.data.BoxConfirm;
import com.welvavex.api.protocol.base.data.HeatBeat;
import com.welvavex.api.protocol.base.data.Message;
import com.welvavex.api.protocol.base.data.Packet;
import com.welvavex.api.protocol.base.data.device.AdminCardSettingAndQueryR;
import com.welvavex.api.protocol.base.data.device.Authentication;
import com.welvavex.api.protocol.base.data.device.BrushCard;
import com.welvavex.api.protocol.base.data.device.CardIdDeleteR;
import com.welvavex.api.protocol.base.data.device.CardIdSettingR;
import com.welvavex.api.protocol.base.data.device.DeviceExecutionStatus;
import com.welvavex.api.protocol.base.data.device.ElectricityAndChargeStateQueryR;
import com.welvavex.api.protocol.base.data.device.GeneralStatus;
import com.welvavex.api.protocol.base.data.device.Login;
import com.welvavex.api.protocol.base.data.device.OTAPRsp;
import com.welvavex.api.protocol.base.data.device.OdometerQueryR;
import com.welvavex.api.protocol.base.data.device.ResidualFuelQueryR;
import com.welvavex.api.protocol.base.data.device.ReturnVehicleR;
import com.welvavex.api.protocol.base.data.device.Track;
import com.welvavex.api.protocol.base.data.device.VINSettingAndQueryR;
import com.welvavex.api.protocol.base.data.device.VehicleInfoOnCAN;
import com.welvavex.api.protocol.base.data.device.Warning;
import com.welvavex.api.protocol.base.exception.CiParseException;
import com.welvavex.api.protocol.base.exception.UnknownDataException;
import com.welvavex.api.protocol.base.exception.UnsupportedCommandException;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.apache.commons.lang.StringUtils;

public class ProtocolServiceImpl implements ProtocolService {

  private final static Logger logger = Logger.getLogger(ProtocolServiceImpl.class.getName());
  /**
   * One helper instance per service, used by isAccept, by the RESPONSE branch of decode and by
   * every encode call; decode does its frame parsing with a fresh helper of its own.
   */
  private final NewAllWayHelper HELPER = new NewAllWayHelper();

  public ProtocolServiceImpl() {
    logger.log(Level.FINEST, "TAP68C设备协议解析服务初始化完成.");

  }

  /**
   * Turns the bytes into text with the platform default charset, the same conversion decode uses.
   * Any exception from the conversion or the match, including the NullPointerException that new
   * String throws for null input, yields false rather than propagating.
   */
  public boolean isAccept(byte[] oriData) {
    boolean result;
    try {
      String strData = new String(oriData);
      result = HELPER.isMatchByRegEx(strData);
    }
    catch (Exception ex) {
      result = false;
    }
    return result;
  }

  /**
   * Maps device event codes to platform event types one to one, except ILLEGAL_REMOVE, which
   * becomes CUT_OFF_ALERT. A code with no case stays UNKNOWN. A null code makes the switch throw
   * NullPointerException, which decode wraps as CiParseException.
   */
  private Message.EventType convertEventType(SystemStatusInfo.EventCode eventCode) {
    Message.EventType eventType = Message.EventType.UNKNOWN;
    switch (eventCode) {
      case AUTO_UPLOAD:
        eventType = Message.EventType.AUTO_UPLOAD;
        break;
      case IG_ON:
        eventType = Message.EventType.IG_ON;
        break;
      case IG_OFF:
        eventType = Message.EventType.IG_OFF;
        break;
      case POWER_ON:
        eventType = Message.EventType.POWER_ON;
        break;
      case POWER_OFF:
        eventType = Message.EventType.POWER_OFF;
        break;
      case IDLE_BEGIN:
        eventType = Message.EventType.IDLE_BEGIN;
        break;
      case IDLE_END:
        eventType = Message.EventType.IDLE_END;
        break;
      case SOS:
        eventType = Message.EventType.SOS;
        break;
      case ILLEGAL_REMOVE:
        eventType = Message.EventType.CUT_OFF_ALERT;
        break;
      case EXCESSIVE_SPEED:
        eventType = Message.EventType.EXCESSIVE_SPEED;
        break;
      case CRASH:
        eventType = Message.EventType.CRASH;
        break;
      case CRASH_END:
        eventType = Message.EventType.CRASH_END;
        break;
      default:
        break;
    }
    return eventType;
  }

  /**
   * Returns the text after the first colon, so ":1A" gives "1A" and "a:b:c" gives "b:c". Commons
   * Lang returns "" when there is no colon and null for null input.
   */
  private String getValue(String keyValueMix) {

    return StringUtils.substringAfter(keyValueMix, ":");
  }

  // Splits "$"-separated "key:value" parameters; the last value loses its trailing character.
  private String[] getValues(String parameters) {
    // The "$" is escaped because split takes a regex. For "$:0$:1A'" the pieces are "", ":0" and
    // ":1A'", giving values "", "0" and "1A". The leading empty piece is why decode reads results
    // from index 1 and 2. String.split drops trailing empty pieces, so a trailing "$" adds no
    // element.
    String[] spValues = parameters.split("\\$");
    String[] values = new String[spValues.length];
    int index = 0;
    for (String value : spValues) {
      String tValue = getValue(value);
      // Only the last element loses one character. An empty last value stays empty, so substring
      // is never called with a negative end.
      String v = index == spValues.length - 1 ? (tValue.compareTo("") == 0 ? "" : tValue.substring(0,
        tValue.length() - 1)) : tValue;
      values[index] = v;
      index++;
    }
    return values;
  }

  /**
   * Builds a Track from the GPS part and the system-status part of a message. The event type, the
   * general status flags and the warning flags are copied field by field from the parsed message.
   */
  private Track mkTrack(NewAllWayMessage message) {
    // Both formatters are created on each call and are not shared between calls. One formats in
    // the JVM default time zone, the other in GMT, from the same instant.
    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    SimpleDateFormat gmtFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    gmtFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
    Track track = new Track();
    track.setEventType(convertEventType(message.getSystemStatusInfo().getEventCode()));
    track.setHeader(message.getGpsDataInfo().getHeader());
    track.setLat(message.getGpsDataInfo().getLat());
    track.setLng(message.getGpsDataInfo().getLng());
    // sysTime is in seconds; the 1000L keeps the product in long arithmetic, so 60 becomes 60000
    // ms. DateFormat.format(Object) accepts a Number as epoch milliseconds.
    track.setGmtTime(gmtFormat.format(message.getSystemStatusInfo().getSysTime() * 1000L));
    track.setLocalTime(format.format(new Date(message.getSystemStatusInfo().getSysTime() * 1000L)));
    track.setSpeed(message.getGpsDataInfo().getSpeed());
    track.setTime(message.getSystemStatusInfo().getSysTime() * 1000L);
    track.setValid(message.getGpsDataInfo().isAcceptable());
    GeneralStatus generalStatus = new GeneralStatus();
    generalStatus.setAcc(message.getSystemStatusInfo().getGeneralInfo().isACC());
    generalStatus.setAutoUpload(message.getSystemStatusInfo().getGeneralInfo().isAutoUpload());
    generalStatus.setDoorAndTrunkOpened(message.getSystemStatusInfo().getGeneralInfo().isDoorAndTrunkOpened());
    generalStatus.setDoorLock(message.getSystemStatusInfo().getGeneralInfo().isDoorLock());
    generalStatus.setIdle(message.getSystemStatusInfo().getGeneralInfo().isIdle());
    generalStatus.setInMotion(message.getSystemStatusInfo().getGeneralInfo().isInMotion());
    generalStatus.setIntercept(message.getSystemStatusInfo().getGeneralInfo().isIntercept());
    generalStatus.setOn(message.getSystemStatusInfo().getGeneralInfo().isON());
    generalStatus.setPower(message.getSystemStatusInfo().getGeneralInfo().isPower());
    generalStatus.setSeatBeltFastened(message.getSystemStatusInfo().getGeneralInfo().isSeatBeltFastened());
    generalStatus.setSecurity(message.getSystemStatusInfo().getGeneralInfo().isSecurity());
    Warning warning = new Warning();
    warning.setExcessiveSpeed(message.getSystemStatusInfo().getAlarmInfo().isExcessiveSpeed());
    // The illegal-remove alarm is reported as powerOff, in line with convertEventType mapping
    // ILLEGAL_REMOVE to CUT_OFF_ALERT.
    warning.setPowerOff(message.getSystemStatusInfo().getAlarmInfo().isIllegalRemove());
    warning.setSos(message.getSystemStatusInfo().getAlarmInfo().isSos());
    track.setGeneralStatus(generalStatus);
    track.setWarning(warning);
    // The OBD data object is passed on as the message holds it.
    track.setObdDataInfo(message.getObdDataInfo());
    return track;
  }

  /**
   * Returns a Packet with no message when the helper yields a null message. UnknownDataException
   * passes through unchanged. Any other failure, such as NumberFormatException from a hex field or
   * ArrayIndexOutOfBoundsException from a short field list, is wrapped in CiParseException with
   * the cause kept.
   */
  public Packet decode(byte[] oriData) throws UnknownDataException, CiParseException {
    Packet packet = new Packet();
    NewAllWayHelper helper = new NewAllWayHelper();
    try {
      NewAllWayMessage message = helper.getAllWayMessage(new String(oriData));
      if (message != null) {
        // The acknowledgement to send back to the device is set before the branch. The RESPONSE
        // branch clears it again whenever it builds a confirmation.
        if (message.getResponseMessage() != null) {
          packet.setConfirmResponseMessage(message.getResponseMessage().getBytes());
        }
        packet.setSeqNo(message.getDataStructure().getSeqNo());
        packet.setSerialNo(message.getDataStructure().getDeviceId());
        // Takes the text between the first ":" and the next "'"; "$:5E0F1A2B.0.123'" gives
        // "5E0F1A2B.0.123". substringBetween returns null if either marker is missing, and the
        // branches that use content would then throw, ending as CiParseException.
        String content = StringUtils.substringBetween(message.getDataStructure().getParameters(), ":", "'");
        switch (message.getCommandType()) {
          case HEAT_BEAT:
            packet.setMessage(new HeatBeat());
            break;
          case IO_UNIT_DATA:
            packet.setMessage(message.getGeneralIOUnit());
            break;
          case UP_LOCATION:
            packet.setMessage(mkTrack(message));
            break;
          case OTAP_CONFIRM:
            // The OTAP confirmation code is read as a decimal integer.
            OTAPRsp otapRsp = new OTAPRsp(Integer.parseInt(content));
            packet.setMessage(otapRsp);
            break;
          case DSS_DATA:
            packet.setMessage(message.getDssDataInfo());
            break;
          case CAN_DATA:
            // CAN data is a dot-separated list of at least 16 hex fields, read by position from 0
            // to 15. A field of "FF" (or "FFFF" for speed) means not available: it becomes null
            // for number values and false for flags.
            String[] opArray = content.split("\\.");
            SimpleDateFormat localFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            SimpleDateFormat gmtFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            gmtFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
            // Field 0 is seconds in hex, scaled to milliseconds: "3C" becomes 60000.
            long sysTime1 = Long.parseLong(opArray[0], 16) * 1000;
            String gmtTime1 = gmtFormat.format(sysTime1);
            String localTime1 = localFormat.format(new Date(sysTime1));

            // Speed is in 0.01 units: "03E8" is 1000, giving 10.0. Each field is trimmed before
            // both the sentinel check and the parse.
            Float speed1 = opArray[1].trim().compareTo("FFFF") == 0 ? null : Integer.parseInt(opArray[1].trim(), 16)
                * 0.01f;
            // Flags are true for any nonzero hex value; the "FF" sentinel gives false.
            boolean speedValid = opArray[2].trim().compareTo("FF") == 0 ? false : Integer.parseInt(opArray[2].trim(),
              16) > 0;
            // Shifter position "FF" becomes 0, the same result as a raw 0.
            int shifterPosition = opArray[3].trim().compareTo("FF") == 0 ? 0 : Integer.parseInt(opArray[3].trim(), 16);
            boolean bmsFastChgPlugOn = opArray[4].trim().compareTo("FF") == 0 ? false : Integer.parseInt(
              opArray[4].trim(), 16) > 0;
            boolean stateCrashed = opArray[5].trim().compareTo("FF") == 0 ? false : Integer.parseInt(
              opArray[5].trim(), 16) > 0;
            // State of charge is in 0.5 steps: "C8" is 200, giving 100.0.
            Float bmsPackSOCDisplay = opArray[6].trim().compareTo("FF") == 0 ? null : Integer.parseInt(
              opArray[6].trim(), 16) * 0.5f;
            boolean bmsSlowChgPlugOn = opArray[7].trim().compareTo("FF") == 0 ? false : Integer.parseInt(
              opArray[7].trim(), 16) > 0;
            // Voltage is in 0.1 units: "7D" is 125, giving 12.5.
            Float bcmVolt = opArray[8].trim().compareTo("FF") == 0 ? null : Integer.parseInt(opArray[8].trim(), 16)
                * 0.1f;
            boolean sideLampOn = opArray[9].trim().compareTo("FF") == 0 ? false : Integer.parseInt(opArray[9].trim(),
              16) > 0;
            boolean bonnetOpen = opArray[10].trim().compareTo("FF") == 0 ? false : Integer.parseInt(opArray[10].trim(),
              16) > 0;
            boolean bootOpen = opArray[11].trim().compareTo("FF") == 0 ? false : Integer.parseInt(opArray[11].trim(),
              16) > 0;
            boolean driverDoorOpen = opArray[12].trim().compareTo("FF") == 0 ? false : Integer.parseInt(
              opArray[12].trim(), 16) > 0;
            boolean passDoorOpen = opArray[13].trim().compareTo("FF") == 0 ? false : Integer.parseInt(opArray[13].trim(),
              16) > 0;
            boolean ptReadyInd = opArray[14].trim().compareTo("FF") == 0 ? false : Integer.parseInt(opArray[14].trim(),
              16) > 0;
            // System power mode is kept as the raw hex value, or null for "FF".
            Integer sysPwrMd = opArray[15].trim().compareTo("FF") == 0 ? null : Integer.parseInt(opArray[15].trim(), 16);

            VehicleInfoOnCAN canInfo = new VehicleInfoOnCAN(sysTime1, gmtTime1, localTime1, speed1, speedValid,
              shifterPosition, bmsFastChgPlugOn, stateCrashed, bmsPackSOCDisplay, bmsSlowChgPlugOn, bcmVolt, sideLampOn,
              bonnetOpen, bootOpen, driverDoorOpen, passDoorOpen, ptReadyInd, sysPwrMd);
            packet.setMessage(canInfo);
            break;
          case DEVICE_EXECUTION_STATUS:
          case BRUSH_CARD:
          case AUTHENTICATION:
          case LOGIN:
            // These four command types share one layout: hex seconds, a decimal record type, a
            // card id, and for types 2 and 3 a decimal lock state and execution state. The record
            // type in field 1, not the command type, picks the message class. A type outside 0 to
            // 3 leaves the packet without a message.
            String[] optArray = content.split("\\.");
            long sTime = Long.parseLong(optArray[0], 16);
            int type = Integer.parseInt(optArray[1]);
            DateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            // Unlike mkTrack and CAN data, only a local-time string is produced here. sTime is a
            // long, so the multiplication stays in long arithmetic.
            String localTime = format.format(new Date(sTime * 1000));
            String cardId = optArray[2];
            switch (type) {
              case 0:
                Login login = new Login(cardId, sTime, localTime);
                packet.setMessage(login);
                break;
              case 1:
                Authentication authentication = new Authentication(cardId, sTime, localTime);
                packet.setMessage(authentication);
                break;
              case 2:
                int lockState = Integer.parseInt(optArray[3]);
                int execState = Integer.parseInt(optArray[4]);
                BrushCard brushCard = new BrushCard(cardId, lockState, execState, sTime, localTime);
                packet.setMessage(brushCard);
                break;
              case 3:
                int lockState1 = Integer.parseInt(optArray[3]);
                int execState1 = Integer.parseInt(optArray[4]);
                DeviceExecutionStatus deviceExecutionStatus = new DeviceExecutionStatus(cardId, lockState1, execState1,
                  sTime, localTime);
                packet.setMessage(deviceExecutionStatus);
                break;
            }
            break;
          case RESPONSE:
            // The command code together with the parameters decides which earlier command this
            // response answers.
            String cmdCode = message.getDataStructure().getCmdCode();
            String parameters = message.getDataStructure().getParameters();
            BoxConfirm o = null;

            CMDType cmdType = HELPER.convertCmdType(cmdCode, parameters);
            boolean isSuccess = HELPER.confirmResult(parameters);
            // Indexes follow getValues: values[1] and values[2] hold the first and second "$:"
            // fields after the leading empty piece.
            String[] values = getValues(parameters);
            String cardNo;
            switch (cmdType) {
              case QUERY_ODOMETER:
                // The odometer is hex divided by 10 with integer division: "3E8" is 1000, giving
                // 100, and "3E9" also gives 100. It is null when the device reports failure.
                o = new OdometerQueryR(isSuccess ? Integer.valueOf(Integer.valueOf(values[1], 16) / 10) : null);
                break;
              case QUERY_ELECTRICITY_CHARGESTATE:
                if (isSuccess) {
                  // A charge state of exactly "1" means charging; electricity is read as hex. On
                  // failure both fall back to false and null.
                  boolean charge = values[1].equals("1");
                  Integer electricity = Integer.valueOf(values[2], 16);
                  o = new ElectricityAndChargeStateQueryR(charge, electricity);
                } else {
                  o = new ElectricityAndChargeStateQueryR(false, null);
                }
                break;
              case QUERY_RESIDUAL_FUEL:
                // The first four characters of values[2] are skipped and the rest is read as hex
                // tenths: "0B0001F4" leaves "01F4", which is 500, giving 50.0.
                o = new ResidualFuelQueryR(isSuccess
                  ? Double.valueOf(Integer.valueOf(values[2].substring(4), 16) / 10.0) : null);
                break;
              case SINGLE_LOCATION:
                // A location reply becomes a Track and o stays null. The block below is then
                // skipped, so the packet keeps its acknowledgement and carries no sequence number
                // or success flag.
                packet.setMessage(mkTrack(message));
                break;
              case SET_CARDID:
                // The card number is whatever follows the first "." in values[2]. It is "" if
                // there is no dot.
                cardNo = StringUtils.substringAfter(values[2], ".");
                o = new CardIdSettingR(cardNo);
                break;
              case RETURN_VEHICLE:
                cardNo = StringUtils.substringAfter(values[2], ".");
                o = new ReturnVehicleR(cardNo);
                break;
              case DELETE_CARDID:
                cardNo = StringUtils.substringAfter(values[2], ".");
                o = new CardIdDeleteR(cardNo);
                break;
              case SET_ADMIN_CARDID:
              case QUERY_ADMIN_CARDID:
                o = new AdminCardSettingAndQueryR();
                // After the ".", admin cards are ";"-separated "index&card" pairs, with the index
                // parsed as decimal. "00&0000000000;01" sets index 0 to "0000000000" and index 1
                // to "", because a pair without "&" gets an empty card.
                String[] adminCardGroupArray = StringUtils.substringAfter(values[2], ".").split(";");
                for (String adminCardGroup : adminCardGroupArray) {
                  String[] adminCardIndexValueArray = adminCardGroup.split("&");
                  int index = Integer.parseInt(adminCardIndexValueArray[0]);
                  if (adminCardIndexValueArray.length > 1) {
                    ((AdminCardSettingAndQueryR) o).setAdminCardIndexValue(index, adminCardIndexValueArray[1]);
                  } else {
                    ((AdminCardSettingAndQueryR) o).setAdminCardIndexValue(index, "");
                  }
                }
                break;
              case SET_VIN:
              case QUERY_VIN:
                // The whole second field is taken as the VIN, with no prefix removed.
                o = new VINSettingAndQueryR(values[2]);
                break;
              default:
                // Any other command type gets a plain confirmation that carries only the common
                // fields set below.
                o = new BoxConfirm();
                break;
            }

            // Every case except SINGLE_LOCATION sets o, so this block covers all other responses.
            if (o != null) {
              o.setSeqNo(message.getDataStructure().getSeqNo());
              o.setCmdType(cmdType);
              o.setSuccess(isSuccess);
              if (!o.isSuccess()) {
                // The cause, and the cause word as the device sent it, are filled in only for
                // failed results.
                o.setCause(HELPER.confirmErrorCause(parameters));
                o.setCauseWordOfSource(HELPER.confirmResultOfSource(parameters));
              }
              // Drops the acknowledgement set earlier, so a decoded command response carries no
              // confirm bytes.
              packet.setConfirmResponseMessage(null);
              packet.setMessage(o);
            }
            break;
          default:
            // Command types with no case still produce a plain Message, so the packet is never
            // left without one here.
            packet.setMessage(new Message());
            break;
        }
      }
    } catch (UnknownDataException ex) {
      throw ex;
    } catch (Exception ex) {
      throw new CiParseException(ex.getMessage(), ex);
    }
    return packet;
  }

  /**
   * Each case sets a command character and a two-character code, plus parameters where needed.
   * Each case casts the command to its own subclass, so a command whose class does not match its
   * CMDType throws ClassCastException.
   */
  public byte[] encode(Command command) throws UnsupportedCommandException, IllegalArgumentException {
    NewAllWayHelper.DataStructure dataStructure = new NewAllWayHelper.DataStructure();
    dataStructure.setDeviceId(command.getSerialNo());
    // A sequence number is requested from the helper on every call, even when the command brings
    // its own; the command's own number wins when it is not null.
    String tSeqNo = HELPER.mkNextSeqNo();
    dataStructure.setSeqNo(command.getSeqNo() == null ? tSeqNo : command.getSeqNo());
    dataStructure.setTargetId("");
    CMDType cmdType = command.getCmdType();
    switch (cmdType) {
      case QUERY_ODOMETER:
        dataStructure.setCmdChar('Q');
        dataStructure.setCmdCode("90");
        break;
      case QUERY_ELECTRICITY_CHARGESTATE:
        dataStructure.setCmdChar('Q');
        dataStructure.setCmdCode("AA");
        break;
      case QUERY_RESIDUAL_FUEL:
        ResidualFuelQuery residualFuelQuery = (ResidualFuelQuery) command;
        dataStructure.setCmdChar('C');
        dataStructure.setCmdCode("E3");
        dataStructure.setParameters("$:" + residualFuelQuery.getPassword() + "$:0B00");
        break;
      case SINGLE_LOCATION:
        // The location query asks for the field set built from ALL_INFO alone.
        AllWayDataEnum[] dataEnums = {AllWayDataEnum.ALL_INFO};
        dataStructure.setCmdChar('Q');
        dataStructure.setCmdCode("80");
        dataStructure.setParameters("$:" + HELPER.mkMFT(dataEnums));
        break;
      case SET_CARDID:
        CardIdSetting cardIdSetting = (CardIdSetting) command;
        dataStructure.setCmdChar('C');
        dataStructure.setCmdCode("F0");
        // All "C"/"F0" commands put the password first and a sub-command digit second: 0 return
        // vehicle, 1 set card, 2 delete card, 3 set admin cards, 4 query admin card, 5 delete
        // admin cards, 6 set VIN, 7 query VIN, 9 CAN interval.
        dataStructure.setParameters("$:" + cardIdSetting.getPassword() + "$:1$:" + cardIdSetting.getCardId());
        break;
      case RETURN_VEHICLE:
        ReturnVehicle returnVehicle = (ReturnVehicle) command;
        dataStructure.setCmdChar('C');
        dataStructure.setCmdCode("F0");
        dataStructure.setParameters("$:" + returnVehicle.getPassword() + "$:0$:" + returnVehicle.getCardId());
        break;
      case DELETE_CARDID:
        CardIdDelete cardIdDelete = (CardIdDelete) command;
        dataStructure.setCmdChar('C');
        dataStructure.setCmdCode("F0");
        dataStructure.setParameters("$:" + cardIdDelete.getPassword() + "$:2$:" + cardIdDelete.getCardId());
        break;
      case SET_ADMIN_CARDID:
        AdminCardSetting adminCardSetting = (AdminCardSetting) command;
        Map<Integer, String> cardSeq = adminCardSetting.getAdminCardSequence();
        StringBuilder builder = new StringBuilder();
        if (cardSeq != null && !cardSeq.isEmpty()) {
          Set<Map.Entry<Integer, String>> entrySet = cardSeq.entrySet();
          Iterator<Map.Entry<Integer, String>> iterator = entrySet.iterator();
          Map.Entry<Integer, String> entry;
          while (iterator.hasNext()) {
            entry = iterator.next();
            // Keys below 10 get a leading zero, so {0:"0000000000", 1:"0000000001"} gives
            // "00&0000000000;01&0000000001". The pairs come in the map's iteration order.
            builder.append(entry.getKey() < 10 ? "0" + entry.getKey() : entry.getKey()).append("&").append(
              entry.getValue()).append(";");
          }
          // Removes the trailing ";". A null or empty map leaves the list empty, and the
          // parameters end in "$:3$:".
          builder.deleteCharAt(builder.length() - 1);
        }
        // 假设格式：00&0000000000;01&0000000001;02&0000000002
        dataStructure.setCmdChar('C');
        dataStructure.setCmdCode("F0");
        dataStructure.setParameters("$:" + adminCardSetting.getPassword() + "$:3$:" + builder.toString());
        break;
      case QUERY_ADMIN_CARDID:
        AdminCardQuery adminCardQuery = (AdminCardQuery) command;
        dataStructure.setCmdChar('C');
        dataStructure.setCmdCode("F0");
        dataStructure.setParameters(
          "$:" + adminCardQuery.getPassword() + "$:4$:" + (adminCardQuery.getIndex() < 10 ? "0"
            + adminCardQuery.getIndex() : adminCardQuery.getIndex()));
        break;
      case SET_VIN:
        VINSetting vinSetting = (VINSetting) command;
        dataStructure.setCmdChar('C');
        dataStructure.setCmdCode("F0");
        dataStructure.setParameters("$:" + vinSetting.getPassword() + "$:6$:" + vinSetting.getVin());
        break;
      case QUERY_VIN:
        VINQuery vinQuery = (VINQuery) command;
        dataStructure.setCmdChar('C');
        dataStructure.setCmdCode("F0");
        dataStructure.setParameters("$:" + vinQuery.getPassword() + "$:7");
        break;
      case SEARCH_VEHICLE:
        dataStructure.setCmdChar('Q');
        dataStructure.setCmdCode("A9");
        break;
      case SET_ACTIVE_INTERVAL:
        ActiveIntervalSetting activeIntervalSetting = (ActiveIntervalSetting) command;
        StringBuilder res = new StringBuilder();
        // intValue() unboxes both intervals, so a null interval throws NullPointerException before
        // any parameter is set.
        res.append("$:").append(activeIntervalSetting.getIgOnInterval().intValue()).append("$:").append(
          activeIntervalSetting.getIgOffInterval().intValue());
        dataStructure.setCmdChar('S');
        dataStructure.setCmdCode("0A");
        dataStructure.setParameters(res.toString());
        break;
      case SET_IP_PORT:
        IpAndPortSetting ipAndPortSetting = (IpAndPortSetting) command;
        StringBuilder body = new StringBuilder();
        body.append("$:").append(ipAndPortSetting.getIp()).append("$:").append(ipAndPortSetting.getPort().intValue());
        dataStructure.setCmdChar('S');
        dataStructure.setCmdCode("04");
        dataStructure.setParameters(body.toString());
        break;
      case SET_APN:
        APNSetting apnSetting = (APNSetting) command;
        dataStructure.setCmdChar('S');
        dataStructure.setCmdCode("03");
        // The APN is followed by two empty fields.
        dataStructure.setParameters("$:" + apnSetting.getApn() + "$:$:");
        break;
      case SET_SMS_SERVICE_CENTER:
        SMSServiceCenterSetting smsServiceCenterSetting = (SMSServiceCenterSetting) command;
        StringBuilder res1 = new StringBuilder();
        res1.append("$:").append(smsServiceCenterSetting.getSmsCenterNo());
        dataStructure.setCmdChar('S');
        dataStructure.setCmdCode("06");
        dataStructure.setParameters(res1.toString());
        break;
      case SET_SPEED_LIMIT:
        SpeedLimitedSetting speedLimitedSetting = (SpeedLimitedSetting) command;
        dataStructure.setCmdChar('S');
        dataStructure.setCmdCode("0C");
        dataStructure.setParameters("$:" + speedLimitedSetting.getMaxSpeed().intValue());
        break;
      case SET_ODOMETER:
        OdometerSetting odometerSetting = (OdometerSetting) command;
        dataStructure.setCmdChar('S');
        dataStructure.setCmdCode("30");
        // Multiplies by 10, the inverse of the division in decode's QUERY_ODOMETER branch: 100 is
        // sent as 1000.
        dataStructure.setParameters("$:" + odometerSetting.getOdometer() * 10);
        break;
      case SET_OBD_ENABLED:
        OBDEnabledSetting obdEnabledSetting = (OBDEnabledSetting) command;
        dataStructure.setCmdChar('S');
        dataStructure.setCmdCode("19");
        // The enable flag is sent as 1 or 0.
        dataStructure.setParameters("$:" + (obdEnabledSetting.isEnable() ? 1 : 0));
        break;
      case LOCK:
        Lock lock = (Lock) command;
        dataStructure.setCmdChar('C');
        dataStructure.setCmdCode("B5");
        // Lock and unlock share code B5 and differ only in the final 1 or 0.
        dataStructure.setParameters("$:" + lock.getPassword() + "$:1");
        break;
      case UNLOCK:
        UnLock unlock = (UnLock) command;
        dataStructure.setCmdChar('C');
        dataStructure.setCmdCode("B5");
        dataStructure.setParameters("$:" + unlock.getPassword() + "$:0");
        break;
      case LOGIN_R:
        LoginR loginR = (LoginR) command;
        dataStructure.setCmdChar('A');
        dataStructure.setCmdCode("F9");
        // Login and authentication replies share A/F9. Success is 0, and failure is 1 for login
        // and 2 for authentication.
        dataStructure.setParameters("$:" + (loginR.isSuccess() ? 0 : 1));
        break;
      case AUTHENTICATION_R:
        AuthenticationR authenticationR = (AuthenticationR) command;
        dataStructure.setCmdChar('A');
        dataStructure.setCmdCode("F9");
        dataStructure.setParameters("$:" + (authenticationR.isSuccess() ? 0 : 2));
        break;
      case DELETE_ADMIN_CARDID:
        AdminCardDelete adminCardDelete = (AdminCardDelete) command;
        Set<Integer> cardIndexArray = adminCardDelete.getCardIndexArray();
        StringBuilder bl = new StringBuilder();
        if (cardIndexArray != null && !cardIndexArray.isEmpty()) {
          Iterator<Integer> iterator = cardIndexArray.iterator();
          Integer index = null;
          while (iterator.hasNext()) {
            index = iterator.next();
            // Indexes are zero-padded and joined by ";": {3, 12} gives "03;12", in the set's
            // iteration order. A null or empty set sends "00" instead.
            bl.append(index < 10 ? ("0" + index) : index).append(";");
          }
          bl.deleteCharAt(bl.length() - 1);
        } else {
          bl.append("00");
        }
        dataStructure.setCmdChar('C');
        dataStructure.setCmdCode("F0");
        dataStructure.setParameters("$:" + adminCardDelete.getPassword() + "$:5$:" + bl.toString());
        break;
      case SET_ACTIVE_INTERVAL_OF_CAN:
        ActiveIntervalOfCANSetting canSetting = (ActiveIntervalOfCANSetting) command;
        dataStructure.setCmdChar('C');
        dataStructure.setCmdCode("F0");
        dataStructure.setParameters("$:" + canSetting.getPassword() + "$:9$:" + canSetting.getIgOnInterval());
        break;
      case SET_ACTIVE_INTERVAL_OF_IOUNIT:
        ActiveIntervalOfIOUnit ioUnitSetting = (ActiveIntervalOfIOUnit) command;
        dataStructure.setCmdChar('C');
        dataStructure.setCmdCode("E3");
        // Integer.toHexString gives lowercase digits, left-padded to at least four: 300 becomes
        // "012c". Values above 0xFFFF keep all their digits.
        String hexInterval = Integer.toHexString(ioUnitSetting.getIgOnInterval());
        while (hexInterval.length() < 4) {
          hexInterval = "0" + hexInterval;
        }
        dataStructure.setParameters("$:" + ioUnitSetting.getPassword() + "$:0102" + hexInterval);
        break;
      case OTAP_CFG:
        OTAP otap = (OTAP) command;
        dataStructure.setCmdChar('S');
        dataStructure.setCmdCode("22");
        // Nine fields go out in this fixed order. String concatenation writes any null field as
        // the text "null".
        dataStructure.setParameters(
          "$:" + otap.getApn() + "$:" + otap.getApnUser() + "$:" + otap.getApnPassword() + "$:" + otap.getIp() + "$:"
            + otap.getPort() + "$:" + otap.getFtpUser() + "$:" + otap.getFtpPassword() + "$:"
            + otap.getFirmwarePathAndFile() + "$:" + otap.getSize());
        break;
      default:
        // Any command type without a case here is rejected before a frame is built.
        throw new UnsupportedCommandException("Can't be supported the command.");
    }
    // The rendered frame is turned into bytes with the platform default charset, matching the
    // conversion in decode and isAccept.
    return HELPER.mkCommand(dataStructure).getBytes();
  }
}
