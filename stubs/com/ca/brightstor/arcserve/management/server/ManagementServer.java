// Stand-in for the management server that loads this plug-in: its main builds the providers through ProviderFactory,
// offers each as an IXMLManagementProvider bean under BrightStor:service=XML<Name>ProviderBean, binds a
// ManagementServerLocator in the in-process CARegistry, then reads `<Name>: <statement>` lines from standard input,
// runs each through that bean's queryDT and prints the result; the client console (ClientService call-backs) is
// this process's standard input and output.
package com.ca.brightstor.arcserve.management.server;

import com.ca.BrightStor.DataModel.DataRow;
import com.ca.BrightStor.DataModel.DataTable;
import com.ca.BrightStor.DataModel.SQLResult;
import com.ca.brightstor.arcserve.management.EquivInfo;
import com.ca.brightstor.arcserve.management.ICallBack;
import com.ca.brightstor.arcserve.management.UserInfo;
import com.ca.brightstor.arcserve.management.xml.XMLProviderMetaData;
import com.ca.brightstor.arcserve.provider.common.ProviderFactory;
import com.ca.brightstor.arcserve.services.ObjectName;
import com.ca.brightstor.arcserve.services.ServiceLocator;
import com.ca.brightstor.arcserve.xmlmanagementprovider.AbstractQueryResolver;
import com.ca.brightstor.arcserve.xmlmanagementprovider.XMLManagementProvider;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import java.util.TreeMap;

public class ManagementServer
{
    private final Map beans = new TreeMap(String.CASE_INSENSITIVE_ORDER);
    private final PrintStream out;

    /** Creates every provider that ProviderFactory has metadata for and offers it as a bean. */
    public ManagementServer(BufferedReader in, PrintStream out)
    {
        this.out = out;
        ICallBack console = new ClientConsole(in, out);
        ServiceLocator services = new ServiceLocator();
        ProviderFactory factory = ProviderFactory.getInstance();
        String osName = null;
        UserInfo user = new UserInfo(System.getProperty("backup_user", "caroot"), System.getProperty("backup_password", ""));
        for (Iterator it = new TreeMap(ProviderFactory.providerMetaDataMap).keySet().iterator(); it.hasNext();)
        {
            String name = (String) it.next();
            XMLProviderMetaData metaData = (XMLProviderMetaData) ProviderFactory.providerMetaDataMap.get(name);
            osName = metaData.getOSName();
            AbstractQueryResolver resolver = (AbstractQueryResolver) factory.getProvider(name);
            if (resolver == null)
            {
                out.println(name + ": not created");
                continue;
            }
            resolver.setMetaData(metaData);
            resolver.setServHost(System.getProperty("backup_server", "localhost"));
            resolver.setUser(user);
            resolver.setEquiv(new EquivInfo("localhost", "127.0.0.1", user.getName()));
            XMLManagementProvider bean = new XMLManagementProvider(resolver, console);
            beans.put(name, bean);
            services.register(new ObjectName("BrightStor:service=XML" + name + "ProviderBean"), bean);
        }
        CARegistry.bind("ManagementServerLocator", new ManagementServerLocator(services, osName));
    }

    public XMLManagementProvider getBean(String name)
    {
        return (XMLManagementProvider) beans.get(name);
    }

    /** Runs one `<Name>: <statement>` line and prints what comes back. */
    public void run(String line)
    {
        int colon = line.indexOf(':');
        XMLManagementProvider bean = colon < 0 ? null : getBean(line.substring(0, colon).trim());
        if (bean == null)
        {
            out.println("ERROR: expected <Name>: <statement>, Name one of " + beans.keySet());
            return;
        }
        print(bean.queryDT(line.substring(colon + 1).trim()));
    }

    private void print(SQLResult result)
    {
        if (result.getError() != null)
        {
            Throwable e = result.getError();
            out.println("ERROR: " + (e.getMessage() != null ? e.getMessage() : e.toString()));
        }
        else if (result.getValue() instanceof DataTable)
        {
            DataTable table = (DataTable) result.getValue();
            out.println(table);
            out.println("(" + table.getRows().getCount() + " row(s))");
        }
        else if (result.getValue() == null && result.getMessage() != null)
        {
            out.println("ERROR " + result.getErrorCode() + ": " + result.getMessage());
        }
        else
        {
            out.println(result.getValue());
        }
    }

    public static void main(String[] args) throws IOException
    {
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        ManagementServer server = new ManagementServer(in, System.out);
        String line;
        while ((line = in.readLine()) != null)
        {
            if (line.trim().length() > 0 && !line.trim().startsWith("#"))
            {
                server.run(line);
            }
        }
        System.exit(0);
    }

    /** The client side of the ClientService call-backs: the console and files of this machine. */
    static class ClientConsole implements ICallBack
    {
        private final BufferedReader in;
        private final PrintStream out;

        ClientConsole(BufferedReader in, PrintStream out)
        {
            this.in = in;
            this.out = out;
        }

        public Object invoke(String header, Object data)
        {
            Object value = data instanceof SQLResult ? ((SQLResult) data).getValue() : data;
            if (!(value instanceof DataTable) || !"ClientService".equals(((DataTable) value).getTableName()))
            {
                out.println(header + ": " + value);
                return null;
            }
            DataRow row = ((DataTable) value).getRows().getItem(0);
            String command = (String) row.getItem("Command");
            List params = row.getItem("ParamList") == null ? new ArrayList() : (List) row.getItem("ParamList");
            try
            {
                if (command.startsWith("readConsole"))
                {
                    return in.readLine();
                }
                if (command.equals("readFile"))
                {
                    List lines = new ArrayList();
                    BufferedReader file = new BufferedReader(new FileReader((String) params.get(0)));
                    for (String line = file.readLine(); line != null; line = file.readLine())
                    {
                        lines.add(line);
                    }
                    file.close();
                    return lines;
                }
                if (command.equals("writeFile"))
                {
                    FileWriter file = new FileWriter((String) params.get(0));
                    for (int i = 1; i < params.size(); i++)
                    {
                        file.write(String.valueOf(params.get(i)));
                    }
                    file.close();
                    return null;
                }
            }
            catch (IOException e)
            {
                throw new IllegalStateException(e);
            }
            if (command.equals("getCientTimeZone"))
            {
                return TimeZone.getDefault();
            }
            if (command.equals("getCientDateTimeFormatter"))
            {
                return new ArrayList();
            }
            if (command.equals("terminateWithExitCode"))
            {
                out.println("exit code: " + params.get(0));
                return null;
            }
            for (Iterator it = params.iterator(); it.hasNext();)
            {
                Object line = it.next();
                if (command.startsWith("writeln") || command.startsWith("show"))
                {
                    out.println(line);
                }
                else
                {
                    out.print(line);
                }
            }
            out.flush();
            return null;
        }
    }
}
