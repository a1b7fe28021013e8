package com.ca.brightstor.arcserve.provider.host.data;

import com.ca.brightstor.arcserve.provider.db.data.AgentHost;

/**
 * A host as the Host provider answers it ("Host" entity): its name, address
 * and platform, the same record as an agent host of the backup database.
 */
public class Host extends AgentHost
{
}
