package com.ca.brightstor.arcserve.provider.command.restore;

import static com.ca.brightstor.arcserve.provider.command.restore.RestoreSubmitTest.submit;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ca.brightstor.arcserve.management.server.ManagementServer;
import com.ca.brightstor.arcserve.provider.command.common.SQLAgentAutoPackHelper;
import com.ca.brightstor.arcserve.util.jobscript.impl.JSObjectHandler;
import com.ca.brightstor.arcserve.util.jobscript.interfaces.RestoreTapeNode;
import com.ca.brightstor.arcserve.util.jobscript.interfaces.SQLPullTape;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.io.StringReader;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The restore handlers' branches that the jobs rest on: the sessions looked up through the DB provider for a restore
 * by path and by tape session, what the model does not hold, and the info options. A job is saved (-savescript)
 * rather than submitted, so that its script can be read.
 */
public class RestoreHandlersTest {

    private static String otherModel;

    @Rule
    public TemporaryFolder home = new TemporaryFolder();

    private final ByteArrayOutputStream console = new ByteArrayOutputStream();

    private ManagementServer server;

    @BeforeClass
    public static void useModel() {
        otherModel = RestoreSubmitTest.useRestoreModel();
    }

    @AfterClass
    public static void restoreModel() {
        System.clearProperty("com.ca.brightstor.arcserve.dir");
        RestoreSubmitTest.restoreModel(otherModel);
    }

    @Before
    public void startServer() throws IOException {
        home.newFolder("jobscripts");
        System.setProperty("com.ca.brightstor.arcserve.dir", home.getRoot().getPath());
        server = new ManagementServer(new BufferedReader(new StringReader("")), new PrintStream(console, true));
    }

    private String run(String arguments) {
        return (String) submit(server, console, arguments)[1];
    }

    private String saved(String arguments) throws IOException {
        assertEquals(new Integer(0), submit(server, console, arguments + " -savescript job")[0]);
        return new String(Files.readAllBytes(new File(home.getRoot(), "jobscripts/job").toPath()), "UTF-8");
    }

    @Test
    public void aRestoreByPathTakesTheNewestSessionOfEachPath() throws IOException {
        String script = saved("-source unixnode /home/user1/notes.txt /home/user1/todo.txt -dest unixnode /tmp/x");
        assertTrue(script, script.matches("(?s).*Path = \"/home/user1/notes.txt\".*TapeName = \"TAPE-B\""
                + ".*Path = \"/home/user1/todo.txt\".*TapeName = \"TAPE-A\".*"));
        // the destination's address comes from the database
        assertTrue(script, script.matches("(?s).*SystemStateRestoreNode \\{\\s*NodeName = \"unixnode\"\\s*"
                + "UnicodeSupport = 0\\s*NodeAddress = \"192.0.2.11\".*"));
    }

    @Test
    public void aRestoreByTapeSessionTakesTheSessionRootFromTheDatabase() throws IOException {
        String script = saved("-tape TAPE-B 2C3D -session 1 -group PGRP0 -dest -orglocation");
        assertTrue(script, script.matches("(?s).*RestoreView = RestoreView.MEDIA.*FSTape \\{\\s*UnicodeSupport = 1\\s*"
                + "Path = \"/home\"\\s*DeviceGroup = \"PGRP0\".*TapeName = \"TAPE-B\"\\s*TapeID = 11325\\s*.*"));
        // a path of a session on the tape's second sequence
        script = saved("-source unixnode /etc/hosts -tape TAPE-A 1A2B -session 2 -group PGRP0 -dest unixnode /tmp/x");
        assertTrue(script, script.matches("(?s).*TapeSequence = 2.*FileOrDir = \"/etc/hosts\".*"));
    }

    @Test
    public void aHostNameGivenWithOrglocationIsIgnored() throws IOException {
        String tape = "-tape TAPE-B 2C3D -session 1 -group PGRP0 -dest ";
        String destination = "(?s).*(SystemStateRestoreNode \\{[^}]*\\}).*";
        String withoutHost = saved(tape + "-orglocation").replaceAll(destination, "$1");
        assertEquals(withoutHost, saved(tape + "unixnode -orglocation").replaceAll(destination, "$1"));
        assertTrue(console.toString(), console.toString().contains("unixnode is ignored"));
    }

    @Test
    public void whatTheModelDoesNotHoldIsReportedAndNoJobIsSaved() {
        assertEquals("No session 9 is found on tape TAPE-A.\n",
                run("-tape TAPE-A -session 9 -savescript job"));
        assertEquals("Invalid group given with -group.\n", run("-tape TAPE-A -session 1 -group NOGROUP -savescript job"));
        assertEquals("Cannot find the host unixnode or the path /nowhere in the database.\n",
                run("-source unixnode /nowhere -savescript job"));
        assertFalse(new File(home.getRoot(), "jobscripts/job").exists());
    }

    @Test
    public void theInfoOptionsPrintWhatTheModelHolds() {
        assertEquals("PGRP0\n", run("-listgroups"));
        assertTrue(run("-listtapes").matches("(?s)[^\n]*\n\\d+\t\t\t1A2B\tTAPE-A\t.*\n\\d+\t\t\t2C3D\tTAPE-B\t.*"));
        String sessions = run("-listsessions TAPE-B 2C3D");
        assertEquals(sessions, 2, sessions.split("\n").length);
        assertTrue(sessions, sessions.contains("\tSession 1 unixnode:/home\t"));
        assertEquals("Invalid tape ID.\n", run("-listsessions TAPE-B XYZ"));
        assertEquals("The media TAPE-B 1A2B cannot be found.\n", run("-listsessions TAPE-B 1A2B"));
        String versions = run("-version unixnode /home/user1/notes.txt -numberofversions 1");
        assertTrue(versions, versions.matches("(?s)[^\n]*\n\\d+\t11325\tTAPE-B\t1\t0\t1\n"));
        String found = run("-findfile notes.txt ignorecase unixnode /home inclsubdir within 100 years");
        assertEquals(found, 3, found.split("\n").length);
    }

    @Test
    public void theSessionPasswordOfAnyGivenTapeThatMatchesGoesToTheAutoSelectedTapes() {
        RestoreTapeNode node = (RestoreTapeNode) JSObjectHandler.newRoot(RestoreTapeNode.class);
        node.createSQLPullTape().setTapeName("TAPE-X");
        SQLPullTape given = node.createSQLPullTape();
        given.setTapeName("TAPE-A");
        given.setSessionPassword("pw");
        List oldTapes = new ArrayList(node.listTapes());
        RestoreTapeNode autoSelected = (RestoreTapeNode) JSObjectHandler.newRoot(RestoreTapeNode.class);
        autoSelected.createSQLPullTape().setTapeName("TAPE-A");
        SQLAgentAutoPackHelper.applyTapeSessionPwd(oldTapes, autoSelected.listTapes(), true);
        assertEquals("pw", autoSelected.listTapes().get(0).getSessionPassword());
    }
}
