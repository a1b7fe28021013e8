/*
 * Listens for device-layer callbacks for one host and turns them into UI refreshes. register opens
 * an XDR session to the host, builds a cbasms object on it and registers this object under the
 * handle it returns; unregister later drops that handle, so it depends on register having set sc
 * and cbHandle. runImpl decodes the tagged pairs of a callback into a CBDeviceData and passes the
 * return code to the controller waiting on that operation. On a media or device change it also
 * patches the cached Media or Device, converts it to a DataTable through the resolver and hands
 * that to the host's media or device controller.
 */
package com.ca.brightstor.arcserve.provider.device.socketImpl;

import cai.arcserve.backend.device.cbasms;
import cai.comm.ClientComm;
import cai.comm.SessionComm;

import com.ca.BrightStor.DataModel.DataTable;
import com.ca.BrightStor.DataModel.SQLResult;
import com.ca.brightstor.arcserve.management.ICallBack;
import com.ca.brightstor.arcserve.management.exception.ProviderException;
import com.ca.brightstor.arcserve.management.xml.XMLProviderMetaData;
import com.ca.brightstor.arcserve.provider.common.ProviderUtil;
import com.ca.brightstor.arcserve.provider.device.data.Device;
import com.ca.brightstor.arcserve.provider.device.data.Media;
import com.ca.brightstor.arcserve.xmlmanagementprovider.CallBackController;
import com.ca.brightstor.arcserve.xmlmanagementprovider.socket.AbstractBackendCallBack;
import com.objectspace.jgl.Pair;

import java.util.ArrayList;
import java.util.Date;
import java.util.Enumeration;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import org.apache.log4j.Logger;

public class DeviceCallBack extends AbstractBackendCallBack {
  private static final Logger logger  = Logger.getLogger(DeviceCallBack.class);
    
    /**
     * Session name passed to openSessionXDR in register.
     */
    public static final String DEVICE_SESSION = "asms_client";

    /**
     * Every Cache and ControllerMap key built in runImpl starts with this host, so it has to match
     * the host those entries were stored under.
     */
    String host;
    String user;
    String pass;
    ClientComm deviceClientComm;
    ICallBack listener;
    /**
     * The session and callback handle are set only by register, and unregister uses both.
     */
    SessionComm sc;
    Integer cbHandle;
    /**
     * Shared with the caller and only read here; keys are a device key ending in an operation
     * number, or the host followed by MEDIA or DEVICE.
     */
    Map ControllerMap;
    /**
     * Supplies the metadata and the list-to-DataTable conversion used for both refresh kinds.
     */
    DeviceSocketProvider resolver;
    public DeviceCallBack(Map ControllerMap, ClientComm cc, String host, String user, String pass, 
                            ICallBack listener, DeviceSocketProvider resolver) 
	{
		deviceClientComm = cc;
		this.host = host;
		this.user = user;
        this.listener     = listener;
        this.resolver     = resolver;
        this.ControllerMap = ControllerMap;
	}

	public ClientComm getClientSession() {
		return deviceClientComm;
	}

    
	public void runImpl(String header, Object data) {
		try {
		  // Address parts stay null if the callback omits their tags, and then appear as the text
		  // null inside the keys built below.
		  Integer adapter = null;
		  Integer scsiid = null;
		  Integer lun = null;
      Integer slotNo = null;
      // cbdata collects every tagged value first, and the change checks run only after the whole
      // vector is read; jobList and SQLResualt are reused by both change branches.
      CBDeviceData cbdata = new CBDeviceData();
      SQLResult SQLResualt = new SQLResult();
      List jobList = new ArrayList();
      // parse call back data.
      
		  if (data != null && data instanceof Vector) {
          for (Enumeration e = ((Vector) data).elements(); e.hasMoreElements();) {
              Object o = e.nextElement();
    
              if (o != null && o instanceof Pair) {
                // The first element of each pair is a numeric tag that selects which field
                // receives the second element; a second element of the wrong type throws
                // ClassCastException, which the outer catch turns into a ProviderException.
                Integer first = (Integer)((Pair) o).first;
                logger.debug("call back return: " + first.intValue());
                switch (first.intValue()) {				
                    case 201 :
                        adapter = (Integer) ((Pair) o).second;
                        break;
                    case 202 :
                        scsiid = (Integer) ((Pair) o).second;
                        break;
                    case 203 :
                        lun = (Integer) ((Pair) o).second;
                        break;
                    case 204 :
                        cbdata.flags = (Integer) ((Pair) o).second;
                        break;
                    case 205 :
                      //convert the integer operation to string operation if you have integer
                        cbdata.statusOp = (Integer)((Pair) o).second;
                        if (cbdata.statusOp != null) {
                          cbdata.operation = DeviceUnixConstant.getOpString(cbdata.statusOp);
                        }
                        break;
                    case 206 :
                        cbdata.mediaName = (String) ((Pair) o).second;
                        break;
                    case 207 :
                        cbdata.randomID = (Integer) ((Pair) o).second;
                        break;
                    case 208 :
                        cbdata.sequence = (Integer) ((Pair) o).second;
                        break;
                    case 210 :
                        cbdata.mediumType = (String) ((Pair) o).second;
                        break;
                    case 211 :
                        cbdata.densityCode = (String) ((Pair) o).second;
                        break;
                    case 212 :
                        cbdata.blockSize = (Integer) ((Pair) o).second;
                        break;
                    case 213 :
                        slotNo = (Integer) ((Pair) o).second;
                        break;
                    case 214 :
                        cbdata.MBWritten = (Integer) ((Pair) o).second;
                        break;
                    case 215 :
                        cbdata.usageTime = (Integer) ((Pair) o).second;
                        break;
                    case 216 :
                        cbdata.writePasses = (Integer) ((Pair) o).second;
                        break;
                    case 217 :
                        cbdata.readPasses = (Integer) ((Pair) o).second;
                        break;
                    case 218 :
                        cbdata.softRead = (Integer) ((Pair) o).second;
                        break;
                    case 219 :
                        cbdata.softWrite = (Integer) ((Pair) o).second;
                        break;
                    case 220 :
                        cbdata.mediaError = (Integer) ((Pair) o).second;
                        break;
                    case 221 :
                        cbdata.unrecoverable = (Integer) ((Pair) o).second;
                        break;
                    case 222 :
                        cbdata.op = (Integer) ((Pair) o).second;
                        break;
                    case 223 :
                        cbdata.ret = (Integer) ((Pair) o).second;
                        break;
                    case 224 :
                        cbdata.serialNo = (String) ((Pair) o).second;
                        break;
                    case 225 :
                        cbdata.group = (String) ((Pair) o).second;
                        break;
                    case 227 :
                        // Tags 205 and 227 both set statusOp and operation but use different
                        // translations; if both arrive, the one later in the vector wins.
                        cbdata.statusOp = (Integer) ((Pair) o).second;
                        if (cbdata.statusOp != null) {
                          cbdata.operation = DeviceUnixConstant.getChgOpString(cbdata.statusOp);
                        }
                        break;
                    case 228 :
                        //convert from seconds to a Date
                        try {
                          // unixTime is a long, so the multiplication by 1000 cannot overflow int:
                          // 1,700,000 seconds becomes 1,700,000,000 ms. Zero leaves expiration
                          // null, and a value that is not an Integer is caught here and also
                          // leaves it null instead of failing the callback.
                          long unixTime = ((Integer)((Pair) o).second).longValue();
                          if (unixTime != 0) {  
                            cbdata.expiration = new Date(unixTime*1000); // Java works with miliseconds
                          }
                        }
                        catch (Exception ex) {
                          cbdata.expiration = null;
                        }
                        break;
                    case 229 :
                        cbdata.formatCode = (Integer) ((Pair) o).second;
                        break;
                    case 230 :
                        cbdata.cartridgeType = (String) ((Pair) o).second;
                        break;
                    case 232 :
                        cbdata.chFlags = (Integer) ((Pair) o).second;
                        break;
                    // Unknown tags are only logged, so new tags do not break parsing.
                    default :
                        logger.debug("Unknown device callback type:" + ((Pair) o).first);
                        break;
                    }
                }
          }
              
              // A return code together with an operation answers whoever waits on that operation.
              // For example host srv, adapter 0, SCSI 3, no LUN tag and op 5 give the key
              // HOST:srvADAPTER:0SCSI:3LUN:nullOP:5.
              if ( cbdata.ret != null && cbdata.op != null ) {
                  try {
                    String key = "HOST:" + host + "ADAPTER:"
                      + adapter + "SCSI:"
                      + scsiid + "LUN:"
                      + lun + "OP:"
                      + cbdata.op;
                    CallBackController deviceCall = (CallBackController) ControllerMap.get(key);
                    if ( deviceCall != null ) {
                      SQLResult res = new SQLResult();
                      res.setValue(cbdata.ret);
                      deviceCall.invoke("DATA_REFRESH", 
                          res);
                          // ret is cleared only when a matching controller was found.
                          cbdata.ret = null;
                    }
                  } catch (Exception ie) {
                      // Failures here are only logged, so the media and device checks below still
                      // run.
                      logger.error("Fail to invoke UI listener" + ie);
                  }
              }
              
              // The key is the same as above without the OP part and has to match how Cache stores
              // its entries.
              if (cbdata.isMediaChange() ) {
                  //fire a media change and refresh jobs
                  //get the right media object 
                      String key = "HOST:" + host + "ADAPTER:"
                          + adapter + "SCSI:"
                          + scsiid + "LUN:"
                          + lun;                  
                      logger.debug("Media change[" + key + "]");
                      Media media = Cache.getInstance().getMedia(key);
                      // If the cache has no entry for the key, the change is dropped without
                      // notifying anyone.
                      if (media != null) {
                          // The cached Media is modified in place, so later readers of the cache
                          // see the update.
                          updateMedia(cbdata, media);
                          jobList.clear();
                          jobList.add(media);
                        
                          // The one-element iterator is what CreateResultTable converts; its
                          // result replaces SQLResualt and holds a DataTable, which printRows
                          // logs.
                          SQLResualt.setValue(jobList.iterator());
                              //convert from list to datatable                       
                        try{
                          SQLResualt = resolver.CreateResultTable("Media", resolver.getMetaData(), XMLProviderMetaData.UNIX, resolver, SQLResualt);
                          ProviderUtil.printRows(logger, (DataTable) SQLResualt.getValue() );
                      } catch (Exception e1) {
                          logger.error("fail to convert to datatable ", e1);
                          throw new ProviderException("error in convert media to datatable! \n" + e1  );
                      }  
          
                      // get the ui call back
                      try{
                          // look up the call back controller by host
                          CallBackController deviceCall = (CallBackController) ControllerMap.get(host + "MEDIA");                          
                          // Only a controller that is not empty is called. Unlike the operation
                          // case, a failure here aborts the rest of the callback, so a device
                          // change in the same callback is skipped.
                          if ( deviceCall != null && !deviceCall.isEmpty() ) {
                              deviceCall.invoke("DATA_REFRESH", 
                              SQLResualt);
                              logger.debug("invoke UI media listener ");
                          }
                      } catch (Exception re) {
                          logger.error("fail to invoke media listern ", re);
                          throw new ProviderException("error invoke the UI media listener"  );
                      }
                  }
              }
              
              // This can fire in the same callback as a media change; jobList is cleared and
              // SQLResualt gets a new value, so the media table does not carry into the device
              // refresh.
              if (cbdata.isDeviceChange() ) {
                  //fire a device change and refresh devices
                  //get the right object 
                      String key = "HOST:" + host + "ADAPTER:"
                          + adapter + "SCSI:"
                          + scsiid + "LUN:"
                          + lun;                  
                      logger.debug("Device change[" + key + "]");
                      Device device = Cache.getInstance().getDevice(key);
                      if (device != null) {
                          updateDevice(cbdata, device);
                          jobList.clear();
                          jobList.add(device);
                        
                          SQLResualt.setValue(jobList.iterator());
                              //convert from list to datatable                       
                        try{
                          // Converted against the Devices table, so the row shape differs from the
                          // media refresh.
                          SQLResualt = resolver.CreateResultTable("Devices", resolver.getMetaData(), XMLProviderMetaData.UNIX, resolver, SQLResualt);
                          ProviderUtil.printRows(logger, (DataTable) SQLResualt.getValue() );
                      } catch (Exception e1) {
                          logger.error("fail to convert to datatable ", e1);
                          throw new ProviderException("error in convert device to datatable! \n" + e1  );
                      }  
          
                      // get the ui call back
                      try{
                          // look up the call back controller by host
                          CallBackController deviceCall = (CallBackController) ControllerMap.get(host + "DEVICE");                          
                          // Looked up under the host followed by DEVICE, separate from the media
                          // controller.
                          if ( deviceCall != null && !deviceCall.isEmpty() ) {
                              deviceCall.invoke("DATA_REFRESH", 
                              SQLResualt);
                              logger.debug("invoke UI device listener ");
                          }
                      } catch (Exception re) {
                          logger.error("fail to invoke device listern ", re);
                          throw new ProviderException("error invoke the UI device listener"  );
                      }
                  }
              }
              
      }
		}
		catch (Exception cbe)
		{
			// The original exception appears only in this log line; callers receive a generic
			// ProviderException, including when one of the inner handlers threw a more specific
			// one.
			logger.error("Error in device call back: " + cbe);
            throw new ProviderException("Fail to run device call back");
		}
	}
	/**
	 * Copies only the fields the callback carried, so values absent from this callback keep their
	 * cached values. usageTime is stored as its decimal text and expiration as milliseconds since
	 * the epoch.
	 */
	private void updateMedia(CBDeviceData data, Media media) {
	    if (data.randomID != null) {
	        media.setRandomID(data.randomID);
	    }

	    if (data.sequence != null) {
	        media.setSequence(data.sequence);
	    }

	    if (data.serialNo != null) {
	        media.setSerialNo(data.serialNo);
	    }

	    if (data.mediaName != null) {
	        media.setName(data.mediaName);
	    }

	    if (data.blockSize != null) {
	        media.setBlockSize(data.blockSize);
	    }

	    if (data.MBWritten != null) {
	        media.setMBWritten(data.MBWritten.intValue());
	    }
	    
	    if (data.usageTime != null) {
	        media.setUsageTime(data.usageTime.toString());
	    }
	    
	    if (data.writePasses != null) {
	        media.setWritePasses(data.writePasses);
	    }
	    
	    if (data.readPasses != null) {
	        media.setReadPasses(data.readPasses);
	    }
	    
	    if (data.softRead != null) {
	        media.setSoftRead(data.softRead);
	    }
	    
	    if (data.softWrite != null) {
	        media.setSoftWrite(data.softWrite);
	    }
	    
	    if (data.mediaError != null) {
	        media.setMediaError(data.mediaError);
	    }
	    
	    if (data.unrecoverable != null) {
	        media.setUnrecoverable(data.unrecoverable);
	    }
	    
	    if (data.expiration != null) {
	        media.setExpirationDate(data.expiration.getTime());
	    }
	}
	
	/**
	 * Applies the same rule as updateMedia: only fields present in the callback overwrite the
	 * device, and formatCode is stored as its decimal text.
	 */
	private void updateDevice(CBDeviceData data, Device device) {
	    if (data.flags != null) {
	        device.setFlags(data.flags);
	    }
	    
	    if (data.mediumType != null) {
	        device.setMediaType(data.mediumType);
	    }
	    
	    if (data.densityCode != null) {
	        device.setDensityCode(data.densityCode);
	    }

	    if (data.formatCode != null) {
	        device.setFormatCode(data.formatCode.toString());
	    }

	    if (data.cartridgeType != null) {
	        device.setCartridgeType(data.cartridgeType);
	    }
	}

	/**
	 * Errors are logged and swallowed, including a call made before register has set sc.
	 */
	public void unregister() {
        try {
            logger.debug("Unregister a device call back " + cbHandle);
            sc.unregisterObject(cbHandle);
        } catch (Exception e) {
            logger.error("fail to unregister call back", e);
        }
	}
	
	/**
	 * Opens the XDR session, creates the backend callback through cbasms with TAPESVR and this
	 * host, then registers this object with the session under the resulting handle so the session
	 * can dispatch callbacks to it. On failure a ProviderException is thrown, and sc may already
	 * be set even though no handle was registered.
	 */
	public Integer register() {
		try {
			// register for call backs from the device layer
	        sc = deviceClientComm.openSessionXDR(DEVICE_SESSION, host);
	        
	        cbasms mycb = new cbasms(sc);
	        mycb.constructor("TAPESVR", host);
	        this.cbHandle = mycb.getCBHandle();
	            
	        sc.registerObject(cbHandle, this);
	        logger.debug("registry device call back");
		}
		catch(Exception ex)
		{
			logger.error("Fail to registry logger call back", ex);
            throw new ProviderException("Fail to registry log call back");
		}
        
		return cbHandle;
	}
}
