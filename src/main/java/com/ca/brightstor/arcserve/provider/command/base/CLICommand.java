/*
 * Commands take raw text and report their result as an int.
 */
package com.ca.brightstor.arcserve.provider.command.base;

public interface CLICommand {
	int execute(String text);
}
