// Stand-in for the job script library (util.jobscript): a job script object.
package com.ca.brightstor.arcserve.util.jobscript.interfaces;

import com.ca.brightstor.arcserve.util.jobscript.constants.NodeOption;
import java.util.List;

public interface DiskNode extends Node, Filterable {
    FSDisk createFSDisk();
    OracleRMANDisk createOracleRMANDisk();
    List<Disk> listDisks();
    void setNodeDomain(String value);
    void setOptionOFF(NodeOption value);
    void setOptionON(NodeOption value);
}
