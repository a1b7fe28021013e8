package com.ca.brightstor.arcserve.provider.agent.socketImpl;

import java.util.HashMap;
import java.util.Map;

public final class AttrbutesFactory
{
    /** The map with all available instances */
    private static Map factories = new HashMap();

    /**
     * Returns null when no builder is registered for the code, and callers then leave attributes
     * unset. Type 19 gets a new Ingres builder on each call, which is not cached.
     */
    public static AbstractAttributesBuilderFactory getAttributesBuilderFactory(Integer agentTypeInternalCode)
    {
        AbstractAttributesBuilderFactory fac = (AbstractAttributesBuilderFactory)factories.get(agentTypeInternalCode);
        // agent type 19 falls back to the Ingres builder
        if ((fac == null) && (agentTypeInternalCode.intValue() == 19))
        {
            fac = new IngresAttributesBuilderFactory();
        }
        return fac;
    }
}
