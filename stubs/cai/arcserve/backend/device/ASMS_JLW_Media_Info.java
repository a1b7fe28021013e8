// Stand-in for the Unix backup server's client library (cai.arcserve.backend.device): a medium in a device (flags:
// 0x80 no medium, 0x200 blank; dates in seconds).
package cai.arcserve.backend.device;

public class ASMS_JLW_Media_Info
{
    public String name_;
    public Integer randomID_;
    public Integer sequence_;
    public String serialNo_;
    public Integer flags_;
    public Integer slot_;
    public Integer blockSize_;
    public Integer densityCode_;
    public Integer mediaType_;
    public Integer formatCode_;
    public Integer expirationDate_;
    public Integer deviceID_;
    public String devName_;
    public Integer jobHandle_;
    public Integer programNo_;
    public Integer _localJob;
}
