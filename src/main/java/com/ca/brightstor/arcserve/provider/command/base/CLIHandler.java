/*
 * Runs a chain of handler classes in the order they were added. For each class, a new instance is
 * made, given this handler's context, and executed on the same script object and command. The
 * chain stops early only when a handler returns a forward with action 0. The context must be set
 * before execute, because every child handler gets the same context.
 */
package com.ca.brightstor.arcserve.provider.command.base;

import com.ca.brightstor.arcserve.util.jobscript.interfaces.JSObject;

import java.util.ArrayList;
import java.util.List;

public abstract class CLIHandler implements Handler {

	private HandlerContext handlerContext = null;
	/**
	 * Holds Class objects, not instances. A class added twice runs twice.
	 */
	private List handlers = new ArrayList();

	public CLIHandler() {
		super();
	}

	/**
	 * Returns the handlerContext.
	 * @return HandlerContext
	 */
	public HandlerContext getHandlerContext() {
		return handlerContext;
	}

	/**
	 * Sets the handlerContext.
	 * @param handlerContext The handlerContext to set
	 */
	public void setHandlerContext(HandlerContext handlerContext) {
		this.handlerContext = handlerContext;
	}

	public void addHandler(Class c) {
		handlers.add(c);
	}

	public ProcessForward execute(JSObject jsObject, Object obj)
		throws Exception {
		ProcessForward forward = null;

		// The result of each step overwrites the last, so a null from a later handler replaces an
		// earlier non-null forward. With no handlers added, the result is null.
		for (int i = 0; i < handlers.size(); i++) {
			Class c = (Class) handlers.get(i);
			forward = forward(c, jsObject, obj);
			if (forward != null) {
				int action = forward.getAction();
				switch (action) {
					// action 0 ends the handler chain
					case 0 :
						return forward;
					default :
						break;
				}
			}
		}

		return forward;
	}

	public ProcessForward forward(
		Class c,
		JSObject jsObject,
		Object obj)
		throws Exception {

		try {
			// Needs an accessible no-argument constructor. If creation fails, the stack trace is
			// printed and null is returned, so the chain moves on.
			Object handler = c.newInstance();
			if (!(handler instanceof Handler))
				return null;

			Handler h = (Handler) handler;
			h.setHandlerContext(getHandlerContext());
			// Exceptions thrown by the child handler are not caught here and end the whole chain.
			return h.execute(jsObject, obj);

		} catch (InstantiationException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		}

		return null;
	}
}
