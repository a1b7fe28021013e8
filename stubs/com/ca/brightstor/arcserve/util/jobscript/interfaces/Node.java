// Stand-in for the job script library (util.jobscript): a job script object.
package com.ca.brightstor.arcserve.util.jobscript.interfaces;

import com.ca.brightstor.arcserve.util.jobscript.constants.NodeOS;
import com.ca.brightstor.arcserve.util.jobscript.constants.NodeType;

public interface Node extends JSObject {
    String getNodeAddress();
    String getNodeName();
    NodeOS getNodeOS();
    String getUserName();
    String getUserPassword();
    void setNodeAddress(String value);
    void setNodeName(String value);
    void setNodeOS(NodeOS value);
    void setNodeType(NodeType value);
    void setUnicodeSupport(Integer value);
    void setUserName(String value);
    void setUserPassword(String value);
}
