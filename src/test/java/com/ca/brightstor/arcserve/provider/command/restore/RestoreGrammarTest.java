package com.ca.brightstor.arcserve.provider.command.restore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.ca.brightstor.arcserve.provider.command.restore.jjtparser.ParseException;
import com.ca.brightstor.arcserve.provider.command.restore.jjtparser.RestoreGrammar;
import com.ca.brightstor.arcserve.provider.command.restore.valueobject.Destination;
import com.ca.brightstor.arcserve.provider.command.restore.valueobject.FilePattern;
import com.ca.brightstor.arcserve.provider.command.restore.valueobject.FilterOption;
import com.ca.brightstor.arcserve.provider.command.restore.valueobject.InfoOption;
import com.ca.brightstor.arcserve.provider.command.restore.valueobject.RestoreOptions;
import com.ca.brightstor.arcserve.provider.command.restore.valueobject.Source;

import java.util.Arrays;

import org.junit.Test;

/**
 * The ca_restore grammar: what it reads into the RestoreOptions and what it rejects.
 */
public class RestoreGrammarTest {

    private static RestoreOptions parse(String arguments) throws ParseException {
        return RestoreGrammar.parse("ca_restore " + arguments, null);
    }

    private static String rejected(String arguments) {
        try {
            parse(arguments);
        } catch (ParseException e) {
            return e.getMessage();
        }
        fail("accepted: " + arguments);
        return null;
    }

    @Test
    public void sourceDestinationFilterAndRunJobValuesAreRead() throws ParseException {
        RestoreOptions options = parse("-source unixnode 192.0.2.11 /home/a \"/home/b c\""
                + " -dest unixnode 192.0.2.11 unix /tmp/x -filter exclude file *.tmp"
                + " -description \"restore of a, b\" -at 23:00 -hold");
        Source source = options.getSource();
        assertEquals("unixnode", source.getHostname());
        assertEquals("192.0.2.11", source.getHostIp());
        assertEquals(Arrays.asList(new String[] {"/home/a", "/home/b c"}), source.getFileList());
        Destination dest = options.getDestination();
        assertEquals(Arrays.asList(new String[] {"unixnode", "192.0.2.11", "unix", "/tmp/x"}),
                Arrays.asList(new String[] {dest.getHostName(), dest.getHostIP(), dest.getHostType(), dest.getPath()}));
        FilterOption filter = (FilterOption) options.getFilterList().get(0);
        FilePattern pattern = (FilePattern) filter.getFilterPatterns().get(0);
        assertEquals(Arrays.asList(new String[] {"exclude", "file", "*.tmp"}),
                Arrays.asList(new String[] {filter.getFiltertype(), pattern.getType(), pattern.getContent()}));
        assertEquals("restore of a, b", options.getDescription());
        assertEquals("23:00", options.getAt());
        assertTrue(options.isHold());

        // a path (it holds '/', '\' or ':') is no host name
        options = parse("-source C:\\Data -dest -orglocation");
        assertNull(options.getSource().getHostname());
        assertEquals(Arrays.asList(new String[] {"C:\\Data"}), options.getSource().getFileList());
        assertTrue(options.getDestination().isOrglocation());

        options = parse("-tape TAPE-B 2C3D -session 1 -group PGRP0");
        assertEquals(Arrays.asList(new String[] {"TAPE-B", "2C3D"}), options.getSource().getTapeNameandtapeID());
        assertEquals("1", options.getSource().getSession());
        assertEquals("PGRP0", options.getSource().getGroupName());
    }

    @Test
    public void theInfoAndUsageOptionsAreRead() throws ParseException {
        InfoOption info = parse("-findfile notes.txt ignorecase unixnode /home noinclsubdir within 2 months -o out.txt")
                .getInfoOption();
        assertEquals(Arrays.asList(new Object[] {"notes.txt", Boolean.TRUE, "unixnode", "/home", Boolean.FALSE, "2",
                "months", "out.txt"}), Arrays.asList(new Object[] {info.getFindfile(), info.isIgnorecase(),
                info.getAgentName(), info.getFindfile_Path(), info.isInclsubdir(), info.getWithin(), info.getUnit(),
                info.getOutputFilePath()}));
        assertTrue(parse("-findfile notes.txt casesensitive any / inclsubdir today").getInfoOption().isAny());

        info = parse("-version unixnode /home/user1 -numberofversions 2").getInfoOption();
        assertEquals(Arrays.asList(new String[] {"unixnode", "/home/user1", "2"}),
                Arrays.asList(new String[] {info.getHostname(), info.getVersion_path(), info.getNumberofversions()}));
        info = parse("-listsessions TAPE-B 2C3D").getInfoOption();
        assertEquals(Arrays.asList(new String[] {"TAPE-B", "2C3D"}),
                Arrays.asList(new String[] {info.getTapename(), info.getTapeid()}));

        assertEquals("usage", parse("-usage").getUsage());
        assertEquals("dest", parse("-usage dest").getUsage());
        assertEquals("allusage", parse("allusage").getUsage());
    }

    @Test
    public void theAssertionsRejectValuesAndDuplicateOrConflictingOptions() throws ParseException {
        assertEquals("The value [abc] of -session is not a nonnegative integer.", rejected("-tape T -session abc"));
        assertEquals("Duplicate -tape option.", rejected("-tape T -session 1 -tape U"));
        assertEquals("Options -nobase and -base should not exist at the same time.", rejected("-base -nobase"));
        assertTrue(rejected("-onconflict sometimes").startsWith("Encountered \" <STRING_LITERAL> \"sometimes \""));
        // a repeated flag is only warned about
        assertTrue(parse("-tape T -session 1 -hold -hold").isHold());
    }
}
