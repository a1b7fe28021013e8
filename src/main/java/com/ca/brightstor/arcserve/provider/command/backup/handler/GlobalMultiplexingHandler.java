/*
 * Turns on multiplexing for the backup job and, only in that case, applies the streams-per-drive
 * count and the chunk size taken from the options as strings. Text that is not an integer is
 * logged at debug level and rethrown as a ProcessException.
 */
package com.ca.brightstor.arcserve.provider.command.backup.handler;

import com.ca.brightstor.arcserve.provider.command.backup.valueobject.BackupOptions;
import com.ca.brightstor.arcserve.provider.command.base.CLIHandler;
import com.ca.brightstor.arcserve.provider.command.base.ProcessException;
import com.ca.brightstor.arcserve.provider.command.base.ProcessForward;
import com.ca.brightstor.arcserve.util.jobscript.interfaces.BackupJob;
import com.ca.brightstor.arcserve.util.jobscript.interfaces.JSObject;

import org.apache.log4j.Logger;

public class GlobalMultiplexingHandler extends CLIHandler
{
	private static Logger log = Logger.getLogger(GlobalMultiplexingHandler.class);

	@Override
	public ProcessForward execute(JSObject jsElement, Object vo)
	{
		ProcessForward forward = new ProcessForward();
		forward.setAction(1);
		BackupJob job = (BackupJob) jsElement;
		BackupOptions options = (BackupOptions) vo;
		// multiplexing
		if (options.getMultiplexing() != null && options.getMultiplexing().booleanValue() == true)
		{
			job.setMultiplexing(Boolean.TRUE);

			// streamsperdrive number
			if (options.getMultiplexing_max() != null)
			{
				try
				{
					// new Integer(String) parses the text and throws NumberFormatException on
					// input such as "two".
					job.setStreamsPerDrive(new Integer(options.getMultiplexing_max()));
				}
				catch (NumberFormatException nfe)
				{
					String msg = "the streams per drive of multiplexing option can only be an integer value\n";
					msg += nfe.getMessage();
					log.debug(msg);
					throw new ProcessException(msg, nfe.getCause());
				}
			}

			if (options.getMuxChunkSize() != null)
			{
				try
				{
					// The option is given in megabytes and the job takes kilobytes, so 4 becomes 4
					// × 1024 = 4096.
					int muxChunkSizeInMB = Integer.parseInt(options.getMuxChunkSize());
					int muxChunkSizeInKB = 1024 * muxChunkSizeInMB;
					job.setChunkSize(new Integer(muxChunkSizeInKB));
				}
				catch (NumberFormatException nfe)
				{
					String msg = "The chunk size of multiplexing option can only be an integer value from 1 to 16.\n";
					msg += nfe.getMessage();
					log.debug(msg);
					throw new ProcessException(msg, nfe.getCause());
				}
			}

		}
		return forward;
	}
}
