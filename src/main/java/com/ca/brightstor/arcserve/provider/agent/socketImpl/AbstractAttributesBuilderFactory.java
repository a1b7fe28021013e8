package com.ca.brightstor.arcserve.provider.agent.socketImpl;

import cai.arcserve.backend.usb.UADir;

import com.ca.BrightStor.DataModel.DataTable;

/**
 * Implementations are looked up by agent internal code through AttrbutesFactory.
 */
public interface AbstractAttributesBuilderFactory
{
    /**
     * Retrieves the arguments of one specific dir entry.
     * @param theUADir
     * @return null:No args, others:The returned arguments collection.
     */
    public DataTable getAttributes(UADir theUADir);
}
