// Stand-in for the management server SDK: a call-back that receives each result as an SQLResult.
package com.ca.brightstor.arcserve.management;

import com.ca.BrightStor.DataModel.SQLResult;

public abstract class AbstractCallBack implements ICallBack
{
    public abstract Object invoke(String header, SQLResult result);

    public Object invoke(String header, Object data)
    {
        if (data instanceof SQLResult)
        {
            return invoke(header, (SQLResult) data);
        }
        SQLResult result = new SQLResult();
        result.setValue(data);
        return invoke(header, result);
    }
}
