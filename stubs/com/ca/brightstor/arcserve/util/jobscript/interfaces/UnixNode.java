// Stand-in for the job script library (util.jobscript): a job script object.
package com.ca.brightstor.arcserve.util.jobscript.interfaces;

import com.ca.brightstor.arcserve.util.jobscript.constants.UnixNodeOption;

public interface UnixNode extends DiskNode {
    UnixDB2Disk createDB2Disk();
    UnixInformixDisk createInformixDisk();
    UnixIngresDisk createIngresDisk();
    UnixNotesDiskForAgentCLI createNotesDiskForAgentCLI();
    UnixOracleDisk createOracleDisk();
    RawDisk createRawDisk();
    UnixSAPDisk createSAPDisk();
    UnixSybaseDisk createSybaseDisk();
    void setUnixOptionOFF(UnixNodeOption value);
}
