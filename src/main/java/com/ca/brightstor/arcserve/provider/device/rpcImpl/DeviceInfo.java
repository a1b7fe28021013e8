/*
 * Builds a tree of device information nodes, each a group, device or media, with a parent link and
 * a map of named properties. setParent keeps the parent link and the parent's child list in step.
 * Media nodes never hold children. toString prints the properties of a single node, indented by
 * depth.
 */
package com.ca.brightstor.arcserve.provider.device.rpcImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

public class DeviceInfo
{
    public static final int TYPE_GROUP  = 0;
    public static final int TYPE_DEVICE = 1;
    public static final int TYPE_MEDIA  = 2;

    private int type;
    private DeviceInfo parent;
    /**
     * Values are read back through getProperty with a String cast, so storing anything other than
     * a String makes that read throw ClassCastException.
     */
    private HashMap properties = new HashMap();
    private ArrayList children;

    public DeviceInfo( int type )
    {
       if( (type != TYPE_GROUP) & (type != TYPE_DEVICE) & (type != TYPE_MEDIA) )
           throw new IllegalArgumentException("device type error!");

       this.type = type;

       // only groups and devices can hold children
       if( type == TYPE_GROUP || type == TYPE_DEVICE )      children = new ArrayList();
    }

    public int getType( )
    {
        return type;
    }
    public DeviceInfo getParent( )
    {
        return parent;
    }
    /**
     * Removes this node from the old parent's child list, then adds it to the new parent's list if
     * it is not already there; passing null detaches it. A media parent gets the link but no list
     * entry.
     */
    public void setParent( DeviceInfo newParent )
    {
      if( parent != null && parent.children != null )
            parent.children.remove( this );


      if( newParent != null && newParent.children != null && !newParent.children.contains(this) )
            newParent.children.add( this );

        parent = newParent;
    }

    public void setProperty( String key, Object value )
    {
        properties.put( key, value );
    }
    public Iterator iteratorProperties( )
    {
        return properties.keySet().iterator();
    }
    public String getProperty( String key )
    {
        return (String)properties.get( key );
    }
    public int sizeProperties( )
    {
        return properties.size();
    }
    public boolean hasSetProperty( String key )
    {
        return properties.containsKey( key );
    }

    public int  sizeChildren( )
    {
        if( children == null )  return 0;
        return children.size();
    }
    public DeviceInfo getChild( int index )
    {
        if( children == null )  return null;
        return (DeviceInfo)children.get( index );
    }
    /**
     * For groups and devices this returns the live list, so edits made to it bypass setParent. For
     * media it returns a new empty list on each call, so anything added to it is lost.
     */
    public ArrayList getChildren( )
    {
        if( children == null )  return new ArrayList();
        return children;
    }

    public String toString( )
    {
        return toString(0);
    }
    /**
     * Indentation is four spaces per level, cut from a fixed run of spaces: indents 2 gives 8
     * spaces, and a depth beyond the literal's length makes substring throw.
     */
    public String toString( int indents )
    {
        StringBuffer sb = new StringBuffer();

        String dotString = "    ";
        String tagString = "                                                       ".substring(0,indents*dotString.length());

        sb.append( tagString+"DeviceINFO : " + (type==TYPE_GROUP?"[GROUP]":(type==TYPE_DEVICE?"[DEVICE]":"[MEDIA]")) );
        sb.append("\n");

        for( Iterator it = iteratorProperties(); it.hasNext(); )
        {
            String key = (String)it.next();

            sb.append( tagString + dotString+"["+key+" : "+getProperty(key)+"]\n" ) ;
        }

        sb.append( tagString + dotString + "[Parent : " + (parent==null?"NULL":"NOT NULL") +"]\n" );

        return sb.toString();
    }
}
