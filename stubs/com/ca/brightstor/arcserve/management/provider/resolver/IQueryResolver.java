// Stand-in for the management server SDK: what the server asks of a provider's query resolver.
package com.ca.brightstor.arcserve.management.provider.resolver;

import com.ca.BrightStor.DataModel.SQLResult;
import com.ca.BrightStor.SQL.Parser.SelectStatement;

public interface IQueryResolver
{
    String mapSourceToEntity(String source);

    SQLResult query(SelectStatement stm) throws Exception;

    SQLResult query(SelectStatement stm, String source) throws Exception;

    Class getAttributeResolverClass(String entityName) throws Exception;
}
