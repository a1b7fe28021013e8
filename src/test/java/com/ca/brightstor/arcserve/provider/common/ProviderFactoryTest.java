package com.ca.brightstor.arcserve.provider.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.ca.BrightStor.DataModel.DataTable;
import com.ca.BrightStor.DataModel.SQLResult;
import com.ca.brightstor.arcserve.management.server.ManagementServer;

import java.io.BufferedReader;
import java.io.PrintStream;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import org.junit.Test;

public class ProviderFactoryTest {

    /** The start as ManagementServer.main builds it, logged on to the test model's backup server. */
    public static ManagementServer startServer(PrintStream console) {
        System.setProperty("backup_user", "caroot");
        System.setProperty("backup_password", "caroot");
        return new ManagementServer(new BufferedReader(new StringReader("")), console);
    }

    /** The values of one column of the table that a statement answered with. */
    public static List column(SQLResult result, String name) {
        assertNull("error: " + result.getError(), result.getError());
        DataTable table = (DataTable) result.getValue();
        List values = new ArrayList();
        for (int i = 0; i < table.getRows().getCount(); i++) {
            values.add(table.getRows().getItem(i).getItem(name));
        }
        return values;
    }

    @Test
    public void loadsConfProvidersAndCreatesTheUnixFormOfEachProvider() {
        ProviderFactory factory = ProviderFactory.getInstance();
        assertEquals(new HashSet(Arrays.asList(new String[] {"Agent", "Command", "DB", "Device", "Host", "MMO", "Queue"})),
                ProviderFactory.providerMetaDataMap.keySet());
        for (Iterator it = ProviderFactory.providerMetaDataMap.keySet().iterator(); it.hasNext();) {
            String name = (String) it.next();
            Object provider = factory.getProvider(name);
            assertNotNull(name, provider);
            assertTrue(name + ": " + provider.getClass().getName(),
                    provider.getClass().getPackage().getName().toLowerCase().endsWith(".socketimpl"));
        }
    }
}
