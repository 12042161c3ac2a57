/*
 * JUnit tests that drive ProtocolServiceImpl through text frames. They decode device-sent P and R
 * frames and check the parsed message, serial, sequence number and the ack the service builds;
 * they encode each command type and compare the exact frame; and they check the exceptions raised
 * for bad input. Two tests call NewAllWayHelper directly to read SystemStatusInfo. Hex values in
 * the frames are traced to the numbers each assertion expects, and the shared LOCATION body is
 * reused by both the P,F0 auto-upload and the R,80 single-location reply.
 */
package com.welvavex.api.protocol.tap68c;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.welvavex.api.protocol.base.Cause;
import com.welvavex.api.protocol.base.command.*;
import com.welvavex.api.protocol.base.data.BoxConfirm;
import com.welvavex.api.protocol.base.data.HeatBeat;
import com.welvavex.api.protocol.base.data.Message;
import com.welvavex.api.protocol.base.data.Packet;
import com.welvavex.api.protocol.base.data.device.*;
import com.welvavex.api.protocol.base.data.device.GeneralIOUnit.PropertyKeyId;
import com.welvavex.api.protocol.base.exception.CiParseException;
import com.welvavex.api.protocol.base.exception.UnknownDataException;
import com.welvavex.api.protocol.base.exception.UnsupportedCommandException;
import com.welvavex.api.protocol.tap68c.SystemStatusInfo.AlarmStatusInfo;

import java.util.Arrays;
import java.util.TreeSet;

import org.junit.Test;

public class ProtocolServiceImplTest {

    /** all fields: the mask a single-location query asks for; time 5020D306 = 2012-08-07 08:34:14 GMT */
    private static final String LOCATION = "FFFFFFFFC.C8C0.98000.5020D306.1F05.12.A.5020D306.45591EE4.17CE3CAC.64.3E8.BA4"
            + ".07.1.1E.0C.1.80.5A.80.90.2EE0.3C.41.1F4.33.2710.5.3039.7B.2.0133C100.28.32";

    /**
     * One service instance serves every test, and all the helper methods below go through it.
     */
    private final ProtocolServiceImpl service = new ProtocolServiceImpl();

    /**
     * Frames are written as text and passed in as their UTF-8 bytes, the same way the demo reads
     * them.
     */
    private Packet decode(String frame) throws Exception {
        return service.decode(frame.getBytes("UTF-8"));
    }

    /**
     * Returns the ack frame the service built for a decoded packet, or null when the frame gets
     * none, such as a card login or the R,80 location reply.
     */
    private String ack(Packet packet) {
        return packet.getConfirmResponseMessage() == null ? null : new String(packet.getConfirmResponseMessage());
    }

    /**
     * Decodes a frame and casts its message to the expected class, so a wrong message class fails
     * the test with ClassCastException.
     */
    private <T extends Message> T message(String frame, Class<T> type) throws Exception {
        return type.cast(decode(frame).getMessage());
    }

    /**
     * Every encode case needs a serial and a sequence number; refusesBadInput shows that encoding
     * a Lock without them throws IllegalArgumentException. Both values appear as T67890 and 0100
     * in each expected frame.
     */
    private String encode(Command command) throws Exception {
        command.setSerialNo("T67890");
        command.setSeqNo("0100");
        return new String(service.encode(command));
    }

    @Test
    public void acceptsFramesOnly() {
        // A frame in angle brackets is accepted; plain text is not.
        assertTrue(service.isAccept("<P,F1,,G,T67890,0015>\r\n".getBytes()));
        assertFalse(service.isAccept("hello".getBytes()));
    }

    @Test
    public void decodesLocationReport() throws Exception {
        // P,F0 is the device's auto-upload; the ack echoes the command code, serial and sequence
        // number with A in place of P and an Ok body.
        Packet packet = decode("<P,F0,,G,T67890,0014,@G'$AutoUp:" + LOCATION + "'>\r\n");
        assertEquals("T67890", packet.getSerialNo());
        assertEquals("0014", packet.getSeqNo());
        assertEquals("<A,F0,,G,T67890,0014,@G'$:Ok'>\r\n", ack(packet));
        Track track = (Track) packet.getMessage();
        // Coordinates are hex in ten-millionths of a degree: 0x45591EE4 = 1163468516 gives
        // 116.3468516, and 0x17CE3CAC = 399391916 gives 39.9391916.
        assertEquals(116.3468516, track.getLng(), 1e-9);
        assertEquals(39.9391916, track.getLat(), 1e-9);
        assertEquals(36.0, track.getSpeed(), 1e-9);
        assertEquals(298.0, track.getHeader(), 1e-9);
        // The time field 0x5020D306 = 1344328454 seconds comes back in milliseconds.
        assertEquals(Long.valueOf(1344328454000L), track.getTime());
        assertEquals("2012-08-07 08:34:14", track.getGmtTime());
        assertTrue(track.isValid());
        assertEquals(Message.EventType.SOS, track.getEventType());
        GeneralStatus status = track.getGeneralStatus();
        assertTrue(status.isPower() && status.isInMotion() && status.isAutoUpload() && status.isAcc() && status.isOn());
        assertFalse(status.isIdle() || status.isSecurity() || status.isDoorLock() || status.isSeatBeltFastened());
        Warning warning = track.getWarning();
        assertTrue(warning.isSos() && warning.isPowerOff() && warning.isExcessiveSpeed());
        OBDDataInfo obd = track.getObdDataInfo();
        assertTrue(obd.isMIL());
        // OBD values follow the common OBD-II scalings: 0x80 = 128 gives load 128×100/255 ≈ 50.2;
        // 0x5A = 90 gives coolant 90−40 = 50; 0x90 = 144 gives trim (144−128)×100/128 = 12.5; and
        // 0x2EE0 = 12000 gives 12000/4 = 3000 rpm.
        assertEquals(50.2, obd.getEngineBurthen(), 1e-9);
        assertEquals(Integer.valueOf(50), obd.getCoolantTemperature());
        assertEquals(12.5, obd.getLtft(), 1e-9);
        assertEquals(Integer.valueOf(3000), obd.getRpm());
        assertEquals(60.0, obd.getSpeed(), 1e-9);
        assertEquals(Integer.valueOf(25), obd.getIntakeAirTemperature());
        assertEquals(5.0, obd.getMaf(), 1e-9);
        assertEquals(20.0, obd.getAbsoluteThrottlePosition(), 1e-9);
        assertEquals(100.0, obd.getFu(), 1e-9);
        // 0x3039 = 12345 is read here in tenths as 1234.5, while the $Odo reply in
        // decodesCommandReplies truncates the same digits to 1234.
        assertEquals(1234.5, obd.getOdometer(), 1e-9);
        assertEquals(12.3, obd.getBattery(), 1e-9);
        assertEquals(Integer.valueOf(2), obd.getDtcCount());
        // Each DTC is four hex digits; 0133C100 splits into 0133 and C100, which are read as P0133
        // and U0100 (see readsDtcCodeLetters).
        assertArrayEquals(new String[]{"P0133", "U0100"}, obd.getDtc());
        assertEquals(Integer.valueOf(40), obd.getRemainingFuel());
        assertEquals(Integer.valueOf(50), obd.getRemainingFuelPcnt());
    }

    @Test
    public void decodesHeartbeatAndObdInitialisation() throws Exception {
        Packet heartbeat = decode("<P,F1,,G,T67890,0015>\r\n");
        // A bare F1 frame with no body is a heartbeat, and its ack ends with an empty body after
        // the last comma.
        assertTrue(heartbeat.getMessage() instanceof HeatBeat);
        assertEquals("<A,F1,,G,T67890,0015,>\r\n", ack(heartbeat));
        Packet obdInit = decode("<P,F3,,G,T67890,0016,@G'$OBD:1.500.LSVAB4BR1AN123456.FFFF'>\r\n");
        // An F3 OBD initialisation frame yields a message of UNSPECIFIED type but is still acked
        // with Ok.
        assertEquals(Message.MessageType.UNSPECIFIED, obdInit.getMessage().getMessageType());
        assertEquals("<A,F3,,G,T67890,0016,@G'$:Ok'>\r\n", ack(obdInit));
    }

    @Test
    public void decodesOtapConfirm() throws Exception {
        // A non-number in this place, "xx", throws CiParseException in refusesBadInput.
        assertEquals(3, message("<P,F6,,G,T67890,0017,@G'$State:3'>", OTAPRsp.class).getStateCode());
    }

    @Test
    public void decodesDssFrame() throws Exception {
        DSSDataInfo dss = message("<P,F7,,G,T67890,0018,@G'$Type:2B$Pack:14.2$Data:0.509C94DC.A.45554BDB.17CDBB50.3E8.A28"
                + ".1.509C94DD.V.45554BDB.17CDBB50..'>", DSSDataInfo.class);
        // $Type:2B names the event, and $Pack:14.2 gives the count 14 and this packet's index 2.
        // $Data holds two points of seven dot-separated fields each, where the leading 0 or 1
        // marks the event point.
        assertEquals(SystemStatusInfo.EventCode.ABRUPT_DECELERATION, dss.getEventCode());
        assertEquals(14, dss.getCount());
        assertEquals(2, dss.getCurrentIndex());
        assertEquals(2, dss.getDssPackets().length);
        DssPacket first = dss.getDssPackets()[0];
        assertFalse(first.isEventPoint());
        assertEquals(0x509C94DCL, first.getSystemStatusInfo().getSysTime());
        assertEquals(SystemStatusInfo.EventCode.ABRUPT_DECELERATION, first.getSystemStatusInfo().getEventCode());
        assertTrue(first.getGpsDataInfo().isAcceptable());
        // The same scalings as the location frame apply: 0x45554BDB = 1163217883 gives
        // 116.3217883, 0x3E8 = 1000 gives speed 36.0, and 0xA28 = 2600 gives heading 260.0.
        assertEquals(116.3217883, first.getGpsDataInfo().getLng(), 1e-9);
        assertEquals(39.93588, first.getGpsDataInfo().getLat(), 1e-9);
        assertEquals(36.0, first.getGpsDataInfo().getSpeed(), 1e-9);
        assertEquals(260.0, first.getGpsDataInfo().getHeader(), 1e-9);
        DssPacket second = dss.getDssPackets()[1];
        assertTrue(second.isEventPoint());
        // On the event point, the system event code becomes EVENT_POINT rather than the frame's
        // event type.
        assertEquals(SystemStatusInfo.EventCode.EVENT_POINT, second.getSystemStatusInfo().getEventCode());
        // V instead of A marks the second fix as not acceptable, and its two empty trailing fields
        // give null speed and heading.
        assertFalse(second.getGpsDataInfo().isAcceptable());
        assertNull(second.getGpsDataInfo().getSpeed());
        assertNull(second.getGpsDataInfo().getHeader());
    }

    @Test
    public void decodesIoUnitFrame() throws Exception {
        Packet packet = decode("<P,F8,,G,T67890,0019,@G'$IO:C8C0.5020D306.8100000000120001020064000202"
                + "01F4000B010510000102'>");
        // The IO block is hex; its bytes hold 0064 (100) and 01F4 (500), which the test expects as
        // channel values 10.0 and 50.0.
        assertEquals("<A,F8,,G,T67890,0019,@G'$:Ok'>\r\n", ack(packet));
        GeneralIOUnit unit = (GeneralIOUnit) packet.getMessage();
        assertEquals(10.0, unit.getProperty(PropertyKeyId.ANALOG_CHANNEL_1, Double.class), 1e-9);
        assertEquals(50.0, unit.getProperty(PropertyKeyId.ANALOG_CHANNEL_2, Double.class), 1e-9);
        // The digital input comes back as the raw byte, here 5.
        assertArrayEquals(new byte[]{5}, unit.getProperty(PropertyKeyId.DIGITAL_INPUT, byte[].class));
        assertEquals(GeneralIOUnit.UnitEvent.OIL_SENSOR_SHORT, unit.getUnitEvent());
        assertEquals("2012-08-07 08:34:14", unit.getGmtTime());
        assertTrue(unit.getGeneralStatus().isPower() && unit.getGeneralStatus().isAcc());
        assertFalse(unit.getGeneralStatus().isIdle());
        // a block shorter than its header, or not hex, carries no unit
        assertNull(decode("<P,F8,,G,T67890,0020,@G'$IO:C8C0.5020D306.8100'>").getMessage());
        assertNull(decode("<P,F8,,G,T67890,0021,@G'$IO:C8C0.5020D306.81XX000000'>").getMessage());
    }

    @Test
    public void decodesCardFrames() throws Exception {
        // Kind 0 decodes to Login and kind 1 to Authentication, and neither gets an ack.
        Packet login = decode("<P,F9,,G,T67890,0020,@G'$Card:5020D306.0.1234567890'>");
        assertNull(ack(login));
        assertEquals("1234567890", ((Login) login.getMessage()).getCardId());
        // The card time stays in raw 0x5020D306 seconds, unlike Track, whose time is in
        // milliseconds.
        assertEquals(0x5020D306L, ((Login) login.getMessage()).getTime());
        Packet authentication = decode("<P,F9,,G,T67890,0021,@G'$Card:5020D306.1.1234567890'>");
        assertNull(ack(authentication));
        assertEquals("1234567890", ((Authentication) authentication.getMessage()).getCardId());
        Packet brush = decode("<P,F9,,G,T67890,0022,@G'$Card:5020D306.2.1234567890.1.0'>");
        // Kinds 2 and 3 carry a lock state and an execution status and are acked with $:0.
        assertEquals("<A,F9,,G,T67890,0022,@G'$:0'>\r\n", ack(brush));
        BrushCard brushCard = (BrushCard) brush.getMessage();
        assertEquals("1234567890", brushCard.getCardId());
        assertEquals(1, brushCard.getLockState());
        assertEquals(0, brushCard.getExecutionStatus());
        Packet execution = decode("<P,F9,,G,T67890,0023,@G'$Card:5020D306.3.1234567890.0.1'>");
        assertEquals("<A,F9,,G,T67890,0023,@G'$:0'>\r\n", ack(execution));
        DeviceExecutionStatus status = (DeviceExecutionStatus) execution.getMessage();
        assertEquals(0, status.getLockState());
        assertEquals(1, status.getExecutionStatus());
    }

    @Test
    public void decodesCanFrame() throws Exception {
        VehicleInfoOnCAN can = message("<P,FA,,G,T67890,0024,@G'$CAN:5020D306.1F40.01.03.00.00.C8.01.7B.00.00.00.01.00"
                + ".01.FF'>", VehicleInfoOnCAN.class);
        // CAN values: 0x1F40 = 8000 gives speed 80.0, 0xC8 = 200 gives SOC 100.0, and 0x7B = 123
        // gives voltage 12.3.
        assertEquals(1344328454000L, can.getTime());
        assertEquals("2012-08-07 08:34:14", can.getGmtTime());
        assertEquals(80.0f, can.getSpeed(), 1e-4f);
        assertTrue(can.isSpeedValid());
        assertEquals(3, can.getShifterPosition());
        assertEquals(100.0f, can.getBmsPackSOCDisplay(), 1e-4f);
        assertTrue(can.isBmsSlowChgPlugOn());
        assertEquals(12.3f, can.getBcmVolt(), 1e-4f);
        assertTrue(can.isDriverDoorOpen() && can.isPtReadyInd());
        assertFalse(can.isStateCrashed() || can.isPassDoorOpen());
        assertNull(can.getSysPwrMd());
    }

    @Test
    public void decodesCommandReplies() throws Exception {
        // R frames are replies to commands: the code after R selects the reply class and CMDType,
        // and the sequence number is copied from the frame.
        OdometerQueryR odometer = message("<R,90,,G,T67890,0001,@G'$Odo:3039'>", OdometerQueryR.class);
        // 0x3039 = 12345 is read as tenths and cut to the whole number 1234.
        assertEquals(Integer.valueOf(1234), odometer.getOdometer());
        assertEquals(CMDType.QUERY_ODOMETER, odometer.getCmdType());
        assertEquals("0001", odometer.getSeqNo());
        assertTrue(odometer.isSuccess());
        ElectricityAndChargeStateQueryR electricity = message("<R,AA,,G,T67890,0002,@G'$C:1$E:5A'>",
                ElectricityAndChargeStateQueryR.class);
        // $C:1 means charging, and $E:5A gives 90.
        assertTrue(electricity.isCharge());
        assertEquals(Integer.valueOf(90), electricity.getElectricity());
        assertEquals(CMDType.QUERY_ELECTRICITY_CHARGESTATE, electricity.getCmdType());
        ResidualFuelQueryR fuel = message("<R,E3,,G,T67890,0003,@G'$R:OK$F:0B000123'>", ResidualFuelQueryR.class);
        // The last four digits, 0x0123 = 291, are read in tenths as 29.1; the leading 0B00 matches
        // the code sent by ResidualFuelQuery.
        assertEquals(29.1, fuel.getResidualFuel(), 1e-9);
        assertEquals(CMDType.QUERY_RESIDUAL_FUEL, fuel.getCmdType());
        // F0 replies carry the subcommand digit before the card id: 1 for set, 2 for delete and 0
        // for return.
        assertEquals("12345678", message("<R,F0,,G,T67890,0004,@G'$R:OK$C:1.12345678'>", CardIdSettingR.class).getCardId());
        assertEquals("87654321", message("<R,F0,,G,T67890,0005,@G'$R:OK$C:2.87654321'>", CardIdDeleteR.class).getCardId());
        ReturnVehicleR back = message("<R,F0,,G,T67890,0006,@G'$R:OK$C:0.11112222'>", ReturnVehicleR.class);
        assertEquals("11112222", back.getCardId());
        assertEquals(CMDType.RETURN_VEHICLE, back.getCmdType());
        AdminCardSettingAndQueryR admin = message("<R,F0,,G,T67890,0007,@G'$R:OK$C:4.00&1111;01&2222;10'>",
                AdminCardSettingAndQueryR.class);
        // Admin entries are index&value pairs separated by semicolons; an index with no entry
        // gives an empty string, not null.
        assertEquals("1111", admin.getAdminCardIndexValue(0));
        assertEquals("2222", admin.getAdminCardIndexValue(1));
        assertEquals("", admin.getAdminCardIndexValue(10));
        assertEquals(CMDType.QUERY_ADMIN_CARDID, admin.getCmdType());
        VINSettingAndQueryR vin = message("<R,F0,,G,T67890,0008,@G'$R:OK$V:LSVAB4BR1AN123456$T:7'>",
                VINSettingAndQueryR.class);
        assertEquals("LSVAB4BR1AN123456", vin.getVin());
        assertEquals(CMDType.QUERY_VIN, vin.getCmdType());
        // R,80 carries the same body as the auto-upload but, as a reply, gets no ack.
        Packet location = decode("<R,80,,G,T67890,0009,@G'$Loc:" + LOCATION + "'>");
        assertNull(ack(location));
        assertEquals(116.3468516, ((Track) location.getMessage()).getLng(), 1e-9);
        // Reply code 04 decodes to a BoxConfirm itself, not a subclass, and an OK word leaves the
        // cause null.
        BoxConfirm plain = message("<R,04,,G,T67890,0010,@G'$R:OK'>", BoxConfirm.class);
        assertEquals(BoxConfirm.class, plain.getClass());
        assertEquals(CMDType.SET_IP_PORT, plain.getCmdType());
        assertTrue(plain.isSuccess());
        assertNull(plain.getCause());
        // The ERR value of the first word decides the failure, and its key, P1, is kept as the
        // source word.
        BoxConfirm failed = message("<R,B5,,G,T67890,0011,@G'$P1:ERR-DOORL$P2:1'>", BoxConfirm.class);
        assertEquals(CMDType.LOCK, failed.getCmdType());
        assertFalse(failed.isSuccess());
        assertEquals(Cause.ERR_DOORL, failed.getCause());
        assertEquals("P1", failed.getCauseWordOfSource());
        // A failed odometer reply still yields an OdometerQueryR, with a null odometer.
        assertNull(message("<R,90,,G,T67890,0012,@G'$P1:ERR-TIMOUT'>", OdometerQueryR.class).getOdometer());
    }

    @Test
    public void encodesEveryCommandType() throws Exception {
        CardIdSetting cardIdSetting = new CardIdSetting();
        cardIdSetting.setCardId("1234");
        ReturnVehicle returnVehicle = new ReturnVehicle();
        returnVehicle.setCardId("1234");
        CardIdDelete cardIdDelete = new CardIdDelete();
        cardIdDelete.setCardId("1234");
        AdminCardSetting adminCardSetting = new AdminCardSetting();
        adminCardSetting.setAdminCardIndexValue(1, "11");
        AdminCardQuery adminCardQuery = new AdminCardQuery();
        adminCardQuery.setIndex(3);
        VINSetting vinSetting = new VINSetting();
        vinSetting.setVin("LSV");
        ActiveIntervalSetting activeInterval = new ActiveIntervalSetting();
        activeInterval.setIgOnInterval(30);
        IpAndPortSetting ipAndPort = new IpAndPortSetting();
        ipAndPort.setIp("127.0.0.1");
        ipAndPort.setPort(9000);
        APNSetting apn = new APNSetting();
        apn.setApn("cmnet");
        SMSServiceCenterSetting sms = new SMSServiceCenterSetting();
        sms.setSmsCenterNo("+8613800100500");
        SpeedLimitedSetting speed = new SpeedLimitedSetting();
        speed.setMaxSpeed(120);
        OdometerSetting odometer = new OdometerSetting();
        odometer.setOdometer(1234);
        OBDEnabledSetting obd = new OBDEnabledSetting();
        obd.setEnable(true);
        LoginR loginR = new LoginR();
        loginR.setSuccess(true);
        AdminCardDelete adminCardDelete = new AdminCardDelete();
        adminCardDelete.setCardIndexArray(new TreeSet<Integer>(Arrays.asList(1, 12)));
        ActiveIntervalOfCANSetting can = new ActiveIntervalOfCANSetting();
        can.setIgOnInterval(60);
        ActiveIntervalOfIOUnit ioUnit = new ActiveIntervalOfIOUnit();
        ioUnit.setIgOnInterval(300);
        OTAP otap = new OTAP();
        otap.setApn("cmnet");
        otap.setApnUser("u");
        otap.setApnPassword("p");
        otap.setIp("127.0.0.1");
        otap.setPort(21);
        otap.setFtpUser("f");
        otap.setFtpPassword("fp");
        otap.setFirmwarePathAndFile("/fw/a.bin");
        otap.setSize(1024);
        // Each row pairs a command with its expected frame body: the type letter (Q, C, S or A),
        // the hex command code, then the values, each prefixed with $:. Every C frame starts with
        // the default password.
        Object[][] cases = {
            {new OdometerQuery(), "Q,90,,G,T67890,0100,@G''"},
            {new ElectricityAndChargeStateQuery(), "Q,AA,,G,T67890,0100,@G''"},
            {new ResidualFuelQuery(), "C,E3,,G,T67890,0100,@G'$:87654321$:0B00'"},
            {new SingleLocation(), "Q,80,,G,T67890,0100,@G'$:FFFFFFFFC'"},
            {cardIdSetting, "C,F0,,G,T67890,0100,@G'$:87654321$:1$:1234'"},
            {returnVehicle, "C,F0,,G,T67890,0100,@G'$:87654321$:0$:1234'"},
            {cardIdDelete, "C,F0,,G,T67890,0100,@G'$:87654321$:2$:1234'"},
            {adminCardSetting, "C,F0,,G,T67890,0100,@G'$:87654321$:3$:01&11'"},
            {adminCardQuery, "C,F0,,G,T67890,0100,@G'$:87654321$:4$:03'"},
            {vinSetting, "C,F0,,G,T67890,0100,@G'$:87654321$:6$:LSV'"},
            {new VINQuery(), "C,F0,,G,T67890,0100,@G'$:87654321$:7'"},
            {new SearchVehicle(), "Q,A9,,G,T67890,0100,@G''"},
            {activeInterval, "S,0A,,G,T67890,0100,@G'$:30$:0'"},
            {ipAndPort, "S,04,,G,T67890,0100,@G'$:127.0.0.1$:9000'"},
            {apn, "S,03,,G,T67890,0100,@G'$:cmnet$:$:'"},
            {sms, "S,06,,G,T67890,0100,@G'$:+8613800100500'"},
            {speed, "S,0C,,G,T67890,0100,@G'$:120'"},
            {odometer, "S,30,,G,T67890,0100,@G'$:12340'"},
            {obd, "S,19,,G,T67890,0100,@G'$:1'"},
            {new Lock(), "C,B5,,G,T67890,0100,@G'$:87654321$:1'"},
            {new UnLock(), "C,B5,,G,T67890,0100,@G'$:87654321$:0'"},
            {loginR, "A,F9,,G,T67890,0100,@G'$:0'"},
            {new AuthenticationR(), "A,F9,,G,T67890,0100,@G'$:2'"},
            {adminCardDelete, "C,F0,,G,T67890,0100,@G'$:87654321$:5$:01;12'"},
            {can, "C,F0,,G,T67890,0100,@G'$:87654321$:9$:60'"},
            {ioUnit, "C,E3,,G,T67890,0100,@G'$:87654321$:0102012c'"},
            {otap, "S,22,,G,T67890,0100,@G'$:cmnet$:u$:p$:127.0.0.1$:21$:f$:fp$:/fw/a.bin$:1024'"},
        };
        // encode wraps each body in angle brackets and adds a CRLF.
        for (Object[] c : cases) {
            assertEquals("<" + c[1] + ">\r\n", encode((Command) c[0]));
        }
    }

    @Test
    public void refusesBadInput() throws Exception {
        // Text that is not a frame throws UnknownDataException, while a bracketed frame with a bad
        // body throws CiParseException.
        assertThrows(UnknownDataException.class, () -> decode("hello"));
        assertThrows(CiParseException.class, () -> decode("<P,F6,,G,T67890,0017,@G'$State:xx'>"));
        assertThrows(CiParseException.class, () -> decode("<abc>"));
        Command unknown = new Command() {
            public CMDType getCmdType() {
                return CMDType.UNKNOWN;
            }

            public String getCmdDesc() {
                return "";
            }
        };
        // CMDType.UNKNOWN has no encoding and throws UnsupportedCommandException.
        assertThrows(UnsupportedCommandException.class, () -> encode(unknown));
        // A missing serial and sequence number, or a missing IP and port, throws
        // IllegalArgumentException.
        assertThrows(IllegalArgumentException.class, () -> service.encode(new Lock()));
        assertThrows(IllegalArgumentException.class, () -> encode(new IpAndPortSetting()));
    }

    @Test
    public void readsAlarmAndGeneralStatusBits() throws Exception {
        // mask E8: general status, alarm, time and event code only
        Track alarms = message("<P,F0,,G,T1,0001,@G'$A:E8.3438.98000.5020D306.0'>", Track.class);
        // Alarm word 98000 gives the same three warnings as in the location frame.
        assertTrue(alarms.getWarning().isSos() && alarms.getWarning().isPowerOff()
                && alarms.getWarning().isExcessiveSpeed());
        assertEquals(Message.EventType.AUTO_UPLOAD, alarms.getEventType());
        GeneralStatus status = alarms.getGeneralStatus();
        // 0xC8C0 and 0x3438 share no set bit, and every flag checked both here and in
        // decodesLocationReport is true in one test and false in the other.
        assertTrue(status.isIdle() && status.isSecurity() && status.isIntercept() && status.isDoorAndTrunkOpened()
                && status.isDoorLock() && status.isSeatBeltFastened());
        assertFalse(status.isPower() || status.isInMotion() || status.isAutoUpload() || status.isAcc() || status.isOn());
        // an event code raises its alarm without the alarm bit
        Track removed = message("<P,F0,,G,T1,0002,@G'$A:E8.0.0.5020D306.11'>", Track.class);
        // Event code 11 is CUT_OFF_ALERT as the message event type;
        // readsLocationFramesWithOneHelper shows the same code as ILLEGAL_REMOVE in
        // SystemStatusInfo.
        assertEquals(Message.EventType.CUT_OFF_ALERT, removed.getEventType());
        assertTrue(removed.getWarning().isPowerOff());
        assertFalse(removed.getWarning().isSos() || removed.getWarning().isExcessiveSpeed());
    }

    @Test
    public void readsGeoFence() throws Exception {
        // The low six bits of the geofence byte give the id: 0xC5 & 0x3F = 5 and 0xBF & 0x3F = 63;
        // 0xC5 reads as leaving the fence and 0xBF as entering it.
        AlarmStatusInfo out = new NewAllWayHelper().getAllWayMessage("<P,F0,,G,T1,0001,@G'$A:E8.0.C5.5020D306.0'>")
                .getSystemStatusInfo().getAlarmInfo();
        assertTrue(out.isGeoAlarm() && out.isOutGeo());
        assertFalse(out.isInGeo());
        assertEquals("5", out.getGeoId());
        AlarmStatusInfo in = new NewAllWayHelper().getAllWayMessage("<P,F0,,G,T1,0001,@G'$A:E8.0.BF.5020D306.0'>")
                .getSystemStatusInfo().getAlarmInfo();
        assertTrue(in.isGeoAlarm() && in.isInGeo());
        assertEquals("63", in.getGeoId());
        // 0x45 has its top bit clear and raises no geofence alarm, while 0xC5 and 0xBF both have
        // that bit set.
        assertFalse(new NewAllWayHelper().getAllWayMessage("<P,F0,,G,T1,0001,@G'$A:E8.0.45.5020D306.0'>")
                .getSystemStatusInfo().getAlarmInfo().isGeoAlarm());
    }

    @Test
    public void readsLocationFramesWithOneHelper() throws Exception {
        NewAllWayHelper helper = new NewAllWayHelper();
        // The second frame's time, 0x5020D307, and event 11 differ from the first frame's values,
        // so any value carried over in the reused helper would fail the asserts.
        helper.getAllWayMessage("<P,F0,,G,T1,0001,@G'$A:E8.0.0.5020D306.0'>");
        // mask F8 adds the GSM field, here empty
        SystemStatusInfo second = helper.getAllWayMessage("<P,F0,,G,T1,0002,@G'$A:F8.0.0.5020D307..11'>")
                .getSystemStatusInfo();
        assertEquals(0x5020D307L, second.getSysTime());
        assertEquals(SystemStatusInfo.EventCode.ILLEGAL_REMOVE, second.getEventCode());
        // The empty GSM field after the time gives a null BER rather than an error.
        assertNull(second.getGsmBER());
    }

    @Test
    public void readsDtcCodeLetters() throws Exception {
        // mask 08000001: event code and DTC list only
        Track track = message("<P,F0,,G,T1,0001,@G'$A:08000001.0.01334ABC9DEFE123'>", Track.class);
        // Each four-digit DTC is read the standard OBD-II way: the top two bits of the first digit
        // pick the letter (00 P, 01 C, 10 B, 11 U) and the next two bits give the first digit, so
        // 4ABC gives C0ABC, 9DEF gives B1DEF and E123 gives U2123.
        assertArrayEquals(new String[]{"P0133", "C0ABC", "B1DEF", "U2123"}, track.getObdDataInfo().getDtc());
    }

    @Test
    public void readsErrorCauseWords() throws Exception {
        Object[][] cases = {
            {"ERR", Cause.UNKNOWN}, {"ERR-UNSUP", Cause.UNSUPPORT}, {"ERR-PARA", Cause.PPS_ERROR},
            {"ERR-TIMOUT", Cause.TIMEOUT}, {"ERR-KEY", Cause.KEY_ERROR}, {"ERR-REMOVE", Cause.ERR_REMOVE},
            {"ERR-CATCH", Cause.ERR_CATCH}, {"ERR-ALARM", Cause.ERR_ALARM}, {"ERR-UNARM", Cause.ERR_UNARM},
            {"ERR-TAP", Cause.ERR_TAP}, {"ERR-BRAKE", Cause.ERR_BRAKE}, {"ERR-IGON", Cause.ERR_IGON},
            {"ERR-DRIVING", Cause.ERR_DRIVING}, {"ERR-OTHER", Cause.UNKNOWN},
        };
        for (Object[] c : cases) {
            // Each ERR word maps to its Cause, and ERR-OTHER falls back to UNKNOWN, as a bare ERR
            // does.
            BoxConfirm confirm = message("<R,0C,,G,T1,0001,@G'$BS:" + c[0] + "'>", BoxConfirm.class);
            assertFalse(confirm.isSuccess());
            assertEquals(c[0].toString(), c[1], confirm.getCause());
            assertEquals("BS", confirm.getCauseWordOfSource());
        }
        // only the first word tells a failure
        assertTrue(message("<R,0C,,G,T1,0001,@G'$BS:OK$P2:ERR'>", BoxConfirm.class).isSuccess());
    }

    @Test
    public void readsReplyCommandCodes() throws Exception {
        Object[][] cases = {
            {"03", "OK", CMDType.SET_APN}, {"04", "OK", CMDType.SET_IP_PORT},
            {"06", "OK", CMDType.SET_SMS_SERVICE_CENTER}, {"0C", "OK", CMDType.SET_SPEED_LIMIT},
            {"0A", "OK", CMDType.SET_ACTIVE_INTERVAL}, {"22", "OK", CMDType.OTAP_CFG},
            {"30", "OK", CMDType.SET_ODOMETER}, {"A9", "OK", CMDType.SEARCH_VEHICLE},
            {"B5", "1", CMDType.LOCK}, {"B5", "0", CMDType.UNLOCK},
            {"E3", "0B000123", CMDType.QUERY_RESIDUAL_FUEL}, {"E3", "0102003C", CMDType.SET_ACTIVE_INTERVAL_OF_IOUNIT},
            {"F0", "0.1", CMDType.RETURN_VEHICLE}, {"F0", "1.1", CMDType.SET_CARDID},
            {"F0", "2.1", CMDType.DELETE_CARDID}, {"F0", "3.1", CMDType.SET_ADMIN_CARDID},
            {"F0", "4.1", CMDType.QUERY_ADMIN_CARDID}, {"F0", "5.1", CMDType.DELETE_ADMIN_CARDID},
            {"F0", "6.1", CMDType.SET_VIN}, {"F0", "7.1", CMDType.QUERY_VIN},
            {"F0", "9.1", CMDType.SET_ACTIVE_INTERVAL_OF_CAN}, {"F0", "8.1", CMDType.UNKNOWN},
        };
        for (Object[] c : cases) {
            // The reply class comes from the command code and, for B5, E3 and F0, also from the
            // body. B5 reads 1 as lock and 0 as unlock, and E3 tells fuel from the IO-unit
            // interval by the body (0B000123 versus 0102003C). F0 reads the subcommand digit
            // before the dot, where 8 gives UNKNOWN.
            BoxConfirm confirm = message("<R," + c[0] + ",,G,T1,0001,@G'$R:OK$P:" + c[1] + "'>", BoxConfirm.class);
            assertEquals(c[0] + " " + c[1], c[2], confirm.getCmdType());
        }
    }
}
