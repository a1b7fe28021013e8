// Stand-in for the Unix backup server's client library (cai.arcserve.backend.device): an out-parameter holding a
// device's hardware information.
package cai.arcserve.backend.device;

public class PASMS_HW_SCSI_Device_Info
{
    public ASMS_HW_SCSI_Device_Info value;
}
