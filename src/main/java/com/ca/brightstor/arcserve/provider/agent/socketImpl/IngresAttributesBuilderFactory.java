/*
 * Attribute builder that supplies no attributes for any entry: getAttributes returns null for
 * every directory entry passed in.
 */
package com.ca.brightstor.arcserve.provider.agent.socketImpl;

import cai.arcserve.backend.usb.UADir;

import com.ca.BrightStor.DataModel.DataTable;

public class IngresAttributesBuilderFactory implements
        AbstractAttributesBuilderFactory
{

    public DataTable getAttributes(UADir theUADir)
    {
        return null;
    }
}
