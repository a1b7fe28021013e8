// Stand-in for the management server SDK: told when a call-back controller has no call-back left.
package com.ca.brightstor.arcserve.xmlmanagementprovider;

public interface CallBackControllerListener
{
    void controllerEmpty(CallBackController controller);
}
