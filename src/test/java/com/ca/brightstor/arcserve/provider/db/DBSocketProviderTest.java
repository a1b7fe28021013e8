package com.ca.brightstor.arcserve.provider.db;

import static com.ca.brightstor.arcserve.provider.common.ProviderFactoryTest.column;
import static com.ca.brightstor.arcserve.provider.common.ProviderFactoryTest.startServer;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.ca.BrightStor.DataModel.SQLResult;
import com.ca.brightstor.arcserve.xmlmanagementprovider.XMLManagementProvider;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;

public class DBSocketProviderTest {

    private static XMLManagementProvider db;

    @BeforeClass
    public static void start() {
        cai.model.Backend.reload();
        db = startServer(System.out).getBean("DB");
    }

    private static List list(Object[] values) {
        return Arrays.asList(values);
    }

    private static List query(String statement, String column) {
        return column(db.queryDT(statement), column);
    }

    @Test
    public void browsesMediaThenSessionsThenFiles() {
        List media = query("select all from \"Media\"", "Handle");
        assertEquals(list(new Object[] {"TAPE-A", "TAPE-B", "TAPE-A"}), query("select all from \"Media\"", "Name"));
        String tapeB = "select all from \"Session\" where MediaHandle=\"" + media.get(1) + "\"";
        assertEquals(list(new Object[] {"unixnode"}), query(tapeB, "Host"));
        assertEquals(list(new Object[] {"/home"}), query(tapeB, "SourcePath"));
        String session = "select all from \"File\" where SessionHandle=\"" + query(tapeB, "Handle").get(0) + "\"";
        assertEquals(list(new Object[] {"home"}), query(session, "Name"));
        assertEquals(list(new Object[] {new Integer(1)}), query(session, "Type"));
        String home = "select all from \"File\" where DirHandle=\"" + query(session, "Handle").get(0) + "\"";
        assertEquals(list(new Object[] {"user1"}), query(home, "Name"));
    }

    @Test
    public void browsesHostsThenTheirBackedUpTree() {
        // AgentType is the general code of a Unix agent (327684), as the Windows form takes it
        String hosts = "select all from \"Host\" where AgentType=327684";
        assertEquals(list(new Object[] {"unixnode"}), query(hosts, "HostName"));
        String top = "select all from \"File\" where HostHandle=\"" + query(hosts, "Handle").get(0) + "\"";
        assertEquals(list(new Object[] {"/"}), query(top, "Name"));
        String root = "select all from \"File\" where DirHandle=\"" + query(top, "Handle").get(0) + "\"";
        assertEquals(list(new Object[] {"etc", "home"}), query(root, "Name"));
    }

    @Test
    public void answersRestoreInfoAndTapeInfo() {
        String restore = "execute \"GetDefaultSessionRestoreInfo\" host=\"unixnode\", path=\"/home/user1/notes.txt\"";
        assertEquals(list(new Object[] {"TAPE-B"}), query(restore, "TapeName"));
        assertEquals(list(new Object[] {"/home/user1/notes.txt"}), query(restore, "FullPath"));
        String tape = "execute \"GetTapeInfo\" randomID=\"" + 0x1A2B + "\", sequence=\"1\"";
        assertEquals(list(new Object[] {"TAPE-A"}), query(tape, "Name"));
        assertEquals(list(new Object[] {"A0001"}), query(tape, "SerialNo"));
    }

    @Test
    public void sessionsAreFoundByTapeNameByTapeIdOrByBoth() {
        // as the restore handler's list of sessions writes it (InfoOptionHandler.listSessions)
        String byName = "select all from \"session\" where tapename=\"TAPE-A\"";
        assertEquals(list(new Object[] {"/home", "/etc"}), query(byName, "SourcePath"));
        assertEquals(list(new Object[] {new Integer(0x1A2B), new Integer(0x3E4F)}), query(byName, "TapeId"));
        assertEquals(list(new Object[] {"/etc"}), query(byName + " and tapeid=" + 0x3E4F, "SourcePath"));
        assertEquals(list(new Object[] {"/etc"}), query("select all from \"session\" where tapeid=" + 0x3E4F, "SourcePath"));
        assertEquals(Collections.EMPTY_LIST,
                query("select all from \"Session\" where TapeName=\"TAPE-B\" and TapeId=\"" + 0x1A2B + "\"", "Name"));
    }

    @Test
    public void versionHistoryIsNewestFirstLimitedAndFollowsTheCaseOption() {
        String history = "execute \"GetVersionHistory\" host=\"unixnode\", path=\"%s\", isIgnoreCase=\"%s\", versions=\"%d\"";
        List stamps = query(String.format(history, "/home/user1/notes.txt", "false", -1), "BackupTimestamp");
        assertEquals(list(new Object[] {"TAPE-B", "TAPE-A"}),
                query(String.format(history, "/home/user1/notes.txt", "false", -1), "TapeName"));
        assertTrue(((Long) stamps.get(0)).longValue() > ((Long) stamps.get(1)).longValue());
        assertEquals(list(new Object[] {"TAPE-B"}),
                query(String.format(history, "/home/user1/notes.txt", "false", 1), "TapeName"));
        assertEquals(2, query(String.format(history, "/HOME/user1/notes.txt", "true", -1), "TapeName").size());
        assertEquals(0, query(String.format(history, "/HOME/user1/notes.txt", "false", -1), "TapeName").size());
    }

    @Test
    public void missingHostOrTapeGivesAnEmptyTableOrAnError() {
        assertEquals(Collections.EMPTY_LIST, query("execute \"GetVersionHistory\" host=\"nohost\","
                + " path=\"/home/user1/notes.txt\", isIgnoreCase=\"false\", versions=\"-1\"", "TapeName"));
        assertEquals(Collections.EMPTY_LIST, query("execute \"GetTapeInfo\" randomID=\"1\", sequence=\"1\"", "TapeName"));
        assertEquals(Collections.EMPTY_LIST, query("select all from \"Session\" where TapeName=\"NOPE\"", "Name"));
        SQLResult noId = db.queryDT("execute \"GetTapeInfo\" randomID=\"0\", sequence=\"0\"");
        assertTrue(String.valueOf(noId.getError()), noId.getError() instanceof IllegalArgumentException);
        assertNotNull(db.queryDT("select all from \"Session\" where MediaHandle=\"9999\"").getError());
    }
}
