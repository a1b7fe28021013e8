package com.ca.brightstor.arcserve.provider.command.base;

/**
 * Stops the handler chain of a command line: its message is what the command
 * writes to the client console (BackupHandler, RestoreHandler).
 */
public class ProcessException extends RuntimeException {

	private static final long serialVersionUID = -6950379424419253817L;

	public ProcessException(String message) {
		super(message);
	}

	public ProcessException(Throwable cause) {
		super(cause);
	}

	public ProcessException(String message, Throwable cause) {
		super(message, cause);
	}
}
