package com.ca.brightstor.arcserve.provider.queue;

import static com.ca.brightstor.arcserve.provider.common.ProviderFactoryTest.column;
import static com.ca.brightstor.arcserve.provider.common.ProviderFactoryTest.startServer;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.ca.BrightStor.DataModel.SQLResult;
import com.ca.brightstor.arcserve.provider.common.code.GC_JobResult;
import com.ca.brightstor.arcserve.provider.common.code.GC_JobStatus;
import com.ca.brightstor.arcserve.xmlmanagementprovider.XMLManagementProvider;

import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;

public class QueueSocketProviderTest {

    private static final String JOBS = "select all from \"Jobs\" where Host=\"localhost\"";

    private XMLManagementProvider queue;

    @Before
    public void start() {
        cai.model.Backend.reload();
        queue = startServer(System.out).getBean("Queue");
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

    @Test
    public void listsQueuedAndDoneJobsAndThenASubmittedJob() {
        assertEquals(Arrays.asList(new Object[] {"Nightly backup of unixnode", "Backup of nasnode"}),
                column(queue.queryDT(JOBS), "Description"));
        assertEquals(Arrays.asList(new Object[] {GC_JobStatus.READY, GC_JobStatus.DONE}),
                column(queue.queryDT(JOBS), "Status"));
        // a job that has not run has the Unix result 0, which is the Windows code of an active job
        assertEquals(Arrays.asList(new Object[] {GC_JobResult.UNKNOWN, GC_JobResult.FAILED}),
                column(queue.queryDT(JOBS), "LastResult"));

        Object id = execute("submitJob", "", script("Test job")).getValue();
        assertEquals(new Integer(3), id);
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
}
