package com.ca.brightstor.arcserve.provider.device;

import static com.ca.brightstor.arcserve.provider.common.ProviderFactoryTest.column;
import static com.ca.brightstor.arcserve.provider.common.ProviderFactoryTest.startServer;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.ca.BrightStor.DataModel.SQLResult;
import com.ca.brightstor.arcserve.provider.device.data.Device;
import com.ca.brightstor.arcserve.provider.device.socketImpl.DeviceSocketProvider;
import com.ca.brightstor.arcserve.xmlmanagementprovider.XMLManagementProvider;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;

public class DeviceSocketProviderTest {

    private final ByteArrayOutputStream console = new ByteArrayOutputStream();
    private XMLManagementProvider device;
    private List groups;
    private List devices;

    @Before
    public void start() throws Exception {
        cai.model.Backend.reload();
        // the call-back controllers are kept for the JVM: each test starts as a server just started
        Field controllers = DeviceSocketProvider.class.getDeclaredField("callBackControllerMap");
        controllers.setAccessible(true);
        ((Map) controllers.get(null)).clear();
        device = startServer(new PrintStream(console, true)).getBean("Device");
        groups = column(device.queryDT("select all from \"Groups\""), "Handle");
        devices = column(device.queryDT("select all from \"Groups\""), "Devices");
    }

    private List media(Object group, String column) {
        return column(device.queryDT("select all from \"Media\" where Handle=\"" + group + "\""), column);
    }

    private SQLResult format(Object group, List groupDevices) {
        int handle = ((Device) groupDevices.get(0)).getHandle();
        return device.queryDT("execute \"formatMedia\" handle=\"" + group + "\", deviceHandle=\"" + handle
                + "\", deviceID=\"0\", name=\"NEWTAPE\", expDate=\"0\", serialNum=\"S9\", flag=\"0\"");
    }

    @Test
    public void browsesGroupsTheirMediaAndDevices() {
        assertEquals(Arrays.asList(new Object[] {"PGRP0", "PGRP1"}),
                column(device.queryDT("select all from \"Groups\""), "Name"));
        assertEquals(Arrays.asList(new Object[] {"TAPE-B"}), media(groups.get(0), "Name"));
        assertEquals(Arrays.asList(new Object[] {"B0001"}), media(groups.get(0), "SerialNo"));
        // the devices of a group go to the client console as a DATA_REFRESH call-back
        device.queryDT("select all from \"Devices\" where Handle=\"" + groups.get(0) + "\"");
        assertTrue(console.toString(), console.toString().contains("DATA_REFRESH"));
        assertTrue(console.toString(), console.toString().contains("QUANTUM DLT7000"));
    }

    @Test
    public void browsingOneDeviceOfAGroupSendsThatDeviceAlone() {
        int second = ((Device) ((List) devices.get(1)).get(1)).getHandle();
        device.queryDT("execute \"browseDevice\" handle=\"" + groups.get(1) + "\", deviceHandle=\"" + second
                + "\", deviceID=\"0\"");
        assertTrue(console.toString(), console.toString().contains("IBM ULT3580"));
        assertFalse(console.toString(), console.toString().contains("HP Ultrium 2"));
    }

    @Test
    public void formatMediaRenamesTheMediumInTheDrive() {
        device.queryDT("select all from \"Devices\" where Handle=\"" + groups.get(0) + "\"");
        device.queryDT("execute \"browseMediaList\" handle=\"" + groups.get(0) + "\", groupName=\"PGRP0\"");
        SQLResult result = format(groups.get(0), (List) devices.get(0));
        assertNull(result.getError());
        assertEquals(new Integer(0), result.getValue());
        assertEquals(Arrays.asList(new Object[] {"NEWTAPE"}), media(groups.get(0), "Name"));
        assertEquals(Arrays.asList(new Object[] {"S9"}), media(groups.get(0), "SerialNo"));
        // the media browser, registered after the devices browser, is told the new medium once, in full
        String[] told = console.toString().split("NEWTAPE");
        assertEquals(console.toString(), 2, told.length);
        assertTrue(told[1], told[1].split("\n")[0].contains("\tS9\t"));
    }

    @Test
    public void anEmptyDriveAnswersItsCodeAndAnotherGroupsDeviceOrHandleZeroIsAnError() {
        assertEquals(Collections.EMPTY_LIST, media(groups.get(1), "Name"));
        SQLResult empty = format(groups.get(1), (List) devices.get(1));
        assertNull(empty.getError());
        // the drive's own code: no medium in the drive
        assertEquals(new Integer(0xC5), empty.getValue());
        assertNotNull(format(groups.get(0), (List) devices.get(1)).getError());
        assertNotNull(device.queryDT("select all from \"Media\" where Handle=\"0\"").getError());
        assertEquals(Arrays.asList(new Object[] {"TAPE-B"}), media(groups.get(0), "Name"));
    }
}
