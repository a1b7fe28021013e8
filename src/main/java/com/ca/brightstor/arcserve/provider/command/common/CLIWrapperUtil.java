/*
 * Runs an external command, streams its standard output and error to the client console through
 * two reader threads, and blocks until both readers and the process have finished. A single shared
 * instance comes from instance(). The array and string exec overloads reshape their input and pass
 * it to the synchronized exec, so on that instance one command runs at a time. The reader threads
 * also call isProcessRunning on this instance to decide when to stop.
 */
package com.ca.brightstor.arcserve.provider.command.common;

import com.ca.brightstor.arcserve.provider.command.base.HandlerContext;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.log4j.Logger;

public class CLIWrapperUtil {
	private static CLIWrapperUtil wrapper = null;
	
	private static Logger log = Logger.getLogger(CLIWrapperUtil.class);
	
	private CLIWrapperUtil(){
		
	}
	
	/**
	 * The instance is created on the first call and returned on every later call.
	 */
	public static CLIWrapperUtil instance(){
		if (wrapper == null){
			wrapper = new CLIWrapperUtil();
		}
		return wrapper;
	}
	
	public void exec(HandlerContext context, String[] args) throws Exception {
		// The first element is the command and the rest are its arguments; an empty array makes
		// the new length -1, which throws NegativeArraySizeException.
		String[] argv = new String[args.length-1];
		for(int i=0; i<args.length-1; i++){
			argv[i] = args[i+1];
		}
		exec(context, args[0], argv);
	}
	
	public void exec(HandlerContext context, String cmd, String args) throws Exception {
		// Splitting on a single space turns repeated spaces into empty strings, and the main exec
		// drops those.
		String[] argv = args.split(" ");
		exec(context, cmd, argv);
	}

	public boolean isProcessRunning(Process process){
		boolean isRunning = false;
		try{
			// exitValue throws IllegalThreadStateException while the process is still alive, which
			// lets this check run without blocking.
			int ev = process.exitValue();
			if (ev == 0){
				log.debug("Sub process executed successfully:-)");
			}else{
				log.debug("Sub process terminated with an error :-( ->" + ev);
			}
			isRunning = false;
		}catch(IllegalThreadStateException ex){
			isRunning = true;
		}
		return isRunning;
	}
	
	public synchronized void exec(HandlerContext context, String cmd, String[] args) throws Exception {

		Process process = null;
		InputRequestThread ish = null;
		ErrorRequestThread esh = null;
		try {
			if (args != null) {
				// The command text is itself split on whitespace; for example, cmd "tool -a" with
				// args {"", "b"} runs ["tool", "-a", "b"].
				List<String> cmdList = new ArrayList<String>(Arrays.asList(cmd.trim().split("\\s+")));
				for (int i=0; i< args.length; i++){
					if (!"".equals(args[i])) cmdList.add(args[i]);
				}
				process = Runtime.getRuntime().exec(cmdList.toArray(new String[0]));
			} else {
				// A null argument array ends the whole JVM with status -1 instead of running
				// anything.
				System.exit(-1);
			}
			
			ish = new InputRequestThread(process, context);
			esh = new ErrorRequestThread(process, context);
			ish.start();
			esh.start();
			
		} catch (IOException e) {
			log.debug("Process terminated abnormally. " + e.getMessage());
			e.printStackTrace();
			throw e;
		}
		// Returning only after both readers finish keeps late output from being lost; the loop
		// polls every 100 ms.
		while(ish.isAlive() || esh.isAlive() || isProcessRunning(process)){
			try {
				Thread.sleep(100);
			} catch (InterruptedException e) {
				log.debug("Interrupted " + e.getMessage());
				e.printStackTrace();
			}
		}
		try {
			Thread.sleep(500);
		} catch (InterruptedException e) {
			log.debug("Interrupted " + e.getMessage());
			e.printStackTrace();
		}
		
		ish = null;
		esh = null;
		process = null;
	}
}
