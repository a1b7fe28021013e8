package com.ca.brightstor.arcserve.provider.command.backup;

import static org.junit.Assert.assertEquals;

import cai.model.Backend;
import cai.model.Node;

import java.io.IOException;

import org.junit.Test;

/**
 * The handlers' branches the backup jobs rest on, read from the job script that -savescript saves.
 */
public class BackupHandlersTest extends BackupCommandLines {

    @Test
    public void buildsTheFileSystemsOfAUnixHostFromTheCommandLineAndItsFiles() throws IOException {
        String names = clientFile("names.txt", "notes.txt\ntodo.txt extra.txt\n");
        String fileList = clientFile("filesystems.txt", "/data -volcompression\n/home user2 -filelist a.txt\n");

        // the first host's type is given, the second one's is found in the database (by its address)
        submit("ca_backup -source unixnode 192.0.2.11 unix -filesystem /home user1 -inputfile " + names
                + " -fsfile " + fileList + " -source 192.0.2.11 -filesystem /etc -group PGRP0 -savescript fs.js");

        String script = savedScript("fs.js");
        assertContains("    UnixNode {\n        NodeOS = NodeOS.UNIX\n", script);
        assertContains("            DiskName = \"/home\"\n", script);
        assertContains("                Path = \"user1\"\n", script);
        assertContains("                File += \"notes.txt\"\n                File += \"todo.txt\"\n"
                + "                File += \"extra.txt\"\n", script);
        assertContains("                Path = \"user2\"\n                UnicodeSupport = 1\n"
                + "                File += \"a.txt\"\n", script);
        assertContains("            DiskName = \"/data\"\n", script);
        assertContains("            Option = [DiskOption.COMPRESSION]\n", script);
        assertContains("        NodeName = \"192.0.2.11\"\n", script.substring(script.lastIndexOf("UnixNode {")));
    }

    @Test
    public void aSourceWithoutAHostNameIsTheClientHost() throws IOException {
        submit("ca_backup -source -filesystem C: -group PGRP0 -savescript local.js");
        assertContains("NodeName = \"localhost\"", savedScript("local.js"));
    }

    @Test
    public void stagesOnAStagingGroupOnly() throws IOException {
        submit("ca_backup -source 192.0.2.11 unix -filesystem /home -group PGRP0 -diskstage PGRP1"
                + " -savescript refused.js");
        assertContains("The group PGRP1 is not a staging or deduplication group.", console());

        submit("ca_backup -source 192.0.2.11 unix -filesystem /home -group PGRP0 -diskstage STAGE0"
                + " -diskstage_fullbackup copydata afterjobends -hours 2 -savescript staged.js");
        String script = savedScript("staged.js");
        assertContains("        DiskStagingTape {\n            DeviceGroup = \"STAGE0\"\n", script);
        assertContains("                Policy = DSCopyPolicyType.JOB_END_TIME\n"
                + "                TimeInterval = 7200\n", script);
    }

    @Test
    public void aDedupePurgeTimeCountsTheGivenPartsAndAScriptSavedAgainReplacesTheFirst() throws IOException {
        String command = "ca_backup -source 192.0.2.11 unix -filesystem /home -group PGRP0 -dddpurgedata full"
                + " -weeks 1 -days 1 -savescript purge.js";
        submit(command);
        submit(command);
        String script = savedScript("purge.js");
        assertContains("        FullBackupPurgeTimeAfterJobEnds = " + 8 * 24 * 3600 + "\n", script);
        assertEquals(1, script.split("DedupePurgePolicy \\{").length - 1);
    }

    @Test
    public void checksARotationBeforeBuildingIt() throws IOException {
        submit("ca_backup -source 192.0.2.11 unix -filesystem /home -group PGRP0 -rotation -mediapool POOL1"
                + " -jobunit full -jobunit incr append -savescript refused.js");
        assertEquals("Adding volume /home, path \n\nJob unit 2 must use the overwrite media mode.\n", console());

        submit("ca_backup -source 192.0.2.11 unix -filesystem /home -group PGRP0 -rotation -mediapool POOL1"
                + " -jobunit full -jobunit incr -saveset 3 -retention 14 -savescript rotation.js");
        String script = savedScript("rotation.js");
        assertContains("        SetName = \"POOL1\"\n", script);
        assertEquals(7, script.split("JobUnit \\{").length - 1);
        Node pool = Backend.get().root.find("pool", "name", "POOL1");
        assertEquals(3, pool.getInt("copies"));
        assertEquals(14, pool.getInt("retention"));
    }
}
