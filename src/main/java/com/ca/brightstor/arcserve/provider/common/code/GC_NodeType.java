package com.ca.brightstor.arcserve.provider.common.code;

/**
 * Kind of a node that the Agent provider browses: the file system entries
 * (db.data.File FT_VOLUME, FT_FOLDER, FT_FILE, FT_LINK, FT_UNKNOWN), a database
 * of a database agent, and an agent instance of a host.
 */
public enum GC_NodeType {
    VOLUME,
    FOLDER,
    FILE,
    LINK,
    UNKNOWN,
    TABLESPACE,
    AGENT_INSTANCE
}
