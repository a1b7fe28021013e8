// Stand-in for the Unix backup server's client library (cai.arcserve.backend.device): a device of a group.
package cai.arcserve.backend.device;

import cai.model.Node;

public class ASMS_JLW_Storage_Device_Info
{
    public Integer _handle;
    public String name_;
    public String groupName_;
    public Integer adapterNo_;
    public Integer scsiID_;
    public Integer lun_;
    public Integer type_;

    Node device;

    public ASMS_SCSI_Tape_Device get_ASMS_SCSI_Tape_Device(Integer jobHandler) throws Exception
    {
        ASMS_Manager_Job.check(jobHandler);
        return new ASMS_SCSI_Tape_Device(device);
    }
}
