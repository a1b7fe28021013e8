// Stand-in for the Unix backup server's client library (cai.arcserve.backend.device): a device group of the tape
// server.
package cai.arcserve.backend.device;

public class ASMS_JLW_Group_Info
{
    public Integer _handle;
    public String groupname_;
    public Integer flags_;
    public Integer _localJob;

    public ASMS_Group get_ASMS_Group(Integer jobHandler) throws Exception
    {
        ASMS_Group group = new ASMS_Group(null, _handle);
        group.constructor(jobHandler, _handle);
        return group;
    }
}
