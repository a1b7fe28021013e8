package com.ca.brightstor.arcserve.provider.device.rpcImpl;

import com.ca.BrightStor.DataModel.SQLResult;
import com.ca.brightstor.arcserve.management.ICallBack;
import com.ca.brightstor.arcserve.provider.common.CodeTrans;

import org.apache.log4j.Logger;

/**
 * Callback class for device operation
 *
 */
public class DeviceOpCallback {
	//callback constants
	public static final int OP_FORMAT 	= 0;
	public static final int OP_ERASE 	= 1;

	private String server;
	private int devID;
	private int operation;
	private boolean called  = false;
	private ICallBack callback; //UI's callback


	/**
	 * The logger is named by a string rather than by the class.
	 */
	private static final Logger logger
			= Logger.getLogger("DeviceOpCallback");

	/**
	 * @param server
	 * @param devID
	 * @param operation
	 * @param cb
	 */
	public DeviceOpCallback(String server, int devID,
			int operation, ICallBack cb) {
		super();
		this.server = server;
		this.devID 	= devID;
		this.operation = operation;
		this.callback = cb;
	}

	/**
	 * @return Returns the called.
	 */
	public boolean isCalled() {
		return called;
	}

	/**
	 * @param called The called to set.
	 */
	public void setCalled(boolean called) {
		this.called = called;
	}

	/**
	 * @return Returns the devID.
	 */
	public int getDevID() {
		return devID;
	}

	/**
	 * @param devID The devID to set.
	 */
	public void setDevID(int devID) {
		this.devID = devID;
	}

	/**
	 * @return Returns the operation.
	 */
	public int getOperation() {
		return operation;
	}

	/**
	 * @param opration The operation to set.
	 */
	public void setOperation(int opration) {
		this.operation = opration;
	}

	/**
	 * @return Returns the server.
	 */
	public String getServer() {
		return server;
	}

	/**
	 * @param server The server to set.
	 */
	public void setServer(String server) {
		this.server = server;
	}

	/**
	 * @return Returns the callback.
	 */
	public ICallBack getCallback() {
		return callback;
	}

	/**
	 * @param cb The callback to set.
	 */
	public void setCallback(ICallBack cb) {
		this.callback = cb;
	}

	public void done() throws Exception {
		// The flag is set before the callback runs, so it reads true even if invoke throws.
		called = true;

		logger.debug("Device Operation succeeded.");

		// With no UI callback, only the flag and the log change.
		if (callback != null) {
			SQLResult res = new SQLResult();
			// Success always reports this fixed value rather than a translated code.
			res.setValue(new Integer(262144));
			callback.invoke("DATA_REFRESH", res);
			logger.debug("Invoked callback");
		}
	}

	/**
	 * @param errorCode: error code
	 */
	public void failed(int errorCode) throws Exception {
		// Set first for the same reason as in done().
		called = true;

		logger.debug("Device Operation failed: " + errorCode);

		// The failure code goes through the same translation as the return value of
		// DeviceJNI.format and erase, so the UI sees one code family.
		errorCode = CodeTrans.getGeneralJobCode(CodeTrans.GC_DEVICE_OP,
				errorCode, true);

		if (callback != null) {
			SQLResult res = new SQLResult();
			res.setValue(new Integer(errorCode));
			callback.invoke("DATA_REFRESH", res);
			logger.debug("Invoked callback");
		}
	}

}
