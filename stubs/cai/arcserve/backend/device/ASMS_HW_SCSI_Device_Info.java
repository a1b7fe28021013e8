// Stand-in for the Unix backup server's client library (cai.arcserve.backend.device): a tape device's hardware
// information and the usage of the medium in it (dates in seconds).
package cai.arcserve.backend.device;

public class ASMS_HW_SCSI_Device_Info
{
    public String vendorID;
    public String productID;
    public String revision;
    public int capacity;
    public int remainingSpace;
    public Integer formatCode;
    public String cartridgeType;
    public String densityCode;
    public String mediumType;
    public int blockSize;
    public int status;
    public Integer adapterNo;
    public Integer scsiID;
    public Integer lun;
    public Integer firstFormatDate;
    public Integer lastFormatDate;
    public Integer expirationDate;
    public int timesFormatted;
    public Integer KBwritten;
    public Integer usageTime;
    public int writePasses;
    public int readPasses;
    public int softReadErrors;
    public int softWriteErrors;
    public int mediumErrors;
}
