/*
 * Handles the restore command's -f option by reading a file from the client, joining its lines
 * after a "ca_restore " prefix, doubling each backslash and running the text through the restore
 * grammar. The parse tree's visitor receives the same RestoreOptions object that was passed in.
 * Any failure is logged and rethrown as ProcessException; otherwise the forward is returned.
 */
package com.ca.brightstor.arcserve.provider.command.restore.handler;

import com.ca.brightstor.arcserve.provider.command.base.CLIHandler;
import com.ca.brightstor.arcserve.provider.command.base.ProcessException;
import com.ca.brightstor.arcserve.provider.command.base.ProcessForward;
import com.ca.brightstor.arcserve.provider.command.jjtparser.RestoreGrammarVisitorImpl;
import com.ca.brightstor.arcserve.provider.command.restore.jjtparser.ASTStart;
import com.ca.brightstor.arcserve.provider.command.restore.jjtparser.ParseException;
import com.ca.brightstor.arcserve.provider.command.restore.jjtparser.RestoreGrammar;
import com.ca.brightstor.arcserve.provider.command.restore.jjtparser.RestoreGrammarVisitor;
import com.ca.brightstor.arcserve.provider.command.restore.valueobject.RestoreOptions;
import com.ca.brightstor.arcserve.util.jobscript.interfaces.JSObject;

import java.io.StringReader;
import java.rmi.RemoteException;
import java.util.List;

import org.apache.log4j.Logger;

public class GlobalFOptionHandler extends CLIHandler
{
	private Logger logger =Logger.getLogger(GlobalFOptionHandler.class);
    public ProcessForward execute(JSObject jsElement, Object vo)
    {
        ProcessForward forward = new ProcessForward();
        forward.setAction(1);

        // The cast sits outside the try block, so a vo of another type fails here rather than
        // becoming a ProcessException; a null Foption skips parsing entirely.
        RestoreOptions options = (RestoreOptions)vo;
         //processing the -f option
        if( options.getFoption()!= null)        
        {                       
            try
            {
                List lines = getHandlerContext().readFileFromClient(options.getFoption());
                StringBuffer buffer = new StringBuffer("ca_restore ");
                // Lines are appended with no separator, so lines "-a" and "-b" become "ca_restore
                // -a-b" unless the file supplies its own whitespace.
                for(int i=0; i<lines.size(); i++)
                {
                    String line = (String)lines.get(i);
                    buffer.append(line);
                }
                // double every backslash before handing the text to the parser
                int index = 0;
                while((index = buffer.indexOf("\\",index))!= -1)
                {
                    buffer.insert(index, "\\");
                    // Stepping past both the found and the inserted backslash keeps the search
                    // from matching the new one forever: for "C:\d", the match at index 2 becomes
                    // "C:\\d" and the search resumes at 4.
                    index +=2;
                }
                
                StringReader stmtReader = new StringReader(buffer.toString());
                RestoreGrammar restoreGrammar = new RestoreGrammar(stmtReader);
                ASTStart parseTreeRoot = restoreGrammar.Start();
                RestoreGrammarVisitor grammar = new RestoreGrammarVisitorImpl();
                parseTreeRoot.jjtAccept(grammar, options);
            }
            catch (ParseException e)
            {
                logger.debug(e.getMessage());
                e.printStackTrace();
                // ProcessException must be unchecked, since execute declares no throws clause;
                // each handler wraps the cause with its message.
                throw new ProcessException(e.getMessage(), e);
            }
            catch (RemoteException e)
            {
                logger.debug(e.getMessage());
                e.printStackTrace();
                throw new ProcessException(e.getMessage(), e);
            }
            catch (Exception e)
            {
            	logger.debug(e.getMessage());
                e.printStackTrace();
                throw new ProcessException(e.getMessage(), e);
            }
        }
        
        return forward;
    }
}
