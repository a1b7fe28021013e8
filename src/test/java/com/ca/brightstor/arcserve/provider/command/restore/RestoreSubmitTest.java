package com.ca.brightstor.arcserve.provider.command.restore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import cai.model.Backend;

import com.ca.BrightStor.DataModel.SQLResult;
import com.ca.brightstor.arcserve.management.server.ManagementServer;
import com.ca.brightstor.arcserve.provider.common.ProviderFactoryTest;
import com.ca.brightstor.arcserve.provider.common.code.GC_JobStatus;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.io.StringReader;
import java.util.List;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * ca_restore run through the Command provider's Submit as the start runs it, against restore_model.xml.
 */
public class RestoreSubmitTest {

    private static final String JOBS = "select all from \"Jobs\" where Host=\"localhost\"";

    private static String otherModel;

    private final ByteArrayOutputStream console = new ByteArrayOutputStream();

    private ManagementServer server;

    /** Switches to this package's model file; the tests after it get theirs back. */
    static String useRestoreModel() {
        String other = System.getProperty("backend_data");
        System.setProperty("backend_data", "src/test/resources/restore_model.xml");
        System.setProperty("backup_user", "caroot");
        System.setProperty("backup_password", "caroot");
        Backend.reload();
        return other;
    }

    static void restoreModel(String other) {
        if (other != null) {
            System.setProperty("backend_data", other);
            Backend.reload();
        }
    }

    @BeforeClass
    public static void useModel() {
        otherModel = useRestoreModel();
    }

    @AfterClass
    public static void restoreModel() {
        restoreModel(otherModel);
    }

    @Before
    public void startServer() {
        server = new ManagementServer(new BufferedReader(new StringReader("")), new PrintStream(console, true));
    }

    /** Runs ca_restore with these arguments and returns its exit code and what it wrote to the console. */
    static Object[] submit(ManagementServer server, ByteArrayOutputStream console, String arguments) {
        console.reset();
        SQLResult result = server.getBean("Command").queryDT(
                "execute \"Submit\" Command=\"ca_restore " + arguments.replace("\"", "\\\"") + "\"");
        assertNull(String.valueOf(result.getError()), result.getError());
        return new Object[] {result.getValue(), console.toString()};
    }

    static List column(ManagementServer server, String name) {
        return ProviderFactoryTest.column(server.getBean("Queue").queryDT(JOBS), name);
    }

    @Test
    public void aRestoreByPathIsSubmittedAndListedByTheQueue() {
        Object[] run = submit(server, console, "-source unixnode /home/user1 -dest unixnode /tmp/restored"
                + " -filter include file *.txt -description \"restore of user1\" -hold");
        String shown = (String) run[1];
        assertTrue(shown, shown.startsWith("Restore job submitted. Job number: "));
        Integer jobId = Integer.valueOf(shown.replaceAll("(?s)^Restore job submitted. Job number: (\\d+).*", "$1"));
        int row = column(server, "JobID").indexOf(jobId);
        assertEquals("restore of user1", column(server, "Description").get(row));
        assertEquals(GC_JobStatus.HOLD, column(server, "Status").get(row));
    }

    @Test
    public void aBackupServerThatCannotBeReachedIsAnErrorAndSubmitsNothing() {
        int jobs = column(server, "JobID").size();
        Object[] run = submit(server, console, "-cahost nohost -source unixnode /home/user1 -dest unixnode /tmp/restored");
        assertEquals(new Integer(-1), run[0]);
        assertEquals("Failed to connect to the backup server.\n", run[1]);
        assertEquals(jobs, column(server, "JobID").size());
    }

    @Test
    public void anUnknownOptionOrAMissingValueShowsTheParserMessageAndSubmitsNothing() {
        int jobs = column(server, "JobID").size();
        Object[] unknown = submit(server, console, "-tape TAPE-A -session 1 -bogus");
        assertEquals(new Integer(-1), unknown[0]);
        assertEquals("Illegal switch: \"1\"\n\"-bogus\"", unknown[1]);
        Object[] missing = submit(server, console, "-tape TAPE-A -session");
        assertEquals(new Integer(-1), missing[0]);
        assertEquals("Illegal switch: \"-session\"\n\"\"", missing[1]);
        assertEquals(jobs, column(server, "JobID").size());
    }
}
