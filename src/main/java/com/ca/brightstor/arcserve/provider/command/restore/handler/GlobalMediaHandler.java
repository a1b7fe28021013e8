/*
 * Applies the media options of a restore command to the RestoreJob: the wait time for an added
 * tape, the wait time for the first tape and the optimize-restore switch. Each option is applied
 * only when present. A wait value that is not an integer stops processing with a ProcessException
 * carrying a localized message.
 */
package com.ca.brightstor.arcserve.provider.command.restore.handler;

import com.ca.brightstor.arcserve.provider.command.base.CLIHandler;
import com.ca.brightstor.arcserve.provider.command.base.ProcessException;
import com.ca.brightstor.arcserve.provider.command.base.ProcessForward;
import com.ca.brightstor.arcserve.provider.command.restore.valueobject.RestoreOptions;
import com.ca.brightstor.arcserve.util.jobscript.interfaces.JSObject;
import com.ca.brightstor.arcserve.util.jobscript.interfaces.RestoreJob;

import org.apache.log4j.Logger;

public class GlobalMediaHandler extends CLIHandler {
	private Logger logger = Logger.getLogger(GlobalMediaHandler.class);
	 /**
     * Handler of Media/Tape Options Section
     */
    public ProcessForward execute(JSObject jsElement, Object vo) {
        ProcessForward forward = new ProcessForward();
        forward.setAction(1);
        RestoreOptions options = (RestoreOptions) vo;
        RestoreJob rj = (RestoreJob) jsElement;

        if (options.getAddMediaWait() != null) {
        	Integer tapeTime;
			try {
				// The string must be a plain decimal integer; for example "abc" or "1.5" throws
				// NumberFormatException and becomes INVALID_SPANTAPE.
				tapeTime = new Integer(options.getAddMediaWait());
			} catch (NumberFormatException e) {
				logger.error(this.getHandlerContext().getRestoreMessages().INVALID_SPANTAPE, e);
				throw new ProcessException(this.getHandlerContext()
						.getRestoreMessages().INVALID_SPANTAPE, e);
			}
			// The parsed value is passed through unchanged, with no range check here.
			rj.setSpanTapeTimeout(tapeTime);
        }

        if (options.getFirstMediaWait() != null) {
        	Integer firstTapeTime;
			try {
				firstTapeTime = new Integer(options.getFirstMediaWait());
			} catch (NumberFormatException e) {
				logger.error(this.getHandlerContext().getRestoreMessages().INVALID_FIRSTTAPE, e);
				throw new ProcessException(this.getHandlerContext()
						.getRestoreMessages().INVALID_FIRSTTAPE, e);
			}
			rj.setNewTapeTimeout(firstTapeTime);
        }

        if (options.getOptimizeoff() != null) {
        	// The option is inverted: optimize-off true sets optimize-restore FALSE, and false
        	// sets it TRUE.
        	if (options.getOptimizeoff().booleanValue()) {
				rj.setOptimizeRestore(Boolean.FALSE);
			} else {
				rj.setOptimizeRestore(Boolean.TRUE);
			}
        }

        return forward;
    }

}
