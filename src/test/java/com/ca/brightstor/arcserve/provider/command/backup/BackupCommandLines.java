package com.ca.brightstor.arcserve.provider.command.backup;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import cai.model.Backend;

import com.ca.BrightStor.DataModel.DataTable;
import com.ca.BrightStor.DataModel.SQLResult;
import com.ca.brightstor.arcserve.management.server.ManagementServer;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintStream;
import java.io.StringReader;
import java.nio.file.Files;
import java.util.Properties;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;

/**
 * Runs ca_backup command lines as the start does: through the Command provider's Submit, against the backup
 * tests' model (src/test/resources/backup_model.xml, read again for each test, so its queue starts empty), with
 * the client console written to a buffer.
 */
public abstract class BackupCommandLines {

    private static final String[] PROPERTIES = { "backend_data", "backup_user", "backup_password",
        "providers_metadata_path", "com.ca.brightstor.arcserve.dir" };

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private final Properties saved = new Properties();
    private final ByteArrayOutputStream console = new ByteArrayOutputStream();
    private ManagementServer server;

    @Before
    public void startServer() throws IOException {
        for (int i = 0; i < PROPERTIES.length; i++) {
            if (System.getProperty(PROPERTIES[i]) != null) {
                saved.setProperty(PROPERTIES[i], System.getProperty(PROPERTIES[i]));
            }
        }
        System.setProperty("backend_data", "src/test/resources/backup_model.xml");
        System.setProperty("backup_user", "caroot");
        System.setProperty("backup_password", "caroot");
        System.setProperty("providers_metadata_path", "conf/providers");
        // -savescript writes to <this directory>/jobscripts on a Unix backup server
        System.setProperty("com.ca.brightstor.arcserve.dir", folder.getRoot().getPath());
        folder.newFolder("jobscripts");
        Backend.reload();
        server = new ManagementServer(new BufferedReader(new StringReader("")), new PrintStream(console, true));
    }

    @After
    public void restoreProperties() {
        for (int i = 0; i < PROPERTIES.length; i++) {
            if (saved.getProperty(PROPERTIES[i]) != null) {
                System.setProperty(PROPERTIES[i], saved.getProperty(PROPERTIES[i]));
            } else {
                System.clearProperty(PROPERTIES[i]);
            }
        }
        if (System.getProperty("backend_data") != null) {
            Backend.reload();
        }
    }

    /** Submits the command line and returns what Submit returns. */
    protected Object submit(String command) {
        SQLResult result = server.getBean("Command").queryDT("execute \"Submit\" Command=\""
                + command.replace("\"", "\\\"") + "\"");
        assertNull(String.valueOf(result.getError()), result.getError());
        return result.getValue();
    }

    /** What the command lines submitted so far wrote to the client console, then forgotten. */
    protected String console() {
        String text = console.toString().replace("\r\n", "\n");
        console.reset();
        return text;
    }

    /** The jobs of the backup server's queue. */
    protected DataTable jobs() {
        SQLResult result = server.getBean("Queue").queryDT("select all from \"Jobs\" where Host=\"localhost\"");
        assertNull(String.valueOf(result.getError()), result.getError());
        return (DataTable) result.getValue();
    }

    /** A file of the client with these lines, by its path. */
    protected String clientFile(String name, String text) throws IOException {
        File file = folder.newFile(name);
        FileWriter writer = new FileWriter(file);
        writer.write(text);
        writer.close();
        return file.getPath();
    }

    /** The job script that -savescript <name> saved. */
    protected String savedScript(String name) throws IOException {
        File file = new File(new File(folder.getRoot(), "jobscripts"), name);
        assertTrue(console(), file.exists());
        return new String(Files.readAllBytes(file.toPath()), "UTF-8");
    }

    protected static void assertContains(String expected, String text) {
        assertTrue("expected <" + expected + "> in:\n" + text, text.contains(expected));
    }
}
