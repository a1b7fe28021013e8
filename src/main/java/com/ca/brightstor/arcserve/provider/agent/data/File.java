package com.ca.brightstor.arcserve.provider.agent.data;

/**
 * A file system entry of a host that the Agent provider browses ("Files"
 * entity): the same record as a file of the backup database (its name,
 * parent, type FT_*, size, attributes, link and modification time).
 */
public class File extends com.ca.brightstor.arcserve.provider.db.data.File {
}
