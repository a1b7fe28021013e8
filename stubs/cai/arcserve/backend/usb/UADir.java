// Stand-in for the Unix backup server's client library (cai.arcserve.backend.usb): an entry of a directory of a
// host: a volume or file system (dev: its device number), a directory or file, or a database agent (obj_type: the
// agent's type; 0 for file system objects).
package cai.arcserve.backend.usb;

public class UADir
{
    public String name;
    public Integer obj_type;
    public Integer dev;
}
