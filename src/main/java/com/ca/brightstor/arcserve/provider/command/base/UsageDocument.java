/*
 * Parses an XML usage document once per URL and locale, and returns help text assembled from the
 * CDATA content under an element found by its ID attribute. getInstance keeps a static registry of
 * parsed documents, and createInstance builds the DOM. getUsage walks the element's subtree, drops
 * lines beginning with '#', and caches the resulting text per instance. Lookup by id depends on
 * the DOM knowing which attributes are of ID type, which normally comes from a DTD resolved
 * against the system id passed at parse time.
 */
package com.ca.brightstor.arcserve.provider.command.base;

import com.ca.brightstor.arcserve.provider.command.backup.handler.UsageHandler;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintWriter;
import java.io.StringReader;
import java.io.StringWriter;
import java.net.URL;
import java.util.HashMap;
import java.util.Locale;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.apache.log4j.Logger;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class UsageDocument {
    /**
     * Reads a usage XML document and returns usage text looked up by element id.
     * Lines starting with '#' are skipped; results are cached per id.
     */
    
    private static final Logger log = Logger.getLogger(UsageDocument.class);
    /**
     * Shared by all callers, keyed by url.toString() followed by locale.toString(), and guarded by
     * the static synchronized getInstance.
     */
    private static HashMap registry = new HashMap();
    /**
     * Per-document map from usage id to assembled text; only ids that were found are stored.
     */
    private HashMap cache = new HashMap();
    private Document domDoc = null;
    
    public synchronized static UsageDocument getInstance(URL url, Locale locale)
    {
        String key = url.toString() + locale.toString();
        UsageDocument doc = (UsageDocument)registry.get(key);
        if ( doc == null )
        {
            doc = createInstance(url, locale);
            // When parsing fails, createInstance returns null and that null is stored under the
            // key. HashMap.get then gives null again, so the next call with the same key retries
            // the parse.
            registry.put(key, doc);
        }
        return doc;
    }
    
    private static UsageDocument createInstance(URL url, Locale locale)
    {
        try
        {
            InputStream is = url.openStream();
            DocumentBuilder builder = DocumentBuilderFactory.newInstance().newDocumentBuilder();                
            // The second argument is the system id, set to this class's package directory so that
            // relative references in the XML, such as a DTD, resolve against it.
            Document doc = builder.parse(is, UsageDocument.class.getResource("").toExternalForm());
            UsageDocument ud = new UsageDocument();
            ud.domDoc = doc;
            return ud;
        }
        catch (Exception e)
        {
            e.printStackTrace();
            return null;
        }
    }
    
    public synchronized String getUsage(String usageId)
    {
        // A hit skips the DOM walk; the method is synchronized because the cache map is not
        // thread-safe.
        if ( cache.containsKey(usageId) )
            return (String)cache.get(usageId);
            
        //fetch from dom document
        if ( domDoc != null )
        {
            Element element = domDoc.getElementById(usageId);
            if ( element == null )
            {
                log.error("Can not find usage: " + usageId);
                // Missing ids are not cached, so each repeated request for one logs again.
                return null;
            }
                
            String usage = getUsage(element);
            cache.put(usageId, usage);
            return usage;
        }
        
        return null;
    }
    
    /**
     * Concatenates content depth-first in document order: CDATA sections are added directly, child
     * elements recursively, and any other node type, including plain text, is ignored.
     */
    private String getUsage(Element element)
    {
        StringBuffer buff = new StringBuffer();
        NodeList list = element.getChildNodes();
        for ( int i=0; i< list.getLength(); i++ )
        {
            Node node = list.item(i);
            
            switch ( node.getNodeType() )
            {
            case Node.CDATA_SECTION_NODE:
                String value = node.getNodeValue();
                
                BufferedReader reader = new BufferedReader(new StringReader(value));
                StringWriter sWriter = new StringWriter();
                PrintWriter writer = new PrintWriter(sWriter);
                
                try
                {
                    String line = null;
                    while((line = reader.readLine()) != null )
                    {
                        // Comment lines are dropped and each kept line ends with the platform line
                        // separator, so a CDATA of "a\n#note\nb" becomes "a", separator, "b",
                        // separator.
                        if ( !line.startsWith("#") )
                            writer.println(line);
                    }
                    writer.flush();
                    
                    buff.append(sWriter.getBuffer());
                }
                catch (IOException e)
                {
                    log.error(e.getMessage());
                    
                } 
                finally
                {
                    try
                    {
                        reader.close();
                        writer.close();                            
                    }
                    catch (IOException e)
                    {
                        log.error(e.getMessage());
                    }
                        
                    
                }
                break;
            case Node.ELEMENT_NODE:
                buff.append(getUsage((Element)node));
                break;
            }   
        }
        
        return buff.toString();
    }
    
    /**
     * Manual check that prints the HELP_BACKUP_ALLUSAGE entry, read for the default locale from
     * the usage file that sits next to UsageHandler.
     */
    public static void main(String args[])
    {
        UsageDocument doc = UsageDocument.getInstance(UsageHandler.class.getResource("ca_backup_usage.xml"), Locale.getDefault());
        String usage = doc.getUsage("HELP_BACKUP_ALLUSAGE");
        System.out.println(usage);
    }
}
