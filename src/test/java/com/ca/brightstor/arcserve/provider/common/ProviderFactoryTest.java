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

    @Test
    public void selectAndExecuteReachTheResolverThroughQueryDT() {
        ManagementServer server = startServer(System.out);
        assertEquals(Arrays.asList(new Object[] {"TAPE-A", "TAPE-B", "TAPE-A"}),
                column(server.getBean("DB").queryDT("select all from \"Media\""), "Name"));
        SQLResult submit = server.getBean("Command").queryDT("execute \"Submit\" Command=\"ls\"");
        assertNull(submit.getError());
        assertEquals(new Integer(0), submit.getValue());
        SQLResult missing = server.getBean("Command").queryDT("execute \"NoSuchMethod\" Command=\"ls\"");
        assertTrue(String.valueOf(missing.getError()), missing.getError() instanceof NoSuchMethodException);
    }
}
