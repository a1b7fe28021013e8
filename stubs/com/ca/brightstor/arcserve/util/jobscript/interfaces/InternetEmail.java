// Stand-in for the job script library (util.jobscript): an e-mail address to alert.
package com.ca.brightstor.arcserve.util.jobscript.interfaces;

public interface InternetEmail extends JSObject {
    void setAddress(String value);
}
