/*
 * Drains a child process's standard error and writes each chunk to the client console. When a
 * chunk contains the password prompt text, in any letter case, it reads an encoded password from
 * the client console and writes it to the process's standard input. It runs beside
 * InputRequestThread for the same process and keeps reading until the process has exited and
 * nothing is waiting.
 */
package com.ca.brightstor.arcserve.provider.command.common;

import com.ca.brightstor.arcserve.provider.command.base.HandlerContext;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import org.apache.log4j.Logger;

public class ErrorRequestThread extends Thread {
	private Process process;
	private HandlerContext context;
	private static Logger log = Logger.getLogger(ErrorRequestThread.class);
	
	private final String pwdToken = "the password:"; 

	public ErrorRequestThread(Process process, HandlerContext context) {
		this.process = process;
		this.context = context;
	}
	
	private boolean isPasswordTips(String tips){
		boolean isPass = false;
		if (tips.toLowerCase().indexOf(pwdToken) != -1){
			isPass = true;
		}
		return isPass;
	}

	public void run() {
		InputStream is = process.getErrorStream();
		OutputStream out = process.getOutputStream();
		try {
			int aval = -1;
			// Ending requires both an exited process and a zero available count, so output still
			// buffered after exit is read before the thread stops.
			do {
				aval = is.available();
				byte[] buf = new byte[aval];
				if (aval > 0) {
					is.read(buf);
					String text = new String(buf);
					context.writeToClientConsole(text);
					if (isPasswordTips(text)){
						// Nothing is written when the console returns null or an empty string;
						// otherwise the bytes go out in the platform default charset, followed by
						// a flush.
						String pwd = context.readFromClientConsoleEncoded();
						if ((pwd!=null) && (pwd.length() > 0)){
							out.write(pwd.getBytes());
							out.flush();
						}
					}
				}
			} while (CLIWrapperUtil.instance().isProcessRunning(process) || (aval != 0));
		} catch (IOException e) {
			log.debug(e.getMessage());
			e.printStackTrace();
		} catch (Exception e) {
			log.debug(e.getMessage());
			e.printStackTrace();
		}		
	}
}
