// Stand-in for the management server SDK's DataModel: a cursor over the rows of a table.
package com.ca.BrightStor.DataModel;

import java.util.List;

public class IEnumerator
{
    private final List items;
    private int position = -1;

    IEnumerator(List items)
    {
        this.items = items;
    }

    public boolean MoveNext()
    {
        if (position + 1 >= items.size())
        {
            return false;
        }
        position++;
        return true;
    }

    public Object getCurrent()
    {
        return items.get(position);
    }
}
