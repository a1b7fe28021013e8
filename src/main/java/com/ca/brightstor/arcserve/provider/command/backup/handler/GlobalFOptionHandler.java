/*
 * Reads a file of extra command arguments from the client, parses it as a backup command and
 * merges the result into the same BackupOptions object. The file text is prefixed with the command
 * name, its backslashes are doubled, and it is then fed to BackupGrammar. The parse tree is walked
 * by BackupGrammarVisitorImpl, which receives options as its data argument. Any failure is logged
 * at debug level and rethrown as a ProcessException that keeps the cause.
 */
package com.ca.brightstor.arcserve.provider.command.backup.handler;

import com.ca.brightstor.arcserve.provider.command.backup.jjtparser.ASTStart;
import com.ca.brightstor.arcserve.provider.command.backup.jjtparser.BackupGrammar;
import com.ca.brightstor.arcserve.provider.command.backup.jjtparser.BackupGrammarVisitor;
import com.ca.brightstor.arcserve.provider.command.backup.jjtparser.ParseException;
import com.ca.brightstor.arcserve.provider.command.backup.valueobject.BackupOptions;
import com.ca.brightstor.arcserve.provider.command.base.CLIHandler;
import com.ca.brightstor.arcserve.provider.command.base.ProcessException;
import com.ca.brightstor.arcserve.provider.command.base.ProcessForward;
import com.ca.brightstor.arcserve.provider.command.jjtparser.BackupGrammarVisitorImpl;
import com.ca.brightstor.arcserve.util.jobscript.interfaces.JSObject;

import java.io.StringReader;
import java.rmi.RemoteException;
import java.util.List;

import org.apache.log4j.Logger;

public class GlobalFOptionHandler extends CLIHandler {

	private static Logger log = Logger.getLogger(GlobalFOptionHandler.class);

	public ProcessForward execute(JSObject element, Object vo) {
		ProcessForward forward = new ProcessForward();
		forward.setAction(1);
		BackupOptions options = (BackupOptions) vo;

		// Nothing is read or parsed when no argument file is named.
		if (options.getFoption() != null) {
			ASTStart parseTree;
			try {
				List lines = getHandlerContext().readFileFromClient(
						options.getFoption());
				// Lines are appended with no separator, so the arguments on adjacent lines stay
				// apart only if the lines carry their own spaces.
				StringBuffer sb = new StringBuffer("ca_backup ");
				for (int i = 0; i < lines.size(); i++) {
					String line = (String) lines.get(i);
					sb.append(line);
				}
				// double every backslash before handing the text to the parser
				int index = 0;
				// Each backslash gets a second one inserted before it, and index then skips past
				// both so the new one is not matched again; without that skip, the loop would
				// never end. For example, C:\data becomes C:\\data.
				while ((index = sb.indexOf("\\", index)) != -1) {
					sb.insert(index, "\\");
					index += 2;
				}
				StringReader stmtReader = new StringReader(sb.toString());
				BackupGrammar backupGrammar = new BackupGrammar(stmtReader);

				parseTree = backupGrammar.Start();

				BackupGrammarVisitor grammar = new BackupGrammarVisitorImpl();

				parseTree.jjtAccept(grammar, options);
			} catch (ParseException pe) {
				log.debug(pe.getMessage(), pe);
				throw new ProcessException(pe.getMessage(), pe);
			} catch (RemoteException pe) {
				log.debug(pe.getMessage(), pe);
				throw new ProcessException(pe.getMessage(), pe);
			} catch (Exception pe) {
				log.debug(pe.getMessage(), pe);
				throw new ProcessException(pe.getMessage(), pe);
			}
		}
		return forward;
	}
}
