package com.ca.brightstor.arcserve.provider.command.base;

/**
 * What a handler tells the chain of CLIHandler: the action (0 ends the chain,
 * 1 goes on to the next handler) and the exit code of the command line.
 */
public class ProcessForward {

	private int action;
	private int exitCode;

	public int getAction() {
		return action;
	}

	public void setAction(int action) {
		this.action = action;
	}

	public int getExitCode() {
		return exitCode;
	}
}
