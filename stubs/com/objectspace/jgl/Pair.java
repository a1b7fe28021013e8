// Stand-in for ObjectSpace JGL's Pair (not served by Maven Central): a first/second holder.
package com.objectspace.jgl;

public class Pair
{
    public Object first;
    public Object second;

    public Pair(Object first, Object second)
    {
        this.first = first;
        this.second = second;
    }
}
