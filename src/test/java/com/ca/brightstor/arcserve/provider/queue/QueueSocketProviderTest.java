package com.ca.brightstor.arcserve.provider.queue;

import static com.ca.brightstor.arcserve.provider.common.ProviderFactoryTest.column;
import static com.ca.brightstor.arcserve.provider.common.ProviderFactoryTest.startServer;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.ca.BrightStor.DataModel.SQLResult;
import com.ca.brightstor.arcserve.provider.common.code.GC_JobResult;
import com.ca.brightstor.arcserve.provider.common.code.GC_JobStatus;
import com.ca.brightstor.arcserve.xmlmanagementprovider.XMLManagementProvider;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;

public class QueueSocketProviderTest {

    private static final String JOBS = "select all from \"Jobs\" where Host=\"localhost\"";

    private final ByteArrayOutputStream console = new ByteArrayOutputStream();
    private XMLManagementProvider queue;

    @Before
    public void start() {
        cai.model.Backend.reload();
        queue = startServer(new PrintStream(console, true)).getBean("Queue");
    }

    private static String script(String comments) {
        return "BackupJob {\n    Comments = \"" + comments + "\"\n}";
    }

    private SQLResult execute(String method, String arguments, String script) {
        return queue.queryDT("execute \"" + method + "\" " + arguments + "script=\"" + script.replace("\"", "\\\"") + "\"");
    }

    private List summary(Object jobId) {
        return column(queue.queryDT("select all from \"JobSummary\" where JobId=\"" + jobId + "\""), "Script");
    }

    /** The last call-back of this kind that the client console was sent, up to the next one. */
    private String sent(String header) {
        String text = console.toString();
        int start = text.lastIndexOf(header + ": ");
        assertTrue(text, start >= 0);
        int end = text.indexOf("\nDATA_", start);
        return text.substring(start, end < 0 ? text.length() : end);
    }

    private void browse(String method, String arguments) {
        assertEquals(Boolean.TRUE, queue.queryDT("execute \"" + method + "\" host=\"localhost\"" + arguments).getValue());
    }

    @Test
    public void listsQueuedAndDoneJobsAndThenASubmittedJob() {
        assertEquals(Arrays.asList(new Object[] {"Nightly backup of unixnode", "Backup of aixnode", "Backup of nasnode"}),
                column(queue.queryDT(JOBS), "Description"));
        assertEquals(Arrays.asList(new Object[] {GC_JobStatus.READY, GC_JobStatus.ACTIVE, GC_JobStatus.DONE}),
                column(queue.queryDT(JOBS), "Status"));
        // a job that has not run has the Unix result 0, which is the Windows code of an active job
        assertEquals(Arrays.asList(new Object[] {GC_JobResult.UNKNOWN, GC_JobResult.UNKNOWN, GC_JobResult.FAILED}),
                column(queue.queryDT(JOBS), "LastResult"));

        Object id = execute("submitJob", "", script("Test job")).getValue();
        assertEquals(new Integer(4), id);
        List ids = column(queue.queryDT(JOBS), "JobID");
        assertEquals("Test job", column(queue.queryDT(JOBS), "Description").get(ids.indexOf(id)));
        // not held and due now: the server has run it
        assertEquals(GC_JobStatus.DONE, column(queue.queryDT(JOBS), "Status").get(ids.indexOf(id)));
        assertEquals(GC_JobResult.FINISHED, column(queue.queryDT(JOBS), "LastResult").get(ids.indexOf(id)));
    }

    @Test
    public void modifyJobReplacesTheScriptOfAQueuedJobOnly() {
        String held = script("Changed").replace("{", "{\n    JobStatus = JobStatus.HOLD");
        assertEquals(new Integer(0), execute("modifyJob", "jobID=\"1\", ", held).getValue());
        assertEquals(Arrays.asList(new Object[] {held}), summary("1"));
        assertEquals("Changed", column(queue.queryDT(JOBS), "Description").get(0));
        assertEquals(GC_JobStatus.HOLD, column(queue.queryDT(JOBS), "Status").get(0));
        assertEquals(new Integer(-1), execute("modifyJob", "jobID=\"99\", ", held).getValue());
        assertNotNull(queue.queryDT("select all from \"JobSummary\" where JobId=\"99\"").getError());
    }

    @Test
    public void browseActivityLogSendsTheLogAndThenTheLineOfAJobThatRuns() {
        browse("browseActivityLog", "");
        String log = sent("DATA_ADD");
        assertTrue(log, log.contains("Job 10 failed: cannot connect to nasnode"));
        assertTrue(log, log.contains("Job 11 started: Backup of aixnode"));
        execute("submitJob", "", script("Test job"));
        String added = sent("DATA_ADD");
        assertTrue(added, added.contains("Job 12 finished"));
        assertFalse(added, added.contains("Job 10"));
    }

    @Test
    public void browseJobLogSendsTheLinesOfThatJobAsOneTextAndRefreshesThem() {
        String lines = "10\tJob 10 started: Backup of nasnode\r\nJob 10 failed: cannot connect to nasnode\r\n\n";
        browse("browseJobLog", ", jobID=\"10\"");
        assertEquals("DATA_ADD: JobID\tMessage\n" + lines, sent("DATA_ADD"));
        browse("browseJobLog", ", jobID=\"10\"");
        assertEquals("DATA_REFRESH: JobID\tMessage\n" + lines, sent("DATA_REFRESH"));
    }

    @Test
    public void browseJobDetailSendsTheProgressOfARunningJob() {
        browse("browseJobDetail", ", jobID=\"3\", taskId=\"0\"");
        String progress = sent("DATA_UPDATE");
        assertTrue(progress, progress.contains("aixnode(IP:192.0.2.21)"));
        assertTrue(progress, progress.contains("TAPE-B[id:2C3D,seq:1,session:2]"));
        assertTrue(progress, progress.contains("\t/etc/hosts\t"));
        assertTrue(progress, progress.contains("\t40.0\t"));
    }

    @Test
    public void browseJobListSendsTheListAndThenASubmittedJob() {
        browse("BrowseJobList", "");
        String list = sent("DATA_REFRESH");
        assertTrue(list, list.contains("Nightly backup of unixnode"));
        assertTrue(list, list.contains("Backup of nasnode"));
        execute("submitJob", "", script("Test job"));
        assertTrue(sent("DATA_ADD"), sent("DATA_ADD").contains("Test job"));
    }

    @Test
    public void browseJobStatusSendsTheRowOfThatJobOnly() {
        browse("BrowseJobStatus", ", jobNo=\"3\"");
        String status = sent("DATA_REFRESH");
        assertTrue(status, status.contains("Backup of aixnode"));
        assertEquals(status, 2, status.split("\n").length);
    }
}
