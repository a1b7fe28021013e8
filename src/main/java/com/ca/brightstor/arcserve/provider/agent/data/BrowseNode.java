package com.ca.brightstor.arcserve.provider.agent.data;

import com.ca.BrightStor.DataModel.DataTable;
import com.ca.brightstor.arcserve.provider.common.ICode;
import com.ca.brightstor.arcserve.provider.common.code.GC_NodeType;

/**
 * A node that the Agent provider browses ("BrowseNode" entity): a volume,
 * folder or file of a host, an agent instance, or a database of an agent, with
 * its attributes and its details (misc) as tables.
 */
public class BrowseNode {

    private String name;

    private String displayName;

    /** the parent path of the node */
    private String path;

    private GC_NodeType nodeType;

    private ICode agentType;

    private DataTable attributes;

    private DataTable misc;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public GC_NodeType getNodeType() {
        return nodeType;
    }

    public void setNodeType(GC_NodeType nodeType) {
        this.nodeType = nodeType;
    }

    public ICode getAgentType() {
        return agentType;
    }

    public void setAgentType(ICode agentType) {
        this.agentType = agentType;
    }

    public DataTable getAttributes() {
        return attributes;
    }

    public void setAttributes(DataTable attributes) {
        this.attributes = attributes;
    }

    public DataTable getMisc() {
        return misc;
    }

    public void setMisc(DataTable misc) {
        this.misc = misc;
    }
}
