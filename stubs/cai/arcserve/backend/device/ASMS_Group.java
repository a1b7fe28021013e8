// Stand-in for the Unix backup server's client library (cai.arcserve.backend.device): a device group, found by its
// handle: its devices and the media in them.
package cai.arcserve.backend.device;

import cai.comm.SessionComm;
import cai.model.Backend;
import cai.model.Node;

public class ASMS_Group
{
    private Node group;

    public ASMS_Group(SessionComm sessionComm, Integer handle)
    {
    }

    public void constructor(Integer jobHandler, Integer handle) throws Exception
    {
        ASMS_Manager_Job.check(jobHandler);
        Object object = Backend.get().object(handle);
        if (!(object instanceof Node) || !((Node) object).tag.equals("group"))
        {
            throw new Exception("no device group with handle " + handle);
        }
        group = (Node) object;
    }

    public Integer enumerate(PASMS_LW_Device_List devices) throws Exception
    {
        devices.value.clear();
        synchronized (Backend.get())
        {
            for (Node device : group.list("device"))
            {
                devices.value.addElement(ASMS_SCSI_Tape_Device.deviceInfo(device));
            }
        }
        return Integer.valueOf(0);
    }

    /** The media in the group's devices. */
    public Integer enumerate(PASMS_LW_Media_List media, Integer flags) throws Exception
    {
        media.value.clear();
        synchronized (Backend.get())
        {
            for (Node device : group.list("device"))
            {
                if (ASMS_SCSI_Tape_Device.medium(device) != null)
                {
                    media.value.addElement(ASMS_SCSI_Tape_Device.mediaInfo(device));
                }
            }
        }
        return Integer.valueOf(0);
    }
}
