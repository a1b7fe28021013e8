// Stand-in for the Unix backup server's client library (cai.arcserve.backend.device): a tape device: its hardware
// information, the medium in it, and formatting or erasing that medium (the change is then sent to the tape
// server's call-backs as (code, value) pairs: 201-203 adapter, SCSI ID, LUN; 222 operation (1 format, 2 erase);
// 223 its result; 206 name, 207 random ID, 208 sequence, 224 serial number, 228 expiration of the medium).
package cai.arcserve.backend.device;

import cai.model.Backend;
import cai.model.Node;

import com.objectspace.jgl.Pair;

import java.util.Vector;

public class ASMS_SCSI_Tape_Device
{
    private static final int NO_MEDIUM = 0x80;
    private static final int BLANK = 0x200;
    private static final int ERR_BAD_DEVICE_HANDLE = 0xBA;
    private static final int ERR_NO_MEDIA_IN_DRIVE = 0xC5;
    private static final int ERR_MEDIA_IS_WRITE_PROTECTED = 0xC7;

    private final Node device;
    private boolean open;

    ASMS_SCSI_Tape_Device(Node device)
    {
        this.device = device;
    }

    static Node medium(Node device)
    {
        return device.list("medium").isEmpty() ? null : device.list("medium").get(0);
    }

    static ASMS_JLW_Storage_Device_Info deviceInfo(Node device)
    {
        ASMS_JLW_Storage_Device_Info info = new ASMS_JLW_Storage_Device_Info();
        info.device = device;
        info._handle = Backend.get().handle(device);
        info.name_ = device.get("name");
        info.groupName_ = device.parent.get("name");
        info.adapterNo_ = Integer.valueOf(device.getInt("adapter"));
        info.scsiID_ = Integer.valueOf(device.getInt("scsi"));
        info.lun_ = Integer.valueOf(device.getInt("lun"));
        info.type_ = Integer.valueOf(device.getInt("type"));
        return info;
    }

    /** The medium in a device, or an entry flagged "no medium". */
    static ASMS_JLW_Media_Info mediaInfo(Node device)
    {
        Node medium = medium(device);
        ASMS_JLW_Media_Info info = new ASMS_JLW_Media_Info();
        info.deviceID_ = Backend.get().handle(device);
        info.devName_ = device.get("name");
        if (medium == null)
        {
            medium = new Node("medium");
            medium.set("flags", Integer.valueOf(NO_MEDIUM));
        }
        info.name_ = medium.get("name");
        info.randomID_ = Integer.valueOf(medium.getInt("id"));
        info.sequence_ = Integer.valueOf(medium.getInt("seq"));
        info.serialNo_ = medium.get("serial");
        info.flags_ = Integer.valueOf(medium.getInt("flags"));
        info.slot_ = Integer.valueOf(medium.getInt("slot"));
        info.blockSize_ = Integer.valueOf(medium.getInt("blocksize"));
        info.densityCode_ = Integer.valueOf(medium.getInt("density"));
        info.mediaType_ = Integer.valueOf(medium.getInt("type"));
        info.formatCode_ = Integer.valueOf(medium.getInt("format"));
        info.expirationDate_ = Integer.valueOf(medium.getTime("expires"));
        info.jobHandle_ = Integer.valueOf(medium.getInt("job"));
        info.programNo_ = Integer.valueOf(medium.getInt("program"));
        info._localJob = Integer.valueOf(medium.getInt("localjob"));
        return info;
    }

    public Integer getProperty(PASMS_HW_SCSI_Device_Info property) throws Exception
    {
        ASMS_HW_SCSI_Device_Info info = new ASMS_HW_SCSI_Device_Info();
        synchronized (Backend.get())
        {
            Node medium = medium(device);
            if (medium == null)
            {
                medium = new Node("medium");
            }
            info.vendorID = device.get("vendor");
            info.productID = device.get("product");
            info.revision = device.get("revision");
            info.capacity = device.getInt("capacity");
            info.remainingSpace = device.getInt("remaining");
            info.formatCode = Integer.valueOf(device.getInt("format"));
            info.cartridgeType = device.get("cartridge");
            info.densityCode = device.get("density");
            info.mediumType = device.get("mediumtype");
            info.blockSize = device.getInt("blocksize");
            info.status = device.getInt("status");
            info.adapterNo = Integer.valueOf(device.getInt("adapter"));
            info.scsiID = Integer.valueOf(device.getInt("scsi"));
            info.lun = Integer.valueOf(device.getInt("lun"));
            info.firstFormatDate = Integer.valueOf(medium.getTime("firstformat"));
            info.lastFormatDate = Integer.valueOf(medium.getTime("lastformat"));
            info.expirationDate = Integer.valueOf(medium.getTime("expires"));
            info.timesFormatted = medium.getInt("timesformatted");
            info.KBwritten = Integer.valueOf(medium.getInt("kbwritten"));
            info.usageTime = Integer.valueOf(medium.getInt("usage"));
            info.writePasses = medium.getInt("writepasses");
            info.readPasses = medium.getInt("readpasses");
            info.softReadErrors = medium.getInt("softread");
            info.softWriteErrors = medium.getInt("softwrite");
            info.mediumErrors = medium.getInt("errors");
        }
        property.value = info;
        return Integer.valueOf(0);
    }

    /** The medium in the device. */
    public Integer enumerate(PASMS_LW_Media_List media, Integer flags) throws Exception
    {
        media.value.clear();
        synchronized (Backend.get())
        {
            media.value.addElement(mediaInfo(device));
        }
        return Integer.valueOf(0);
    }

    public Integer open() throws Exception
    {
        open = true;
        return Integer.valueOf(0);
    }

    public void close() throws Exception
    {
        open = false;
    }

    /** Writes a new header: the medium gets the name, a new random ID, sequence 1, the serial number. */
    public Integer format(String name, Integer expiration, String serialNo, Integer flags) throws Exception
    {
        Backend backend = Backend.get();
        Node medium;
        synchronized (backend)
        {
            medium = medium(device);
            int rc = usable(medium);
            if (rc != 0)
            {
                return Integer.valueOf(rc);
            }
            int now = (int) (System.currentTimeMillis() / 1000L);
            medium.set("name", name);
            medium.set("id", Integer.valueOf(lastRandomID(backend.root) + 1));
            medium.set("seq", Integer.valueOf(1));
            medium.set("serial", serialNo);
            medium.set("expires", expiration);
            medium.set("flags", Integer.valueOf(medium.getInt("flags") & ~BLANK));
            medium.set("timesformatted", Integer.valueOf(medium.getInt("timesformatted") + 1));
            medium.set("lastformat", Integer.valueOf(now));
            if (medium.getTime("firstformat") == 0)
            {
                medium.set("firstformat", Integer.valueOf(now));
            }
        }
        changed(1, medium);
        return Integer.valueOf(0);
    }

    /** Leaves the medium blank. */
    public Integer erase(Integer mode) throws Exception
    {
        Backend backend = Backend.get();
        Node medium;
        synchronized (backend)
        {
            medium = medium(device);
            int rc = usable(medium);
            if (rc != 0)
            {
                return Integer.valueOf(rc);
            }
            medium.set("name", "");
            medium.set("id", Integer.valueOf(0));
            medium.set("seq", Integer.valueOf(0));
            medium.set("serial", "");
            medium.set("expires", Integer.valueOf(0));
            medium.set("flags", Integer.valueOf(medium.getInt("flags") | BLANK));
        }
        changed(2, medium);
        return Integer.valueOf(0);
    }

    private int usable(Node medium)
    {
        if (!open)
        {
            return ERR_BAD_DEVICE_HANDLE;
        }
        if (medium == null)
        {
            return ERR_NO_MEDIA_IN_DRIVE;
        }
        return medium.getInt("protected") != 0 ? ERR_MEDIA_IS_WRITE_PROTECTED : 0;
    }

    private static int lastRandomID(Node root)
    {
        int last = 0;
        for (Node tape : root.list("tape"))
        {
            last = Math.max(last, tape.getInt("id"));
        }
        for (Node group : root.list("group"))
        {
            for (Node device : group.list("device"))
            {
                for (Node medium : device.list("medium"))
                {
                    last = Math.max(last, medium.getInt("id"));
                }
            }
        }
        return last;
    }

    private void changed(int operation, Node medium)
    {
        Vector data = new Vector();
        synchronized (Backend.get())
        {
            data.addElement(new Pair(Integer.valueOf(201), Integer.valueOf(device.getInt("adapter"))));
            data.addElement(new Pair(Integer.valueOf(202), Integer.valueOf(device.getInt("scsi"))));
            data.addElement(new Pair(Integer.valueOf(203), Integer.valueOf(device.getInt("lun"))));
            data.addElement(new Pair(Integer.valueOf(222), Integer.valueOf(operation)));
            data.addElement(new Pair(Integer.valueOf(223), Integer.valueOf(0)));
            data.addElement(new Pair(Integer.valueOf(206), medium.get("name")));
            data.addElement(new Pair(Integer.valueOf(207), Integer.valueOf(medium.getInt("id"))));
            data.addElement(new Pair(Integer.valueOf(208), Integer.valueOf(medium.getInt("seq"))));
            data.addElement(new Pair(Integer.valueOf(224), medium.get("serial")));
            data.addElement(new Pair(Integer.valueOf(228), Integer.valueOf(medium.getTime("expires"))));
        }
        Backend.get().broadcast("device", data);
    }
}
