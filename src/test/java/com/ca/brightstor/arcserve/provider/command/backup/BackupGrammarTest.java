package com.ca.brightstor.arcserve.provider.command.backup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.ca.brightstor.arcserve.provider.command.backup.jjtparser.BackupGrammar;
import com.ca.brightstor.arcserve.provider.command.backup.jjtparser.ParseException;
import com.ca.brightstor.arcserve.provider.command.backup.valueobject.BackupOptions;
import com.ca.brightstor.arcserve.provider.command.backup.valueobject.CLIFile;
import com.ca.brightstor.arcserve.provider.command.backup.valueobject.CLIFileSystem;
import com.ca.brightstor.arcserve.provider.command.backup.valueobject.CLIJobUnit;
import com.ca.brightstor.arcserve.provider.command.backup.valueobject.CLINode;

import org.junit.Test;

/**
 * The rules of the ca_backup grammar: what each option gives the handlers, the checked values, and the options
 * that may not be repeated or combined. (A command without warnings does not use the handler context.)
 */
public class BackupGrammarTest {

    private static BackupOptions parse(String command) throws ParseException {
        return BackupGrammar.parse(command, null);
    }

    private static String refusal(String command) {
        try {
            parse(command);
        } catch (ParseException e) {
            return e.getMessage().trim();
        }
        fail("accepted: " + command);
        return null;
    }

    @Test
    public void readsEachSourceWithItsFileSystemsAndOptions() throws ParseException {
        BackupOptions options = parse("ca_backup -source unixnode 192.0.2.11 unix -filesystem /home user1 user2"
                + " -filelist notes.txt todo.txt -inputfile /tmp/names -volscan -priority 2 -traversesymlink"
                + " -source 192.0.2.12 -filesystem C:\\Data\\report.doc -fsfile /tmp/list -group PGRP0");

        CLINode unix = (CLINode) options.getSourceList().get(0);
        assertEquals("unixnode 192.0.2.11 unix",
                unix.getNodeName() + " " + unix.getNodeAddress() + " " + unix.getNodeType());
        assertEquals(Boolean.TRUE, unix.getTraversesymlink());
        CLIFileSystem home = (CLIFileSystem) unix.getFileSystemList().get(0);
        assertEquals("/home", home.getVolume());
        assertEquals("[user1, user2]", home.getPathList().toString());
        assertEquals("todo.txt", ((CLIFile) home.getFileList().get(1)).getName());
        assertEquals("[/tmp/names]", home.getInputFileList().toString());
        assertTrue(home.getVolumeOption().isVolscan());
        assertEquals("2", home.getVolumeOption().getPriority());

        CLINode other = (CLINode) options.getSourceList().get(1);
        assertNull(other.getNodeAddress());
        assertEquals("C:\\Data\\report.doc", ((CLIFileSystem) other.getFileSystemList().get(0)).getFullPath());
        assertEquals("[/tmp/list]", other.getFileSystemFileList().toString());
        assertEquals("PGRP0", options.getDestinatoin().getGroup());
    }

    @Test
    public void readsSchedulesAndDiskStaging() throws ParseException {
        BackupOptions custom = parse("ca_backup -custom -repeat 0 1 2 30 -excludeday sat Sun -method full-keep"
                + " -diskstage STAGE0 -diskstage_fullbackup copydata afterjobends -hours 2 purgedata at 23:00");
        assertEquals("custom", custom.getSchedule().getScheduleType());
        assertEquals("1 2 30", custom.getSchedule().getDays() + " " + custom.getSchedule().getHours() + " "
                + custom.getSchedule().getMinutes());
        assertEquals(2, custom.getSchedule().getSkipWeekDays().size());
        assertEquals("STAGE0", custom.getStaging().getGroup());
        assertEquals(Integer.valueOf(2), custom.getStaging().getFullPolicy().getCopyHours());
        assertEquals("23:00", custom.getStaging().getFullPolicy().getPurgeAt());

        BackupOptions rotation = parse("ca_backup -rotation -jobunit full -jobunit incr append MONDAY -saveset 5");
        CLIJobUnit sunday = (CLIJobUnit) rotation.getSchedule().getJobUnits().get(0);
        CLIJobUnit monday = (CLIJobUnit) rotation.getSchedule().getJobUnits().get(1);
        assertEquals("full overwrite", sunday.getRatationMode() + " " + sunday.getMediaMode());
        assertEquals("incr append MONDAY", monday.getRatationMode() + " " + monday.getMediaMode() + " "
                + monday.getMediaName());
        assertEquals(Integer.valueOf(5), rotation.getSchedule().getSaveSet());
    }

    @Test
    public void checksTheValuesOfOptions() {
        assertEquals("The value [9] of -priority is not an integer between 1 and 5.",
                refusal("ca_backup -source h -filesystem /home -priority 9"));
        // 2^32, beyond the range of an int
        assertEquals("The value [4294967296] of -retrycount is not a nonnegative integer.",
                refusal("ca_backup -retrycount 4294967296"));
        assertEquals("Invalid value [some] of -export.<all|duplicate> expected.",
                refusal("ca_backup -export some"));
    }

    @Test
    public void refusesRepeatedValuesAndConflictingOptions() throws ParseException {
        assertEquals("Duplicate -group option.", refusal("ca_backup -group PGRP0 -group PGRP1"));
        assertEquals("Options -compare and -scan should not exist at the same time.",
                refusal("ca_backup -scan -compare"));
        // volume options are counted per file system
        assertEquals("Duplicate -volscan option.", refusal("ca_backup -source h -filesystem /a -volscan -volscan"));
        parse("ca_backup -source h -filesystem /a -volscan -filesystem /b -volscan");
    }

    @Test
    public void keepsQuotedValuesWholeAndIgnoresTheCaseOfOptions() throws ParseException {
        BackupOptions options = parse("ca_backup -SOURCE unixnode -FileSystem \"/home/my dir\""
                + " -description \"nightly home\"");
        CLINode node = (CLINode) options.getSourceList().get(0);
        assertEquals("/home/my dir", ((CLIFileSystem) node.getFileSystemList().get(0)).getFullPath());
        assertEquals("nightly home", options.getDescription());
    }

    @Test
    public void namesTheTokensAroundASyntaxError() {
        assertEquals("Illegal switch: \"-group\"\n\"\"", refusal("ca_backup -group"));
        // an unclosed quotation mark is an error of the scanner
        assertTrue(refusal("ca_backup -source h -filesystem \"/home")
                .startsWith("Lexical error at line 1, column 39."));
    }
}
