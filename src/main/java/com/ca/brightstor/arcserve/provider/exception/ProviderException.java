package com.ca.brightstor.arcserve.provider.exception;

import com.ca.brightstor.arcserve.provider.common.ProviderMessage;

import java.text.MessageFormat;

public class ProviderException 
	extends Exception{
	private static final long serialVersionUID = -5470888005411789491L;
	private ProviderMessage providerMessage = new ProviderMessage();
	protected Throwable cause;
	private Object data[] = new Object[0];

	/**
	 * Constructor
	 * */
	public ProviderException(){
	}
	
	/**
	 * Constructor
	 * @param cause					cause for exception
	 * */
	public ProviderException(Throwable cause){
		// Wrapping another ProviderException copies its message key and data, so getMessage
		// reports the same text as the wrapped one. The data array is shared with it, not copied.
		this.cause = cause;
		if (cause instanceof ProviderException){
			this.providerMessage = ((ProviderException)cause).getProviderMessage();
			this.data = ((ProviderException)cause).getData();
		}
	}
	
	/**
	 * Constructor
	 * @param providerMessage		key for error message
	 * @param cause					cause for exception
	 * */
	public ProviderException(
		ProviderMessage providerMessage, 
		Throwable cause){
		this.providerMessage = providerMessage;
		this.cause = cause;
	}
	
	/**
	 * Constructor
	 * @param providerMessage		key for error message
	 * @param data[]				data need to be put into error message
	 * @param cause					cause for exception
	 * */
	public ProviderException(
		ProviderMessage providerMessage,
		Object data[],
		Throwable cause){
		this.providerMessage = providerMessage;
		this.data = data;
		this.cause = cause;
	}

	public ProviderMessage getProviderMessage(){
		return this.providerMessage;
	}
	
	public void setProviderMessage(ProviderMessage providerMessage){
		this.providerMessage = providerMessage;
	}
	
	/**
	 * This returns the class's own cause field, not the one kept by Throwable, so setCause here
	 * never goes through Throwable.initCause.
	 */
	public Throwable getCause(){
		return cause;
	}
	
	public void setCause(Throwable cause){
		this.cause = cause;
	}
	
	public Object[] getData() {
		return data;
	}

	public void setData(Object[] data) {
		this.data = data;
	}

	/* (non-Javadoc)
	 * @see java.lang.Throwable#getMessage()
	 */
	public String getMessage() {
		// With no message key, getMessage returns an empty string, not null.
		if (providerMessage != null){
			String pattern = providerMessage.getMessage(); 
			return MessageFormat.format(pattern, data);
		}else{
			return "";
		}
	}
}
