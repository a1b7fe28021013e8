package com.ca.brightstor.arcserve.provider.command.base;

import com.ca.brightstor.arcserve.util.jobscript.interfaces.JSObject;

public interface Handler {
	/**
	 * Returns the handlerContext.
	 * @return HandlerContext
	 */
	public HandlerContext getHandlerContext();
	/**
	 * Sets the handlerContext.
	 * @param handlerContext The handlerContext to set
	 */
	public void setHandlerContext(HandlerContext handlerContext);
	
	/**
	 * An action of 0 ends a CLIHandler chain; null lets the chain continue.
	 */
	public ProcessForward execute(
		JSObject jsObject, Object cmd) throws Exception;
	public ProcessForward forward(
		Class c, JSObject jsObject,
		Object cmd) throws Exception;
}
