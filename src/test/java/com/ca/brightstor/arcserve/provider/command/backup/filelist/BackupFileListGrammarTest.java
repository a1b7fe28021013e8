package com.ca.brightstor.arcserve.provider.command.backup.filelist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.ca.brightstor.arcserve.provider.command.backup.BackupCommandLines;
import com.ca.brightstor.arcserve.provider.command.backup.filelist.jjtparser.BackupFileListGrammar;
import com.ca.brightstor.arcserve.provider.command.backup.filelist.jjtparser.ParseException;
import com.ca.brightstor.arcserve.provider.command.backup.valueobject.CLIFile;
import com.ca.brightstor.arcserve.provider.command.backup.valueobject.CLIFileSystem;

import java.io.IOException;

import org.junit.Test;

/**
 * The lines of a ca_backup file list (-fsfile), each read into the file system it names.
 */
public class BackupFileListGrammarTest extends BackupCommandLines {

    @Test
    public void readsEachLineOfAFileListIntoItsFileSystem() throws ParseException {
        String[] lines = { "/home user1 user2 -filelist notes.txt todo.txt -inputfile /tmp/names -volscan -priority 3",
            "\"/data/my dir\" -volencryption secret", "C:\\Data" };

        CLIFileSystem home = BackupFileListGrammar.parse(lines[0], null);
        assertEquals("/home", home.getVolume());
        assertEquals("[user1, user2]", home.getPathList().toString());
        assertEquals("notes.txt", ((CLIFile) home.getFileList().get(0)).getName());
        assertEquals("todo.txt", ((CLIFile) home.getFileList().get(1)).getName());
        assertEquals("[/tmp/names]", home.getInputFileList().toString());
        assertTrue(home.getVolumeOption().isVolscan());
        assertEquals("3", home.getVolumeOption().getPriority());

        CLIFileSystem data = BackupFileListGrammar.parse(lines[1], null);
        assertNull(data.getVolume());
        assertEquals("/data/my dir", data.getFullPath());
        assertTrue(data.getVolumeOption().isVolencryption());
        assertEquals("secret", data.getVolumeOption().getVolsessionpw());

        CLIFileSystem drive = BackupFileListGrammar.parse(lines[2], null);
        assertEquals("C:\\Data", drive.getFullPath());
        assertNull(drive.getVolumeOption());
    }

    @Test
    public void aMalformedLineIsTheParseExceptionTheHandlerReports() throws IOException {
        try {
            BackupFileListGrammar.parse("/home user1 -filelist", null);
            fail();
        } catch (ParseException e) {
            assertTrue(e.getMessage(), e.getMessage().startsWith("Encountered \"<EOF>\" at line 1, column 21."));
        }

        String fileList = clientFile("filesystems.txt", "/data\n/home user1 -priority 9\n");
        submit("ca_backup -source 192.0.2.11 unix -fsfile " + fileList + " -group PGRP0");
        assertEquals("Adding volume /data, path \nThe value [9] of -priority is not an integer between 1 and 5.",
                console());
        assertEquals(0, jobs().getRows().getCount());
    }
}
