package com.ca.brightstor.arcserve.provider.agent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import cai.model.Backend;

import com.ca.BrightStor.DataModel.DataTable;
import com.ca.BrightStor.DataModel.SQLResult;
import com.ca.BrightStor.SQL.Parser.SelectStatement;
import com.ca.brightstor.arcserve.management.exception.FSConnectException;
import com.ca.brightstor.arcserve.management.server.ManagementServer;
import com.ca.brightstor.arcserve.management.xml.XMLProviderMetaData;
import com.ca.brightstor.arcserve.provider.agent.data.AgentTypeEnum;
import com.ca.brightstor.arcserve.provider.agent.data.BrowseNode;
import com.ca.brightstor.arcserve.provider.agent.rpcImpl.DSAAgentUtil;
import com.ca.brightstor.arcserve.provider.agent.rpcImpl.WindowsAgentProvider;
import com.ca.brightstor.arcserve.provider.common.ProviderFactory;
import com.ca.brightstor.arcserve.provider.common.code.GC_HostPlatform;
import com.ca.brightstor.arcserve.xmlmanagementprovider.XMLManagementProvider;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.io.StringReader;
import java.util.Iterator;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The Unix Agent provider, built as the start builds it, against the example backend model.
 */
public class AgentProviderTest {

    private static final String CONNECT = "execute \"Connect\" mode=\"HOST_CONNECT\", type=\"UNIX\", "
            + "hostname=\"unixnode\", agentname=\"\", user=\"root\", password=";

    private static String otherModel;

    private XMLManagementProvider agent;

    @BeforeClass
    public static void useExampleModel() {
        otherModel = System.getProperty("backend_data");
        System.setProperty("backend_data", "stubs/backend_data.xml");
        System.setProperty("providers_metadata_path", "conf/providers");
        Backend.reload();
    }

    @AfterClass
    public static void restoreModel() {
        if (otherModel != null) {
            System.setProperty("backend_data", otherModel);
            Backend.reload();
        }
    }

    @Before
    public void startServer() {
        ManagementServer server = new ManagementServer(new BufferedReader(new StringReader("")),
                new PrintStream(new ByteArrayOutputStream()));
        agent = server.getBean("Agent");
    }

    private DataTable table(String statement) {
        SQLResult result = agent.queryDT(statement);
        assertNull(String.valueOf(result.getError()), result.getError());
        return (DataTable) result.getValue();
    }

    private static String column(DataTable table, String name) {
        StringBuilder values = new StringBuilder();
        for (int i = 0; i < table.getRows().getCount(); i++) {
            values.append(i == 0 ? "" : ",").append(table.getRows().getItem(i).getItem(name));
        }
        return values.toString();
    }

    @Test
    public void browsesTheVolumesAndAFolderOfAConnectedHost() {
        assertNotNull(agent.queryDT(CONNECT + "\"wrong\"").getError());
        // a host that is not in the list is not logged on to in place of the one that refused
        assertNotNull(agent.queryDT(CONNECT.replace("unixnode", "nohost") + "\"rootpw\"").getError());
        table(CONNECT + "\"rootpw\"");
        assertEquals("/,/data,II", column(table("select all from \"BrowseNode\""), "Name"));
        DataTable folder = table("select all from \"BrowseNode\" where Path=\"/home\" and AgentType=\"FILESYSTEM\"");
        assertEquals("user1", column(folder, "Name"));
        assertEquals("/home", column(folder, "Path"));
    }

    @Test
    public void theWindowsFormBrowsesAFolderOfAConnectedHostWithItsFileDetails() throws Exception {
        XMLProviderMetaData metadata = (XMLProviderMetaData) ProviderFactory.providerMetaDataMap.get("Agent");
        WindowsAgentProvider windows = new WindowsAgentProvider("");
        windows.setMetaData(metadata);
        windows.connect("HOST_CONNECT", "UNIX", "192.0.2.11", "", "root", "rootpw");
        SQLResult browsed = windows.query(SelectStatement.parse(
                "select all from \"BrowseNode\" where Path=\"/home\" and AgentType=\"FILESYSTEM\""));
        assertNull(String.valueOf(browsed.getError()), browsed.getError());
        BrowseNode folder = (BrowseNode) ((Iterator) browsed.getValue()).next();
        assertEquals("user1", folder.getName());
        assertEquals("user1", column(folder.getMisc(), "Name"));
        // the file system adapter, the one for no agent instance, is found too
        assertNotNull(DSAAgentUtil.getAgentClass("192.0.2.11", GC_HostPlatform.UNIX, null, "root", "rootpw", metadata));
    }

    @Test
    public void listsTheAgentTypesOfAHost() {
        DataTable types = table("execute \"GetAgentTypeList\" hostName=\"sqlnode\", user=\"\", password=\"\"");
        assertEquals(2, types.getRows().getCount());
        assertEquals("ClientAgent", ((AgentTypeEnum) types.getRows().getItem(0).getItem("Type")).getName());
        assertEquals("SQLPAAdp", ((AgentTypeEnum) types.getRows().getItem(1).getItem("Type")).getName());
    }

    @Test
    public void browsingAPathTakesTheAgentTypeFromTheWhereClause() {
        table(CONNECT + "\"rootpw\"");
        table("select all from \"BrowseNode\"");
        SQLResult noType = agent.queryDT("select all from \"BrowseNode\" where Path=\"II\"");
        assertTrue(noType.getMessage().indexOf("AgentType is needed") != -1);
        DataTable databases = table("select all from \"BrowseNode\" where Path=\"II\" and AgentType=\"INGRES\"");
        assertEquals("iidbdb,sales", column(databases, "Name"));
        assertEquals("INGRES,INGRES", column(databases, "AgentType"));
    }

    @Test
    public void browsingBeforeConnectingAsksToConnectFirst() {
        SQLResult result = agent.queryDT("select all from \"BrowseNode\"");
        assertTrue(result.getError() instanceof FSConnectException);
        assertEquals("AgentProvider : Try to connect host at first please.", result.getMessage());
    }
}
