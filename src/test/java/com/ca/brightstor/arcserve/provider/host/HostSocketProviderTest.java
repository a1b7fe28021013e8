package com.ca.brightstor.arcserve.provider.host;

import static com.ca.brightstor.arcserve.provider.common.ProviderFactoryTest.column;
import static com.ca.brightstor.arcserve.provider.common.ProviderFactoryTest.startServer;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.ca.BrightStor.DataModel.SQLResult;
import com.ca.brightstor.arcserve.provider.host.data.HostPlatform;
import com.ca.brightstor.arcserve.xmlmanagementprovider.XMLManagementProvider;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;

public class HostSocketProviderTest {

    private XMLManagementProvider host;

    @Before
    public void start() {
        cai.model.Backend.reload();
        host = startServer(System.out).getBean("Host");
    }

    private List hostOS(String name, String column) {
        return column(host.queryDT("execute \"GetHostOSFromDB\" HostName=\"" + name + "\""), column);
    }

    private SQLResult addHost(String name, String address, String platform) {
        return host.queryDT("execute \"AddHost\" hostName=\"" + name + "\", ipAddress=\"" + address
                + "\", agentType=\"" + platform + "\"");
    }

    @Test
    public void findsAHostInTheDatabaseAndAddsHosts() {
        assertEquals(Arrays.asList(new Object[] {"192.0.2.11"}), hostOS("unixnode", "IpAddress"));
        assertEquals(Arrays.asList(new Object[] {HostPlatform.UNIX}), hostOS("unixnode", "OsType"));
        SQLResult added = addHost("nashost", "192.0.2.99", "NAS");
        assertNull(String.valueOf(added.getError()), added.getError());
        assertEquals(Arrays.asList(new Object[] {"192.0.2.99"}), hostOS("nashost", "IpAddress"));
        assertEquals(Arrays.asList(new Object[] {HostPlatform.NAS}), hostOS("nashost", "OsType"));
    }

    @Test
    public void theAgentOfAnyUnixFlavourAnswersUnix() {
        assertEquals(Arrays.asList(new Object[] {HostPlatform.UNIX}), column(host.queryDT(
                "execute \"GetHostOS\" hostName=\"aixnode\", userName=\"root\", password=\"aixpw\""), "OsType"));
    }

    @Test
    public void aHostIsFoundByAddressAndAMissingHostIsAnEmptyTable() {
        assertEquals(Arrays.asList(new Object[] {"unixnode"}), hostOS("192.0.2.11", "HostName"));
        assertEquals(Collections.EMPTY_LIST, hostOS("nohost", "HostName"));
    }

    @Test
    public void theUnixServerRefusesVmsHosts() {
        SQLResult vms = addHost("vmshost", "192.0.2.98", "VMS");
        assertTrue(String.valueOf(vms.getError()), vms.getError() instanceof IllegalArgumentException);
        assertEquals(Collections.EMPTY_LIST, hostOS("vmshost", "HostName"));
    }
}
