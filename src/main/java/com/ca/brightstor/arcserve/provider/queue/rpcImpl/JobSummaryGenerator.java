/*
 * Turns a job script, fetched as text through QueueJNI.getJobScript, into a formatted plain-text
 * summary wrapped in a JobSummary. getJobSummary drives the flow: buildScriptNodeTree parses the
 * brace-nested script into a tree of ScriptNode blocks, then buildSummary walks that tree with
 * findChildNode and getNodeTypeString to emit fixed sections for source targets, destination
 * targets, schedule, global options and run options. No state is shared between calls, since each
 * call builds its own tree and buffer. When parsing fails the builder returns null, and
 * getJobSummary turns that into a ProviderException.
 */
package com.ca.brightstor.arcserve.provider.queue.rpcImpl;

import com.ca.brightstor.arcserve.provider.common.CommonUtil;
import com.ca.brightstor.arcserve.provider.common.ProviderMessage;
import com.ca.brightstor.arcserve.provider.common.ProviderMessageKey;
import com.ca.brightstor.arcserve.provider.exception.ProviderException;
import com.ca.brightstor.arcserve.provider.queue.data.JobSummary;

import java.io.LineNumberReader;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;
import java.util.Stack;

import org.apache.log4j.Logger;

public class JobSummaryGenerator {
    private static final Logger logger = Logger.getLogger("JobSummaryGenerator");

    /**
     * One brace-delimited block of the script: name is the text before its opening brace,
     * properties hold its key=value lines, and children holds the nested blocks in the order they
     * appear. Node names are matched case-insensitively elsewhere, but property keys are looked up
     * in Properties exactly as written, so case matters for keys.
     */
    private static class ScriptNode {
        public String name;
        public Properties properties = new Properties();
        public ArrayList children = new ArrayList();
    }

    /**
     * Linear case-insensitive scan of the direct children only, with no search of grandchildren.
     * It returns the first match, so with duplicate names the later siblings are never found, and
     * it returns null when nothing matches.
     */
    private static ScriptNode findChildNode(ScriptNode parent, String nodeName) {
        for (int i = 0; i < parent.children.size(); i++) {
            if (nodeName.equalsIgnoreCase(((ScriptNode) parent.children.get(i)).name)) {
                return (ScriptNode) parent.children.get(i);
            }
        }
        return null;
    }

    /**
     * Maps a node type code to the label printed after a node name, ignoring case. Any other code,
     * including null, gives an empty string, so the line simply ends after the tab.
     */
    private static String getNodeTypeString(String type) {
        String result;
        if ("MSNET".equalsIgnoreCase(type)) {
            result = "<MS Network Machine>";
        } else if ("WSNT".equalsIgnoreCase(type)) {
            result = "<Windows Machine>";
        } else if ("WSUNIX".equalsIgnoreCase(type)) {
            result = "<Unix/Linux Workstation>";
        } else {
            result = "";
        }
        return result;
    }

    /**
     * Parses the script line by line with a stack of the currently open blocks and returns the
     * single outer block, or null on failure. Example: for the lines 'ASQJob {', 'JobType =
     * "Backup"', 'Schedule {', 'ExecuteTime = 10', '}', '}' the stack becomes [ASQJob], then
     * [ASQJob, Schedule]. The first '}' pops Schedule into the children of ASQJob, and the second
     * '}' finds only one entry left and stops reading.
     */
    private static ScriptNode buildScriptNodeTree(String script) {
        LineNumberReader reader = new LineNumberReader(new StringReader(script));
        Stack stack = new Stack();
        try {
            String line;
            while ((line = reader.readLine()) != null) {
                int pos;
                // Everything from // onward is dropped first, so braces or equals signs inside a
                // trailing comment are ignored.
                if ((pos = line.indexOf("//")) >= 0) {
                    line = line.substring(0, pos);
                }
                // An opening brace takes priority over the other cases, so a line holding both {
                // and } or both { and = only opens a block, and any text after the brace is
                // discarded.
                if ((pos = line.indexOf("{")) >= 0) {
                    String nodeName = line.substring(0, pos).trim();
                    // A brace with no name before it pushes nothing, so its matching closing brace
                    // will pop the enclosing block instead.
                    if (nodeName.length() > 0) {
                        ScriptNode node = new ScriptNode();
                        node.name = nodeName;
                        stack.push(node);
                    }
                } else if (line.indexOf("}") >= 0) {
                    // Closing a nested block attaches it to the parent now on top of the stack.
                    // When only one block is open, the closing brace is taken as the end of the
                    // outer block and reading stops, so any later text is ignored.
                    if (stack.size() > 1) {
                        ScriptNode child = (ScriptNode) stack.pop();
                        ScriptNode node = (ScriptNode) stack.peek();
                        node.children.add(child);
                    } else {
                        break;
                    }
                } else if ((pos = line.indexOf("=")) > 0 && pos != 0) {
                    String key = line.substring(0, pos).trim();
                    String value = line.substring(pos + 1).trim();
                    // Surrounding double quotes are stripped only when both ends have one; a lone
                    // quote or inner quotes are kept as written.
                    if (value.length() >= 2 && value.startsWith("\"") && value.endsWith("\"")) {
                        value = value.substring(1, value.length() - 1);
                    }
                    // If a key=value line comes before any block has opened, peek throws on the
                    // empty stack; the catch below logs it, and the size check then returns null.
                    ScriptNode node = (ScriptNode) stack.peek();
                    node.properties.put(key, value);
                }
            }
        } catch (Exception e) {
            // A read error ends the loop but not the method; the result is still decided by the
            // stack check below.
            logger.error("Fail to load job script");
            e.printStackTrace();
        }
        // Exactly one open block must remain. Zero means nothing was opened, and more means an
        // inner block was never closed. A missing final brace on the outer block is still
        // accepted.
        if (stack.size() != 1) {
            logger.error("Fail to load job script");
            return null;
        } else {
            ScriptNode root = (ScriptNode) stack.pop();
            // The outer block must be named ASQJob, in any case, or the whole script is rejected.
            if (!"ASQJob".equalsIgnoreCase(root.name)) {
                logger.error("Fail to load job script");						
                return null;
            } else {
                return root;
            }
        }
    }

    /**
     * Builds the summary text from the parsed tree in a fixed order, and a section whose block is
     * missing prints only its heading. A property absent from its block is appended as the text
     * null, since StringBuffer.append of a null object writes that word, except where the code
     * substitutes NONE, <Unknown> or a blank.
     */
    private static String buildSummary(ScriptNode root) {
        StringBuffer buf = new StringBuffer();
        buf.append("\t\t\tSummay\n\n");
        buf.append(root.properties.get("JobType")).append("\n\n");
        buf.append("Host Machine\t\t\t:    ").append(root.properties.get("MachineName")).append("\n");
        buf.append("Job Owner\t\t\t:    ").append(root.properties.get("Owner")).append("\n");
        buf.append("Owner Password\t\t\t:    ");
        // The owner password is never read from the script; a fixed mask is always printed.
        buf.append("********").append("\n");
        buf.append("Server Name\t\t\t:    ").append(root.properties.get("ARCHost")).append("\n");
        buf.append("\n\nSource Targets\n");
        buf.append("---------------\n");

        // The first pass over sources prints a compact list: one line per Node child, then one
        // line per disk item under its Disk blocks. Children with other names are skipped at every
        // level.
        ScriptNode NodeSourceList = findChildNode(root, "NodeSourceList");
        if (NodeSourceList != null) {
            for (int i = 0; i < NodeSourceList.children.size(); i++) {
                ScriptNode Node = (ScriptNode) NodeSourceList.children.get(i);
                if ("Node".equalsIgnoreCase(Node.name)) {
                    buf.append("\\\\").append(Node.properties.get("NodeName")).append("\t\t");
                    String value = Node.properties.getProperty("NodeType");
                    buf.append(getNodeTypeString(value)).append("\n");

                    ScriptNode DeviceList = findChildNode(Node, "DeviceList");
                    if (DeviceList != null) {
                        for (int j = 0; j < DeviceList.children.size(); j++) {
                            ScriptNode Disk = (ScriptNode) DeviceList.children.get(j);
                            if ("Disk".equalsIgnoreCase(Disk.name)) {
                                String DiskName = Disk.properties.getProperty("DiskName");
                                if (DiskName != null) {
                                    // The colon becomes a backslash and the path is appended with
                                    // no separator, so DiskName C: and Path Data print as C\Data.
                                    // A missing DiskName prints as null before the path.
                                    DiskName = DiskName.replace(':', '\\');
                                }

                                ScriptNode DiskItemList = findChildNode(Disk, "DiskItemList");
                                if (DiskItemList != null) {
                                    for (int k = 0; k < DiskItemList.children.size(); k++) {
                                        ScriptNode DiskItem = (ScriptNode) DiskItemList.children.get(k);
                                        if ("DiskItem".equalsIgnoreCase(DiskItem.name)) {
                                            String Path = DiskItem.properties.getProperty("Path");
                                            buf.append("  ").append(DiskName).append(Path).append("\n");
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        buf.append("\n\nDestination Targets\n");
        buf.append("------------------------\n");

        // The destination pass handles only the Tape children of each node's DeviceList, printing
        // the device group and the media name, with NONE when no tape name is set.
        ScriptNode NodeDestList = findChildNode(root, "NodeDestList");
        if (NodeDestList != null) {
            for (int i = 0; i < NodeDestList.children.size(); i++) {
                ScriptNode Node = (ScriptNode) NodeDestList.children.get(i);
                if ("Node".equalsIgnoreCase(Node.name)) {
                    buf.append("\\\\").append(Node.properties.get("NodeName")).append("\t\t");
                    String value = Node.properties.getProperty("NodeType");
                    buf.append(getNodeTypeString(value)).append("\n\n");

                    ScriptNode DeviceList = findChildNode(Node, "DeviceList");
                    if (DeviceList != null) {
                        for (int j = 0; j < DeviceList.children.size(); j++) {
                            ScriptNode Tape = (ScriptNode) DeviceList.children.get(j);
                            if ("Tape".equalsIgnoreCase(Tape.name)) {
                                String DeviceGroup = Tape.properties.getProperty("DeviceGroup");
                                String TapeName = Tape.properties.getProperty("TapeName");
                                buf.append("  Device Group\t\t\t:    ").append(DeviceGroup).append("\n");
                                buf.append("  Media Name\t\t\t:    ").append((TapeName == null)? "NONE": TapeName).append("\n");
                            }
                        }
                    }
                }
            }
        }

        buf.append("\n\nSchedule\n");
        buf.append("-------------\n");

        ScriptNode Schedule = findChildNode(root, "Schedule");
        if (Schedule != null) {
            // The schedule's child blocks are only counted, never printed. None means Run Once,
            // and any number means a repeating job whose details are not listed.
            if (Schedule.children.size() == 0) {
                buf.append("Run Once\n");
            } else {
                buf.append("Repeat On ...\n");
            }
            buf.append("Execute Date and Time\t\t:    ").append(Schedule.properties.get("ExecuteTime")).append("\n");
            buf.append("Job Submitted\t\t\t:    ").append(Schedule.properties.get("SubmitTime")).append("\n");
        }

        buf.append("\n\n---------------------------------------------------------------------------\n");
        buf.append("\t\t\tSource Targets\n");
        // The detailed source section walks the same tree again; this lookup repeats the earlier
        // one and yields the same block.
        NodeSourceList = findChildNode(root, "NodeSourceList");
        if (NodeSourceList != null) {
            for (int i = 0; i < NodeSourceList.children.size(); i++) {
                ScriptNode Node = (ScriptNode) NodeSourceList.children.get(i);
                if ("Node".equalsIgnoreCase(Node.name)) {
                    // The number is the child's position in NodeSourceList, counting children of
                    // every name from zero, so if a non-Node block comes first, the first node
                    // prints as NODE # 1.
                    buf.append("NODE # ").append(i).append("\n");
                    buf.append("-----------------\n\n");
                    buf.append("Node Name\n");
                    buf.append("-----------------\n\n");
                    buf.append("\\\\").append(Node.properties.get("NodeName")).append("\t\t");
                    String value = Node.properties.getProperty("NodeType");
                    buf.append(getNodeTypeString(value)).append("\n\n");
                    buf.append("  User Name\t\t\t:    ").append(Node.properties.get("UserName")).append("\n");
                    buf.append("  User Password\t\t\t:    ");
                    // The user password is masked when present and left blank when absent; its
                    // value is never written.
                    if (Node.properties.get("UserPassword") != null) { 
                        buf.append("********").append("\n");
                    } else {
                        buf.append("\n");    
                    }
                    buf.append("\n  Node Options\n");
                    buf.append("  -----------------\n");
                    buf.append("  ").append(Node.properties.get("Options")).append("\n");

                    ScriptNode DeviceList = findChildNode(Node, "DeviceList");

                    if (DeviceList != null) {
                        for (int j = 0; j < DeviceList.children.size(); j++) {
                            ScriptNode Disk = (ScriptNode) DeviceList.children.get(j);
                            if ("Disk".equalsIgnoreCase(Disk.name)) {
                                // Numbered by position in DeviceList from zero, again counting
                                // children that are not Disk blocks.
                                buf.append("\n    DISK # ").append(j).append("\n");
                                buf.append("    -------------\n\n");
                                String DiskName = Disk.properties.getProperty("DiskName");
                                buf.append("\n      Driver Options\n");
                                buf.append("      -------------\n");
                                if (DiskName != null) {
                                    // Here the colon becomes a space instead, so C: prints as "C "
                                    // followed by two spaces and the disk's Options, or <Unknown>
                                    // when that key is missing.
                                    DiskName = DiskName.replace(':', ' ');
                                }
                                buf.append("      ").append(DiskName);
                                String opt = Disk.properties.getProperty("Options");
                                if (opt == null) {
                                    opt = "<Unknown>";
                                }
                                buf.append("  ").append(opt).append("\n");
                                buf.append("      Disk Access\t\t:    ").append(Disk.properties.getProperty("FileSystem")).append("\n");
                                ScriptNode DiskItemList = findChildNode(Disk, "DiskItemList");
                                if (DiskItemList != null) {
                                    for (int k = 0; k < DiskItemList.children.size(); k++) {
                                        ScriptNode DiskItem = (ScriptNode) DiskItemList.children.get(k);
                                        if ("DiskItem".equalsIgnoreCase(DiskItem.name)) {
                                            String Path = DiskItem.properties.getProperty("Path");
                                            buf.append("        ").append(Path).append("\n");
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        buf.append("\n\n---------------------------------------------------------------------------\n");
        buf.append("\t\t\tDestination Targets\n");
        NodeDestList = findChildNode(root, "NodeDestList");
        if (NodeDestList != null) {
            for (int i = 0; i < NodeDestList.children.size(); i++) {
                ScriptNode Node = (ScriptNode) NodeDestList.children.get(i);
                if ("Node".equalsIgnoreCase(Node.name)) {
                    // Unlike the source section, destination nodes are not numbered, and each Tape
                    // block adds media statistics after its device group and name.
                    buf.append("Node Name\n");
                    buf.append("-----------------\n\n");
                    buf.append("\\\\").append(Node.properties.get("NodeName")).append("\t\t");
                    String value = Node.properties.getProperty("NodeType");
                    buf.append(getNodeTypeString(value)).append("\n\n");
                    ScriptNode DeviceList = findChildNode(Node, "DeviceList");
                    if (DeviceList != null) {
                        for (int j = 0; j < DeviceList.children.size(); j++) {
                            ScriptNode Tape = (ScriptNode) DeviceList.children.get(j);
                            if ("Tape".equalsIgnoreCase(Tape.name)) {
                                String DeviceGroup = Tape.properties.getProperty("DeviceGroup");
                                String TapeName = Tape.properties.getProperty("TapeName");
                                buf.append("  Device Group\t\t\t:    ").append(DeviceGroup).append("\n");
                                buf.append("  Media Name\t\t\t:    ").append((TapeName == null)? "NONE": TapeName).append("\n");

                                buf.append("    Media Statistics\n");
                                buf.append("    -----------------\n");
                                String mediaID = Tape.properties.getProperty("TapeID");
                                // Media ID and sequence number fall back to NONE when missing,
                                // while the timeouts below print null instead.
                                buf.append("    Media ID\t\t\t:    ").append((mediaID == null)? "NONE": mediaID).append("\n");
                                String seqNum = Tape.properties.getProperty("TapeSequence");
                                buf.append("    Sequence Number\t\t:    ").append((seqNum == null)? "NONE": seqNum).append("\n");
                                buf.append("    First Media Timeout\t\t:    ").append(Tape.properties.getProperty("NewTapeTimeout")).append("\n");
                                buf.append("    Additional Media Timeout\t:    ").append(Tape.properties.getProperty("SpanTapeTimeout")).append("\n");
                                String location = Tape.properties.getProperty("SpanTapeTimeout");
                                buf.append("    Location\t\t\t:    ").append((location == null)? "NONE": location).append("\n");
                                // The media password line always prints an empty value.
                                buf.append("    Password\t\t\t:    ").append("\n");
                            }
                        }
                    }
                }
            }
        }

        buf.append("\n\n---------------------------------------------------------------------------\n");
        buf.append("\t\t\tGlobal Options\n");
        buf.append("  Method\n");
        buf.append("  -----------------\n");
        // Global options come from keys on the outer block itself, not from any child.
        buf.append("  ").append(root.properties.get("JobMethod")).append("\n");
        buf.append("  Media Options\n");
        buf.append("  --------------\n");
        buf.append("  Method\t\t\t:    ").append(root.properties.getProperty("NewTapeMethod")).append("\n");
        buf.append("  First Media Timeout\t\t:    ").append(root.properties.getProperty("NewTapeTimeout")).append("\n");
        buf.append("  Additional Media Timeout\t:    ").append(root.properties.getProperty("SpanTapeTimeout")).append("\n");
        buf.append("  Span Method\t\t\t:    ").append(root.properties.getProperty("SpanTapeMethod")).append("\n");
        buf.append("  Operation Options\n");
        buf.append("  -----------------\n");
        buf.append("  ").append(root.properties.getProperty("Options")).append("\n");
        // The open-file heading is always printed; its four values appear only when an
        // OpenFileInfo block exists.
        ScriptNode OpenFileInfo = findChildNode(root, "OpenFileInfo");
        buf.append("  Open File Options\n");
        buf.append("  ----------------------\n"); 
        if (OpenFileInfo != null) {
        buf.append("  File Sharing Method\t\t:    ").append(OpenFileInfo.properties.getProperty("Methods")).append("\n");
        buf.append("  Actiong\t\t\t:    ").append(OpenFileInfo.properties.getProperty("Actions")).append("\n");
        buf.append("  Retry Times\t\t\t:    ").append(OpenFileInfo.properties.getProperty("RetryCount")).append("\n");
        buf.append("  Retry Interval\t\t:    ").append(OpenFileInfo.properties.getProperty("RetryInterval")).append("\n");
        }
        buf.append("  Pre/Post Job Execution\n");
        buf.append("  -----------------------\n");  
        // The pre/post execution lines always print empty values, and nothing from the script
        // fills them.
        buf.append("  Before Job Execution\t\t:    ").append("\n"); 
        buf.append("  Wait time (min)\t\t:    ").append("\n");
        buf.append("  After Job Execution\t\t:    ").append("\n");

        buf.append("\n\n---------------------------------------------------------------------------\n");
        buf.append("\t\t\tRun Options\n");
        buf.append("  Job Description\t\t:    ").append(root.properties.get("Comments")).append("\n");
        buf.append("\n  Schedule\n");
        buf.append("  -------------\n");
        // Run Options repeats the schedule lookup and its Run Once / Repeat On rule, with added
        // indentation.
        Schedule = findChildNode(root, "Schedule");
        if (Schedule != null) {
            if (Schedule.children.size() == 0) {
                buf.append("  Run Once\n");
            } else {
                buf.append("  Repeat On ...\n");
            }
            buf.append("  Execute Date and Time\t\t:    ").append(Schedule.properties.get("ExecuteTime")).append("\n");
            buf.append("  Job Submitted\t\t\t:    ").append(Schedule.properties.get("SubmitTime")).append("\n");            
        }
        return buf.toString();
    }

    /**
     * Fetches the script for jobNum on host, parses it and returns a one-element list whose
     * JobSummary carries the formatted summary text, not the raw script. jobID is only copied into
     * the result and plays no part in fetching. Throws ProviderException with the
     * failedReadJobScript key when parsing yields null.
     */
    public static List getJobSummary(String host, int jobNum, int jobID)
    throws ProviderException {
        logger.debug("Calling JNI method <getJobScript>");
        String script = QueueJNI.getJobScript(host, jobNum);
        logger.debug("Returned from JNI method <getJobScript>");
        ScriptNode root = buildScriptNodeTree(script);
        if (root == null) {
            throw new ProviderException(new ProviderMessage(ProviderMessageKey.failedReadJobScript), null);
        }
        String summary = buildSummary(root);
        // The summary goes through CommonUtil.filterLogPassword before being logged.
        logger.debug("Job summary generated : "
               + CommonUtil.filterLogPassword(summary));
        List list = new ArrayList();
        JobSummary js = new JobSummary();
        js.setJobID(jobID);
        js.setJobNum(jobNum);
        js.setScript(summary);
        list.add(js);
        logger.debug("Job [" + jobNum + "] Summary generated successfully");
        return list;
    }
}
