package com.ca.brightstor.arcserve.provider.command.backup;

import static org.junit.Assert.assertEquals;

import com.ca.BrightStor.DataModel.DataRow;
import com.ca.BrightStor.DataModel.DataTable;
import com.ca.brightstor.arcserve.provider.common.code.GC_JobResult;

import java.io.IOException;

import org.junit.Test;

/**
 * ca_backup end to end: a submitted job is in the queue; the usage, the data mover options and a command that
 * does not parse take their own ways and submit nothing.
 */
public class BackupSubmitTest extends BackupCommandLines {

    @Test
    public void submitsAFileSystemBackupThatTheQueueLists() throws IOException {
        String fileList = clientFile("filesystems.txt", "/data -volcompression\n");
        Object exit = submit("ca_backup -source unixnode 192.0.2.11 unix -filesystem /home user1 -fsfile " + fileList
                + " -group PGRP0 -snmp -snmp -custom -method incr -at 23:00 -description \"home of unixnode\"");

        assertEquals(Integer.valueOf(0), exit);
        String console = console();
        assertContains("Duplicate -snmp option.", console);
        assertContains("Adding volume /home, path user1", console);
        assertContains("Adding volume /data, path", console);
        DataTable jobs = jobs();
        assertEquals(1, jobs.getRows().getCount());
        DataRow row = jobs.getRows().getItem(0);
        assertContains("Backup job submitted. Job number: " + row.getItem("JobID") + "\n", console);
        assertEquals("home of unixnode", row.getItem("Description"));
    }

    @Test
    public void waitsForTheJobToRunAndExitsWithItsResult() {
        submit("ca_backup -source unixnode 192.0.2.11 unix -filesystem /home user1 -group PGRP0 -waitforjobstatus");
        assertContains("exit code: 0\n", console());
        assertEquals(GC_JobResult.FINISHED, jobs().getRows().getItem(0).getItem("LastResult"));
    }

    @Test
    public void printsTheUsageOfTheCommandAndOfItsParts() {
        assertEquals(Integer.valueOf(0), submit("ca_backup -usage"));
        assertContains("Usage:\nca_backup [-cahost <hostname>] [global options]", console());
        submit("ca_backup schedule");
        assertContains("Schedule arguments:\nCustom schedule:", console());
    }

    @Test
    public void aCommandThatDoesNotParsePrintsWhyAndSubmitsNothing() {
        Object exit = submit("ca_backup -source 192.0.2.11 -filesystem /home -group PGRP0 -colour");
        assertEquals(Integer.valueOf(-1), exit);
        assertEquals("Illegal switch: \"PGRP0\"\n\"-colour\"\n", console());
        assertEquals(0, jobs().getRows().getCount());
    }

    @Test
    public void aBackupServerThatCannotBeReachedIsAnErrorAndSubmitsNothing() {
        Object exit = submit("ca_backup -cahost nohost -source unixnode 192.0.2.11 unix -filesystem /home -group PGRP0");
        assertEquals(Integer.valueOf(-1), exit);
        assertEquals("Unknown host: nohost", console());
        assertEquals(0, jobs().getRows().getCount());
    }

    @Test
    public void theDataMoverOptionsBuildNoJob() {
        submit("ca_backup -registertoserver");
        assertEquals("Error: No valid source for register data mover", console());
        // with a source, the key goes to the DB provider for that host; the source is not backed up
        submit("ca_backup -datamoverauthkey key -source unixnode 192.0.2.11 unix");
        assertEquals("", console());
        assertEquals(0, jobs().getRows().getCount());
    }
}
