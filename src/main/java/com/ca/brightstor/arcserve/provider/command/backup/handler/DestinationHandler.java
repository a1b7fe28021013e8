/*
 * Builds the destination part of a backup job script from parsed command-line options, checking
 * each named device group against the groups a server reports and failing with a ProcessException
 * on any invalid combination. execute is the entry point. It fills the target tape on a new tape
 * node, then optionally adds disk staging, a tape-staging copy that moves the original target into
 * a "final" destination, eject/export/span settings, multistream and multiplex checks, and dedupe
 * purge times. The group helpers read one table per server through the device provider and cache
 * it in groupMap, which execute recreates on every call. When a data mover or staging data mover
 * is given, group checks are made against that host rather than the job's host.
 */
package com.ca.brightstor.arcserve.provider.command.backup.handler;

import com.ca.BrightStor.DataModel.DataRow;
import com.ca.BrightStor.DataModel.DataTable;
import com.ca.BrightStor.DataModel.IEnumerator;
import com.ca.BrightStor.DataModel.SQLResult;
import com.ca.brightstor.arcserve.provider.command.backup.valueobject.BackupOptions;
import com.ca.brightstor.arcserve.provider.command.backup.valueobject.CLIDedupePurgePolicy;
import com.ca.brightstor.arcserve.provider.command.backup.valueobject.CLIDiskStaging;
import com.ca.brightstor.arcserve.provider.command.backup.valueobject.CLISchedule;
import com.ca.brightstor.arcserve.provider.command.backup.valueobject.CLIStagingPolicy;
import com.ca.brightstor.arcserve.provider.command.backup.valueobject.CLITapestageOptions;
import com.ca.brightstor.arcserve.provider.command.backup.valueobject.CLITapestagePolicy;
import com.ca.brightstor.arcserve.provider.command.base.CLIHandler;
import com.ca.brightstor.arcserve.provider.command.base.HandlerContext;
import com.ca.brightstor.arcserve.provider.command.base.NLS;
import com.ca.brightstor.arcserve.provider.command.base.ProcessException;
import com.ca.brightstor.arcserve.provider.command.base.ProcessForward;
import com.ca.brightstor.arcserve.provider.command.command.CreateMediaPoolCommand;
import com.ca.brightstor.arcserve.provider.command.common.Util;
import com.ca.brightstor.arcserve.provider.common.CommonUtil;
import com.ca.brightstor.arcserve.provider.common.ProviderUtil;
import com.ca.brightstor.arcserve.provider.device.data.Device;
import com.ca.brightstor.arcserve.util.jobscript.constants.BackupJobExtendedOption;
import com.ca.brightstor.arcserve.util.jobscript.constants.BackupJobOption;
import com.ca.brightstor.arcserve.util.jobscript.constants.DSCopyMethod;
import com.ca.brightstor.arcserve.util.jobscript.constants.DSCopyPolicyType;
import com.ca.brightstor.arcserve.util.jobscript.constants.DSPurgePolicyType;
import com.ca.brightstor.arcserve.util.jobscript.constants.ExtendedBackupOption;
import com.ca.brightstor.arcserve.util.jobscript.constants.NewTapeMethod;
import com.ca.brightstor.arcserve.util.jobscript.constants.NodeOS;
import com.ca.brightstor.arcserve.util.jobscript.constants.NodeType;
import com.ca.brightstor.arcserve.util.jobscript.constants.SpanTapeMethod;
import com.ca.brightstor.arcserve.util.jobscript.constants.TapeCopyMethod;
import com.ca.brightstor.arcserve.util.jobscript.interfaces.BackupJob;
import com.ca.brightstor.arcserve.util.jobscript.interfaces.BackupTape;
import com.ca.brightstor.arcserve.util.jobscript.interfaces.BackupTapeNode;
import com.ca.brightstor.arcserve.util.jobscript.interfaces.DSConsolidation;
import com.ca.brightstor.arcserve.util.jobscript.interfaces.DSPolicies;
import com.ca.brightstor.arcserve.util.jobscript.interfaces.DedupePurgePolicy;
import com.ca.brightstor.arcserve.util.jobscript.interfaces.DiskStaging;
import com.ca.brightstor.arcserve.util.jobscript.interfaces.JSObject;
import com.ca.brightstor.arcserve.util.jobscript.interfaces.Tape;
import com.ca.brightstor.arcserve.util.jobscript.interfaces.TapeCopy;
import com.ca.brightstor.arcserve.util.jobscript.interfaces.TapeCopyConsolidation;
import com.ca.brightstor.arcserve.xmlmanagementprovider.IXMLManagementProvider;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

import org.apache.log4j.Logger;

/**
 * Command handler that turns the destination switches of a BackupOptions value into settings on a
 * BackupJob script object; every validation failure is reported by throwing ProcessException.
 */
public class DestinationHandler extends CLIHandler {
	private static Logger logger = Logger.getLogger(DestinationHandler.class);

	/**
	 * Bit tested against a group row's "Flags" column, with the same value as TSI_FSD_GROUP.
	 */
	private static final long fsdGroup = 0x08;

	/**
	 * Flag bit marking a staging group; a set bit makes isStagingGroup true and makes a group
	 * unusable as a final or target destination.
	 */
	private static final long stagingGroup = 0x10;
	/**
	 * Flag bit that isOnlyDedupegroupAndStagegroupExist skips over, alongside the staging and
	 * dedupe bits, when looking for a usable target group.
	 */
	private static final long EMPTY_GROUP = 0x20;
	/**
	 * TAPE_GROUP and CHANGER_GROUP are compared for equality against the "GroupType" column, not
	 * masked against "Flags"; validateB2T2TGrp reads them this way.
	 */
	private static final long TAPE_GROUP = 0x01;
	
	/**
	 * GroupType value that makes validateB2T2TGrp look up the group's changer device and count its
	 * drives.
	 */
	private static final long CHANGER_GROUP= 0x02;
	
	/**
	 * RAID_TAPE_GROUP and RAID_CHANGER_GROUP follow the GroupType numbering of TAPE_GROUP and
	 * CHANGER_GROUP; RAID groups are detected here through the IsRAIDGroup query instead.
	 */
	private static final long RAID_TAPE_GROUP = 0x03;
	
	private static final long RAID_CHANGER_GROUP = 0x04;
	/**
	 * A group counts as dedupe only when both this bit and TSI_DEDUPE_GROUP are set in "Flags",
	 * e.g. 0x88.
	 */
	private static final long TSI_FSD_GROUP = 0x08;
	/**
	 * Dedupe flag bit; on its own it is enough for isOnlyDedupegroupAndStagegroupExist to skip a
	 * group, but isDedupeGroup also requires TSI_FSD_GROUP.
	 */
	private static final long TSI_DEDUPE_GROUP = 0x80;
	/**
	 * Flag value 0x100 (bit 8), separate from the FSD and dedupe bits.
	 */
	private static final long TSI_CF1_FSD_DEDUPE = 0x100;
	/**
	 * Cache from server name to its groups DataTable, filled by getGroups; it is null until
	 * execute creates it, so the group helpers work only during execute.
	 */
	HashMap groupMap = null;
	/**
	 * Sentinel server name that makes getGroups run the plain groups query instead of the
	 * per-server GetGroups call.
	 */
	String defaultServerName = "$$DEFAULTSERVER$$";
	
	
	
	/**
	 * Returns true only when a group whose name matches grpName, ignoring case, exists on
	 * serverName and has the staging flag bit; an unknown group or a missing table gives false.
	 */
	private boolean isStagingGroup(String serverName, String grpName){

		DataTable groupsTable = getGroups(serverName);
		if (groupsTable!= null) {
			IEnumerator rows =groupsTable.getRows().getEnumerator();
			DataRow groupInfo = null;
			
			// Stops at the first case-insensitive name match, so with duplicate names only the
			// first row's flags are checked.
			while (rows.MoveNext()) {
				DataRow row = (DataRow) rows.getCurrent();
				String name = (String) row.getItem("Name");
				if (name.equalsIgnoreCase(grpName)) {
					groupInfo  = row;
					
					break;
				}
			}			

			if(groupInfo != null){
				Integer flags = (Integer) groupInfo.getItem("Flags");
				logger.debug("Flags:"+flags);
				// Example: Flags 0x18 gives 0x18 & 0x10 = 0x10, which is greater than 0, so the
				// group is staging; Flags 0x08 gives 0 and returns false.
				if((flags.intValue() & stagingGroup) > 0){
					return true;
				}
				else{
					return false;
				}
			}
			else{
				return false;
			}

		}			
		else {
			return false;
				
		}
	}
	/**
	 * Same lookup as isStagingGroup, but also accepts dedupe groups; execute uses it to vet the
	 * disk staging group.
	 */
	private boolean isStagingGroupOrDedupeGroup(String serverName, String grpName){

		DataTable groupsTable = getGroups(serverName);
		if (groupsTable!= null) {
			IEnumerator rows =groupsTable.getRows().getEnumerator();
			DataRow groupInfo = null;
			
			while (rows.MoveNext()) {
				DataRow row = (DataRow) rows.getCurrent();
				String name = (String) row.getItem("Name");
				if (name.equalsIgnoreCase(grpName)) {
					groupInfo  = row;
					
					break;
				}
			}			

			if(groupInfo != null){
				Integer flags = (Integer) groupInfo.getItem("Flags");
				logger.debug("Flags:"+flags);
				if((flags.intValue() & stagingGroup) > 0){
					return true;
				}
				else if((flags.intValue() & TSI_FSD_GROUP) > 0 && (flags.intValue() & TSI_DEDUPE_GROUP) > 0){
					return true;
				}
				else{
					return false;
				}
			}
			else{
				return false;
			}

		}			
		else {
			return false;
				
		}
	}


	/**
	 * Checks the final and staging groups of a tape-staging job, throwing ProcessException on the
	 * first broken rule; the options parameter is not read here.
	 */
	private void validateB2T2TGrp(BackupOptions options, String finalGrp, String targetGrp, String ARCHost,String stagingHost){
		// A RAID group cannot be the final migration target; the IsRAIDGroup server query is
		// skipped only for the "*" wildcard.
		if(!finalGrp.equals("*") && isRAIDGroup(ARCHost,finalGrp)){
			logger.debug(getHandlerContext().getBackupMessages().B2T2T_CANNOT_USE_RAID_AS_MIGRATION_TARGET);
			throw new ProcessException(getHandlerContext().getBackupMessages().B2T2T_CANNOT_USE_RAID_AS_MIGRATION_TARGET);
		}

		// Both groups must be explicit names; a "*" anywhere in either one sends control to the
		// wildcard error at the end.
		if ((finalGrp.indexOf("*") < 0) && (targetGrp.indexOf("*") < 0)) {
			if (isDedupeGroup(stagingHost, targetGrp) &&(finalGrp == null || finalGrp.equals("*"))) {
                throw new ProcessException(getHandlerContext()
                        .getBackupMessages().STAGING_DEVICE_NEED_FINAL_GROUP_NAME);
            }
			// The final destination cannot be a staging group, since migrated data would land on
			// another staging area.
			if ((isStagingGroup(ARCHost, finalGrp))) {
				throw new ProcessException(NLS.format(getHandlerContext().getBackupMessages().TAPESTAGING_DESTINATION,  new Object[] {finalGrp}));
			}
			// Staging to the very group that is also the final group on the same host is allowed
			// only for changers with several drives; other group types pass unchanged.
			if (ARCHost.equalsIgnoreCase(stagingHost)
					&& finalGrp.equalsIgnoreCase(targetGrp)) {
				boolean isValid=true;
				// Reuses the cached groups table of ARCHost to fetch the GroupType and
				// ChangerDeviceNo of the final group.
				DataTable groupsTable = getGroups(ARCHost);
				if (groupsTable!= null) {
					IEnumerator rows =groupsTable.getRows().getEnumerator();
					DataRow groupInfo = null;
					
					while (rows.MoveNext()) {
						DataRow row = (DataRow) rows.getCurrent();
						String name = (String) row.getItem("Name");
						if (name.equalsIgnoreCase(finalGrp)) {
							groupInfo  = row;							
							break;
						}
					}			
					
					if(groupInfo != null){
						Integer groupType = (Integer) groupInfo.getItem("GroupType");
						logger.debug("GroupType:"+groupType);

						// A plain tape group has one drive, so it cannot act as both the staging
						// and the final group.
						if(groupType.intValue() == TAPE_GROUP)
							isValid=false;
						else if(groupType.intValue() ==CHANGER_GROUP){
						
							// For a changer, the GetDevice query on the command provider's server
							// host returns the changer's device rows, and the drive count decides
							// validity.
							try {
								IXMLManagementProvider provider = getHandlerContext()
										.findProvider(
												HandlerContext.OBJECT_NAME_XMLDEVICEPROVIDERBEAN);
								StringBuffer buff = new StringBuffer();
								// The query text is built as: execute "GetDevice"
								// ServerName=<quoted host>, DevID=<ChangerDeviceNo>.
								buff.append("execute \"GetDevice\" ");
								buff.append("ServerName=");
								buff.append(ProviderUtil.appendQuotation(getHandlerContext()
								.getCommandProvider().getServHost()));
								buff.append(", DevID=");
								buff.append(groupInfo.getItem("ChangerDeviceNo"));
								String sql = buff.toString();
								SQLResult result = provider.queryDT(sql);
								if (result.getError() != null) {
									throw result.getError();
								}
								DataTable devicesTable = (DataTable) result.getValue();

								if (devicesTable != null) {
									IEnumerator devives = devicesTable.getRows()
									.getEnumerator();
									// A row with more than one drive is skipped and the next is
									// checked; the first row with one drive or none marks the
									// setup invalid and ends the loop. Example: rows with 2 and
									// then 1 drive end up invalid.
									while (devives.MoveNext()) {
										DataRow row = (DataRow) devives.getCurrent();
										Integer noOfDrives = (Integer) row
										.getItem("NoOfDrives");
										if (noOfDrives.intValue() > 1) {
											continue;
										} else {
											isValid = false;
										}

										break;
									}
								}							


							} catch (Throwable ex) {
								logger.debug(ex.getMessage());
								throw new ProcessException(ex.getMessage(), ex
										.getCause());
							}

							

						}
					}
				}			

				// Any invalid case is reported with the same-group message, naming the final
				// group.
				if (!isValid) {
					throw new ProcessException(NLS.format(
							getHandlerContext().getBackupMessages().TAPESTAGING_SAME_GROUP, new Object[] {finalGrp}));
				}
			}
		} else {
			// Reached when either group name contains "*", since tape staging needs explicit
			// groups.
			throw new ProcessException(getHandlerContext().getBackupMessages().WILDCARD_IS_INVALID_TAPE_STAGE_GROUP);
		}
	
	}
	/**
	 * Fills the miscellaneous part of a tape copy: makeup job hold, reschedule delay, encryption
	 * and compression, and optional consolidation.
	 */
	private void handleTapeStaging_Miscellaneous( TapeCopy tapeCopy, CLITapestageOptions tapeStagingOptions) throws ParseException {
		// Unset hold option defaults to FALSE.
		if (tapeStagingOptions.getMisc_Createdmjmakeupjobonhold() !=null){
			tapeCopy.setCreateDMJMakeupJobOnHold(tapeStagingOptions.getMisc_Createdmjmakeupjobonhold());
		}else{
			tapeCopy.setCreateDMJMakeupJobOnHold(Boolean.FALSE);
		}
		
		// The reschedule delay in minutes is stored only when rescheduling is on; -1 is written
		// otherwise.
		if (tapeStagingOptions.isMisc_RescheduleIfFail()){
			int jobendtime = tapeStagingOptions.getMisc_RescheduleAfterMinutes();
			tapeCopy.setMakeupAfterJobEndTime(new Integer(jobendtime));			
		}	else{
			tapeCopy.setMakeupAfterJobEndTime(new Integer(-1));
		}
		
		// Reads the options back from the handler context, so the same settings must be the ones
		// execute received.
		BackupOptions options = (BackupOptions)getHandlerContext().getOptions();
		// The session password becomes the encryption key only when encrypt-during-migration is
		// TRUE; compression is turned on only together with encryption, and only when
		// compress-at-server is non-null.
		if(options.getEncryptAtServerDuringMigration() !=null && options.getEncryptAtServerDuringMigration() ){
			tapeCopy.setEncryptKey(options.getSessionpassword());
			if(options.getCompressAtServer()!=null){
				tapeCopy.setCompress(Boolean.TRUE);
			}else{
				tapeCopy.setCompress(Boolean.FALSE);
			}
		}else{
			tapeCopy.setCompress(Boolean.FALSE);
		}
		// Consolidation copies the media and pool prefixes and creates the pools first; a copy
		// method other than append or overwrite leaves the method unset.
		if (tapeStagingOptions.isMisc_Consolidate()){
			TapeCopyConsolidation tcConsolidation = tapeCopy.createConsolidation();
			tcConsolidation.setMediaPrefix(tapeStagingOptions.getMisc_Consolidate_MediaPrefix());
			tcConsolidation.setMediaPoolPrefix(tapeStagingOptions.getMisc_Consolidate_MediaPoolPrefix());			
			//Create media pools
			createConsolidateMediaPools(tapeStagingOptions.getMisc_Consolidate_MediaPoolPrefix(), options);
			
			if ("append".equalsIgnoreCase(tapeStagingOptions.getMisc_Consolidate_Copymethod())){
				tcConsolidation.setCopyMethod(TapeCopyMethod.APPEND);
			}else if ("overwrite".equalsIgnoreCase(tapeStagingOptions.getMisc_Consolidate_Copymethod())){
				tcConsolidation.setCopyMethod(TapeCopyMethod.OVERWRITE);
			}
		}
		
	}
	
	/**
	 * Creates the media pools consolidation will use; a null or blank prefix creates nothing.
	 */
	private void createConsolidateMediaPools(String consolidateMediaPoolPrefix, BackupOptions options) {

		if (consolidateMediaPoolPrefix == null || consolidateMediaPoolPrefix.trim().length() <= 0) {
			return;
		}

		// GFS rotation jobs get three pools, e.g. prefix "P" yields P_DLY, P_WLY and P_MLY; any
		// other schedule gets a single pool named by the prefix.
		if (this.isGFSJob(options)) {
			createMediaPool(consolidateMediaPoolPrefix + "_DLY");		
			createMediaPool(consolidateMediaPoolPrefix + "_WLY");		
			createMediaPool(consolidateMediaPoolPrefix + "_MLY");
		} else {
			createMediaPool(consolidateMediaPoolPrefix);
		}
	}
	/**
	 * Creates one media pool through CreateMediaPoolCommand on the database provider; empty names
	 * are ignored.
	 */
	private void createMediaPool(String mediaPoolName) {
	    if(mediaPoolName == null || mediaPoolName.length() <= 0) {
            return;
        }
		CreateMediaPoolCommand cmd = new CreateMediaPoolCommand();
        cmd.setPoolName(mediaPoolName);		
		// The console message is written before the command runs, so it appears even if creation
		// fails.
		this.getHandlerContext().writeToClientConsole(NLS.format(getHandlerContext().getBackupMessages().SCHEDULEHANDLER_ADDING_MEDIAPOOL, mediaPoolName));
		cmd.execute(this.getHandlerContext().findProvider(HandlerContext.OBJECT_NAME_XMLDBPROVIDERBEAN));
	}

	/**
	 * Groups of the default server, looked up through the defaultServerName sentinel.
	 */
	private DataTable getGroups() {
		return getGroups(defaultServerName);	
	}
	
	/**
	 * Returns the groups table for a server, querying the device provider on first use and caching
	 * the result in groupMap; groupMap must already exist.
	 */
	private DataTable getGroups(String server) {
		DataTable groupsTable = null;
		// A cached null table counts as a miss, so the query runs again on the next call.
		if (groupMap.get(server) == null) {
			try {
				IXMLManagementProvider provider = getHandlerContext()
						.findProvider(
								HandlerContext.OBJECT_NAME_XMLDEVICEPROVIDERBEAN);

				String sql = null;
				// A null, empty or sentinel server name uses the generic groups query; any other
				// name calls GetGroups for that server.
				if (server == null || server.length() <= 0
						|| server.compareTo(defaultServerName) == 0) {

					sql = "select all from \"groups\"";
				} else {
					sql = "execute \"GetGroups\" ServerName=" + ProviderUtil.appendQuotation(server);

				}
				// An error carried in the SQLResult is thrown and then wrapped, with its message
				// and cause, in a ProcessException by the catch below.
				SQLResult result = provider.queryDT(sql);
				if (result.getError() != null) {
					throw result.getError();
				}

				groupsTable = (DataTable) result.getValue();
				// Entries are keyed by the exact server string, so names that differ only in case
				// are queried and cached separately.
				groupMap.put(server, groupsTable);

			} catch (Throwable ex) {
				logger.debug(ex.getMessage());
				throw new ProcessException(ex.getMessage(), ex.getCause());
			}
		} else {
			groupsTable = (DataTable) groupMap.get(server);

		}

		return groupsTable;
	}

	/**
	 * Asks the server whether the named group supports multiplexed tapes; a null answer counts as
	 * false and any query failure becomes a ProcessException.
	 */
	private boolean isMuxGroup(String serverName,String groupName){
		boolean isMuxGroup = false;
		
		try {
			
			IXMLManagementProvider provider = getHandlerContext().findProvider(HandlerContext.OBJECT_NAME_XMLDEVICEPROVIDERBEAN);
			String sql="execute \"IsMuxTapeGroup\" ServerName=" + ProviderUtil.appendQuotation(serverName) + ", GroupName=" + ProviderUtil.appendQuotation(groupName);
			SQLResult result = provider.queryDT(sql);
			if (result.getError() != null) {
				throw result.getError();
			}
			// getValue is read twice; a null Boolean gives false rather than an unboxing error.
			isMuxGroup = ((Boolean) result.getValue())==null? false : ((Boolean) result.getValue()).booleanValue();
			
		} catch (Throwable ex) {
			logger.debug(ex.getMessage());
			throw new ProcessException(ex.getMessage(), ex.getCause());
		}
		return isMuxGroup;
	}

	/**
	 * True when any row of the server's groups table has a name equal to grpName, ignoring case; a
	 * missing table gives false.
	 */
	private boolean isGroupExist(String serverName, String grpName) {
		boolean isExist = false;
		DataTable groupsTable = getGroups(serverName);
		if (groupsTable != null) {
			IEnumerator rows = groupsTable.getRows().getEnumerator();

			while (rows.MoveNext()) {
				DataRow row = (DataRow) rows.getCurrent();
				String name = (String) row.getItem("Name");
				if (name.equalsIgnoreCase(grpName)) {
					isExist = true;
					break;
				}
			}
		}		
		return isExist;
	}
	
	/**
	 * True when every group on the server is a staging, dedupe or empty group, or when there are
	 * no groups at all; the first other group returns false.
	 */
	private boolean isOnlyDedupegroupAndStagegroupExist(String serverName){
	    // Stays true if the table is null or has no rows, so a server with no groups also counts
	    // as having only dedupe and staging groups.
	    boolean ret = true;
		DataTable groupsTable = getGroups(serverName);
		if (groupsTable != null) {
			IEnumerator rows = groupsTable.getRows().getEnumerator();
			while (rows.MoveNext()) {
				DataRow row = (DataRow) rows.getCurrent();
				Integer flags = (Integer) row.getItem("Flags");
				logger.debug("Flags:"+flags);
				// staging, dedupe and empty groups are skipped; any other group means a usable target exists
				if((flags.intValue() & stagingGroup) > 0){

				} else if ((flags.intValue() & TSI_DEDUPE_GROUP) > 0) {

                } else if ((flags.intValue() & EMPTY_GROUP) > 0) {

                } else {
                    return false;
                }
				

			}
		}		
		return ret;
	}
	

	/**
	 * True only when a group with a matching name, ignoring case, has both the FSD and the dedupe
	 * bits; name matches that lack either bit keep the search going.
	 */
	private boolean isDedupeGroup(String serverName, String grpName) {
		boolean isExist = false;
		DataTable groupsTable = getGroups(serverName);
		if (groupsTable != null) {
			IEnumerator rows = groupsTable.getRows().getEnumerator();

			while (rows.MoveNext()) {
				DataRow row = (DataRow) rows.getCurrent();
				String name = (String) row.getItem("Name");
				if (name.equalsIgnoreCase(grpName)) {
					Integer flags = (Integer) row.getItem("Flags");
					logger.debug("Flags:" + flags);
					if ((flags.intValue() & TSI_FSD_GROUP) > 0
							&& (flags.intValue() & TSI_DEDUPE_GROUP) > 0) {
						return true;
					}
				}
			}
		}
		return isExist;
	}	
	
	/**
	 * Searches the Device lists of all groups for a device whose name matches tapeName, ignoring
	 * case, and returns that device's own dedupe flag.
	 */
	private boolean isDedupeDevice(String serverName, String tapeName) {
		boolean isExist = false;
		DataTable groupsTable = getGroups(serverName);
		if (groupsTable != null) {
			IEnumerator rows = groupsTable.getRows().getEnumerator();

			while (rows.MoveNext()) {
				DataRow row = (DataRow) rows.getCurrent();
				// Each group row carries an ArrayList of Device objects under "Devices"; the first
				// match in any group decides the result.
				ArrayList devices = (ArrayList) row.getItem("Devices");
				for(int i=0;i<devices.size();i++){
					Device device = (Device) devices.get(i);
					String name = device.getName();	
					if (name != null && name.equalsIgnoreCase(tapeName)) {
						return device.isDedupeDevice();						
					}					
				}
			}
		}
		return isExist;
	}

	
	
	/**
	 * Asks the server whether the group is a RAID group, with the same null-as-false and error
	 * wrapping as isMuxGroup.
	 */
	private boolean isRAIDGroup(String serverName, String groupName){
		boolean isRAID = false;
		
		try {
			
			IXMLManagementProvider provider = getHandlerContext().findProvider(HandlerContext.OBJECT_NAME_XMLDEVICEPROVIDERBEAN);
			String sql="execute \"IsRAIDGroup\" ServerName=" + ProviderUtil.appendQuotation(serverName) + ", GroupName=" + ProviderUtil.appendQuotation(groupName);			
			SQLResult result = provider.queryDT(sql);
			if (result.getError() != null) {
				throw result.getError();
			}
			isRAID = ((Boolean) result.getValue())==null? false : ((Boolean) result.getValue()).booleanValue();
			
		} catch (Throwable ex) {
			logger.debug(ex.getMessage());
			throw new ProcessException(ex.getMessage(), ex.getCause());
		}
		return isRAID;
	
	}
	/**
	 * A job counts as GFS when its schedule type is "gfsrotation", ignoring case; no schedule
	 * means false.
	 */
	private boolean isGFSJob( BackupOptions options)
	{
		CLISchedule schedule = options.getSchedule();
		if( schedule != null )
		{
		    String scheduleType = schedule.getScheduleType();
		    if( "gfsrotation".equalsIgnoreCase( scheduleType ) )
		    {
		        return true;
		    }
		}
		return false;
	}
	/**
	 * Passes the four after-job-ends fields, in weeks, days, hours, minutes order, to
	 * Util.calcSeconds; the result is stored as a tape-copy time.
	 */
	private int calcSeconds(CLITapestagePolicy tapeStagePolicy)
	{
		return Util.calcSeconds(tapeStagePolicy.getAfterjobends_weeks(), 
				tapeStagePolicy.getAfterjobends_days(), 
				tapeStagePolicy.getAfterjobends_hours(), 
				tapeStagePolicy.getAfterjobends_minutes());
	}
	@Override
	public com.ca.brightstor.arcserve.provider.command.base.ProcessForward execute(JSObject jsElement, Object vo) {
		// The same forward object is returned on success; every failure leaves by exception
		// instead.
		ProcessForward forward = new ProcessForward();
		forward.setAction( 1 );
		BackupJob job = (BackupJob) jsElement;
		BackupOptions options = (BackupOptions) vo;
		String ARCHost = job.getARCHost();
		
		try {
			// A fresh cache per call means group data is read once per execute and never reused
			// from an earlier job.
			groupMap = new HashMap();
			boolean isMultiPlex = false;
			if (options.getMultiplexing() != null && options.getMultiplexing().booleanValue()) {
				isMultiPlex = true;
			}
			// The destination device value object holds the group, tape, eject, export, tape
			// option and multistream switches.
			com.ca.brightstor.arcserve.provider.command.backup.valueobject.Device device = options.getDestinatoin();

			BackupTapeNode tapeNode = job.createTapeNode();
			tapeNode.setNodeName(ARCHost);
			// With a data mover, the tape node and all later group checks use the data mover host,
			// and the job's own host is replaced by the primary server of the original host.
			String dataMover = options.getDataMover();
			if(dataMover!=null){
				if(isMultiPlex){
					logger.error("Error: Backup job using a data mover cannot set multiplexing options.");
					throw new ProcessException(NLS.format(getHandlerContext().getBackupMessages().DATA_MOVER_CANNOT_SET_MULTIPLEXING, null));					
				}
				tapeNode.setNodeName(dataMover);
				job.setExtendedBackupOptionON(ExtendedBackupOption.BACKUP_UNIX_MEDIA_SERVER);
				tapeNode.setNodeType(NodeType.WS_UNIX);
				tapeNode.setNodeOS(NodeOS.UNIX);
				
				// From here ARCHost names the data mover, so group lookups and the tape-copy final
				// host refer to it.
				ARCHost = dataMover;
				
				String primaryServer = getPrimaryServer(job.getARCHost());
				job.setARCHost(primaryServer);			
			}
			String stagingDataMover = options.getStagingDataMover();
			// A staging data mover also rules out multiplexing and needs tape staging or disk
			// staging options; it replaces the node name, even over a data mover.
			if(stagingDataMover!=null){
				if(isMultiPlex){
					logger.error("Error: Backup job using a data mover cannot set multiplexing options.");
					throw new ProcessException(NLS.format(getHandlerContext().getBackupMessages().DATA_MOVER_CANNOT_SET_MULTIPLEXING, null));					
				}
				if(options.getTapestageOptions()== null && options.getStaging()==null){
					logger.error("Error: There is no tape staging option, but the stagingdatamover is given.");
					throw new ProcessException(NLS.format(getHandlerContext().getBackupMessages().NO_TAPE_STAGING_FOR_STAGINGDATAMOVER, null));					
				}
				tapeNode.setNodeName(stagingDataMover);
				job.setExtendedBackupOptionON(ExtendedBackupOption.BACKUP_UNIX_MEDIA_SERVER);
				tapeNode.setNodeType(NodeType.WS_UNIX);
				tapeNode.setNodeOS(NodeOS.UNIX);
				
				//Check whether the destination host is primary server.				
				String exeSvr = CommonUtil.getHostName(options.getArcHost());
				
				// The destination host must be its own primary server, unless the staging data
				// mover and data mover are the same host.
				String primaryServer = getPrimaryServer(exeSvr);
				if(dataMover == null || stagingDataMover.compareTo(dataMover) != 0){	//If staging data mover and data mover are set to the same value, the destination can be member server.					
					if(exeSvr.compareToIgnoreCase(primaryServer)!=0){
						logger.error("Error: The destination of data mover staging job is Member Server or Standalone Server.");
						throw new ProcessException(NLS.format(getHandlerContext().getBackupMessages().DEST_HOST_CANNOT_BE_MEMBER_SERVER_FOR_STAGINGDATAMOVER, null));					
					}				
				}
						
			}
			
			// The target tape is filled first; tape staging further down moves these values into
			// the tape copy and then repoints the target tape at the staging group.
			BackupTape targetTape = tapeNode.createTargetTape();	
			String targetGroupName = device.getGroup();
			if(targetGroupName != null && targetGroupName.trim().length() > 0){
				
				// A named group must exist on the host and must not be a staging group; a dedupe
				// group also marks the target tape as dedupe.
				if (!isGroupExist(ARCHost, targetGroupName)) {
					//invalid group
					logger.debug(NLS.format(getHandlerContext().getBackupMessages().INVALID_GROUP, new Object[] {targetGroupName}));
					throw new ProcessException(NLS.format(getHandlerContext().getBackupMessages().INVALID_GROUP, new Object[] {targetGroupName}));
				
				}
				// if the group is staging group, we have to give error
				if ((isStagingGroup(ARCHost, targetGroupName))) {
					throw new ProcessException(NLS.format(getHandlerContext().getBackupMessages().TAPESTAGING_DESTINATION, new Object[] {targetGroupName}));
				}					
				targetTape.setDeviceGroup(targetGroupName);
				if(isDedupeGroup(ARCHost, targetGroupName)){
					targetTape.setDedupeDevice(true);
				}
							
			}else {

				// No group given: fail if only dedupe and staging groups exist, as there is no usable default target
				if(isOnlyDedupegroupAndStagegroupExist(ARCHost)){
				    	throw new ProcessException(NLS.format(getHandlerContext().getBackupMessages().THERE_IS_ONLY_DEDUPE_STAGE_GROUP, null));
				}
				// With no group named, the default "*" is used, unless the host has only staging,
				// dedupe or empty groups, in which case nothing usable remains.
				targetTape.setDeviceGroup(getDefaultGroup(options));
			}
			
			// A blank tape name becomes the "*" wildcard.
			String targetTapeName = device.getTape();
			if(targetTapeName!=null && targetTapeName.trim().length()>0){
				targetTape.setTapeName(targetTapeName);				
			}
			else{
				targetTape.setTapeName("*");
			}
			// Without an explicit group, the dedupe mark is cleared, since "*" was never checked
			// as a dedupe group.
			if(targetGroupName == null || targetGroupName.trim().length() <1){
				targetTape.setDedupeDevice(false);
			}
			
			
			//disk staging setting
            CLIDiskStaging staging = options.getStaging();			
            // Disk staging is turned on whenever a staging group is given; its tape always uses
            // the "*" tape name.
            if (staging.getGroup() != null) {
                job.setExtendedBackupOptionON(ExtendedBackupOption.DISK_STAGING);
                
                Tape diskStagingTape = tapeNode.createDiskStagingTape();
                diskStagingTape.setDeviceGroup(staging.getGroup());
                diskStagingTape.setTapeName("*");
			
				// For custom schedules, the schedule's media pool moves to the final target tape
				// and is cleared from the schedule and the job, so it does not apply to the
				// staging disk.
				CLISchedule schedule = options.getSchedule();
				if(schedule != null && "custom".equals(schedule.getScheduleType())){
					if(options.getSchedule().getMediapool() != null) {
	                    targetTape.setMediaPoolName(options.getSchedule().getMediapool());
	                    options.getSchedule().setMediapool(null); 
	                    job.setMediaPoolName(null);
	                }
				}
				// Disk staging cannot be combined with multiplexing.
				if (isMultiPlex) {
                    logger.debug(NLS.format(getHandlerContext().getBackupMessages().STAGING_DEVICE_CANNOT_SET_MULTIPLEXING, null));
                    throw new ProcessException(NLS.format(getHandlerContext().getBackupMessages().STAGING_DEVICE_CANNOT_SET_MULTIPLEXING, null));                        
                }
				
                // The staging group must be a staging group or a dedupe group on the host; a
                // dedupe group also marks the staging tape as dedupe.
                if (!(isStagingGroupOrDedupeGroup(ARCHost, staging.getGroup()))) {
                    logger.debug(NLS.format(getHandlerContext().getBackupMessages().INVALID_DISK_STAGE_GROUP, new Object[] {staging.getGroup()}));
                    throw new ProcessException(NLS.format(getHandlerContext().getBackupMessages().INVALID_DISK_STAGE_GROUP, new Object[] {staging.getGroup()}));                        
                }

                if (isDedupeGroup(ARCHost, staging.getGroup())) {
                    diskStagingTape.setDedupeDevice(true);
                }
		                         
                
                // Miscellaneous settings go first, then the full and then the
                // incremental/differential copy and purge policies.
                DiskStaging jsbStaging = job.createDiskStaging();		
                handleDiskStagingMiscellaneous(staging,jsbStaging);
                //handle StagingPolicy_Full
                
                CLIStagingPolicy fullPolicy = staging.getFullPolicy();
                handleDiskStagingFullPolicy(jsbStaging, fullPolicy);
                
                //handle StagingPolicy_Incdiff
                CLIStagingPolicy incdiffPolicy = staging.getIncdiffPolicy();
                handleDiskStagingIncdiffPolicy(jsbStaging, incdiffPolicy);
                
                // When the final group is explicit, it cannot be a staging group, and a dedupe
                // destination cannot share its group with the staging device.
                if (!(targetTape.getDeviceGroup().equals("*"))) {
                    if (isStagingGroup(ARCHost, targetTape.getDeviceGroup())) {
                        logger.debug(NLS.format(getHandlerContext().getBackupMessages().INVALID_DISK_STAGE_DESTGROUP, new Object[] {targetTape.getDeviceGroup()}));
                        throw new ProcessException(NLS.format(getHandlerContext().getBackupMessages().INVALID_DISK_STAGE_DESTGROUP, new Object[] {targetTape.getDeviceGroup()}));                            
                    }    
                    if (targetTape.IsDedupeDevice()
                            && staging.getGroup().equalsIgnoreCase(targetTape.getDeviceGroup())) {
                        logger.debug(NLS.format(getHandlerContext().getBackupMessages().STAGING_AND_DEVICE_CANNOT_USE_SAME_GROUP, null));
                        throw new ProcessException(NLS.format(getHandlerContext().getBackupMessages().STAGING_AND_DEVICE_CANNOT_USE_SAME_GROUP, null));                            
                    }
                }
            }
			//end disk staging
			
			//handle tape staging options
			CLITapestageOptions tapeStagingOptions = options.getTapestageOptions();
			// Tape staging copies the current target (group, tape, schedule pool, host) into the
			// tape copy as the final destination before the target tape is repointed; reversing
			// this order would lose the final destination.
			if (tapeStagingOptions != null) {
			TapeCopy tapeCopy= job.createTapeCopy();

				tapeCopy.setFinalGroupName(targetTape.getDeviceGroup());
				tapeCopy.setFinalMediaName(targetTape.getTapeName());
				tapeCopy.setFinalMediaPool(options.getSchedule().getMediapool());
				tapeCopy.setFinalHost(ARCHost);
				
				//TapeStaging TAPE
				String groupName = tapeStagingOptions.getGroup();
				// The staging group and tape default to "*" when blank; a "*" group later fails
				// validateB2T2TGrp.
				if(groupName != null && groupName.trim().length() > 0){
					targetTape.setDeviceGroup(groupName);				
				}
				else{
					targetTape.setDeviceGroup("*");
				}

				String tapeName = tapeStagingOptions.getMediaName();
				if(tapeName != null && tapeName.trim().length() > 0){
					targetTape.setTapeName(tapeName);				
				}
				else{
					targetTape.setTapeName("*");
				}
				
				// The staging media pool replaces the schedule's pool, so the multistream check
				// further down reads the staging pool.
				targetTape.setMediaPoolName(tapeStagingOptions.getMediapool());
				options.getSchedule().setMediapool(tapeStagingOptions.getMediapool());
				
				// Groups for the staging side are checked on the staging data mover when one is
				// given, otherwise on the same host as the final destination.
				String stagingHost = ARCHost;
				if(stagingDataMover!=null && stagingDataMover.length()>0){
					stagingHost = stagingDataMover;
				}
				validateB2T2TGrp(options,tapeCopy.getFinalGroupName(),targetTape.getDeviceGroup(),ARCHost,stagingHost);
				

				
				//Full Tape Staging policy
				CLITapestagePolicy fullPolicy = tapeStagingOptions.getFullTapeStagingPolicy();
				
				
				// A policy marked "do not migrate" disables that copy; otherwise the copy is
				// enabled with the time from calcSeconds, and monthly-only is copied when given.
				if (fullPolicy != null) {
					if (fullPolicy.getDonotMigrate() != null && fullPolicy.getDonotMigrate().booleanValue() == true) {
						tapeCopy.setEnableFullBackupTapeCopy(Boolean.FALSE);
					} else {
						tapeCopy.setEnableFullBackupTapeCopy(Boolean.TRUE);
						int time = calcSeconds(fullPolicy);
						tapeCopy.setCopyTimeForFullBackup(new Integer(time));
						
						if(fullPolicy.getMigrateMonthlyDataOnly() !=null){
							tapeCopy.setEnableMonthlyBackupOnly(fullPolicy.getMigrateMonthlyDataOnly());
						}
					}
				}
				
				CLITapestagePolicy incdiffPolicy = tapeStagingOptions.getIncdiffTapeStagingPolicy();
				if (incdiffPolicy != null) {
					if (incdiffPolicy.getDonotMigrate() != null && incdiffPolicy.getDonotMigrate().booleanValue() == true) {
						tapeCopy.setEnableIncDiffBackupTapeCopy(Boolean.FALSE);
					} else {
						tapeCopy.setEnableIncDiffBackupTapeCopy(Boolean.TRUE);
						int time = calcSeconds(incdiffPolicy);
						tapeCopy.setCopyTimeForIncDiffBackup(new Integer(time));
					}
				}
				
				//Miscellaneous
				handleTapeStaging_Miscellaneous(tapeCopy, tapeStagingOptions);
			}
			
			
			// Eject takes precedence over no-eject; either one clears the default-eject option.
			if(device.getEject()!=null){
				job.setOptionOFF(BackupJobOption.EJECT_TAPE_DEFAULT);
				job
						.setOptionON(com.ca.brightstor.arcserve.util.jobscript.constants.BackupJobOption.EJECT_TAPE);
			}
			else if(device.getNoEject()!=null){
				job.setOptionOFF(BackupJobOption.EJECT_TAPE_DEFAULT);
				job.setOptionOFF(BackupJobOption.EJECT_TAPE);
			}
			// Export accepts "all" or "duplicate", ignoring case; other values set nothing.
			if(device.getExport()!=null){
				if("all".equalsIgnoreCase(device.getExport())){
					job.setExtendedOptionON(BackupJobExtendedOption.EXPORT_ALL);
				}
				else if("duplicate".equalsIgnoreCase(device.getExport())){
					job.setExtendedOptionON(BackupJobExtendedOption.EXPORT_DUPLICATE);	
				}
			}
			// Unrecognized first-tape values leave the job's method unchanged, and that method is
			// still copied onto the target tape.
			if(device.getFirsttapeopt()!=null){
				if("owritesameblank".equalsIgnoreCase(device.getFirsttapeopt())){
					job.setNewTapeMethod(NewTapeMethod.OVERWRITE_SAME_BLANK);
				}
				else if("owritesameblankany".equalsIgnoreCase(device.getFirsttapeopt())){
					job.setNewTapeMethod(NewTapeMethod.OVERWRITE_SAME_BLANK_ANY);
				}	
				else if("owritesameanyblank".equalsIgnoreCase(device.getFirsttapeopt())){
					job.setNewTapeMethod(NewTapeMethod.OVERWRITE_SAME_ANY_BLANK);
				}	
				targetTape.setNewTapeMethod(job.getNewTapeMethod());
			}	
			
			if(device.getSpantapeopt()!=null){				
				if("owritesameblank".equalsIgnoreCase(device.getSpantapeopt())){
					job.setSpanTapeMethod(SpanTapeMethod.OVERWRITE_SAME_BLANK);
				}
				else if("owritesameblankany".equalsIgnoreCase(device.getSpantapeopt())){
					job.setSpanTapeMethod(SpanTapeMethod.OVERWRITE_SAME_BLANK_ANY);
				}	
				else if("owritesameanyblank".equalsIgnoreCase(device.getSpantapeopt())){
					job.setSpanTapeMethod(SpanTapeMethod.OVERWRITE_SAME_ANY_BLANK);
				}	
				targetTape.setSpanTapeMethod(job.getSpanTapeMethod());
			}	
			// Timeouts are set on both the job and the target tape so the two stay equal.
			if(device.getFirsttapetimeout()!=null){
				Integer firsttapetimeout = new Integer( device.getFirsttapetimeout());
				job.setNewTapeTimeout(firsttapetimeout);
				targetTape.setNewTapeTimeout(firsttapetimeout);
			}
			if(device.getSpantapetimeout()!=null){
				Integer spantapetimeout = new Integer( device.getSpantapetimeout());
				job.setSpanTapeTimeout(spantapetimeout);	
				targetTape.setSpanTapeTimeout(spantapetimeout);	
			}			
			
			//Distinguish Media By Name Only
			if(options.getDistinguishMediaByNameOnly() !=null){
				job.setDistinguishMediaByNameOnly(options.getDistinguishMediaByNameOnly());
			}
	
			// Stream Setting
			if (device.isMultistream() != null
					&& device.isMultistream().booleanValue()) {
				// Multistreaming defaults to 4 streams when no maximum is given.
				job.setExtendedOptionON(BackupJobExtendedOption.MULTIPLE_PROSESSING);
				if (device.getMultistreamMax() != null) {
					Integer multistreamMax = new Integer(device.getMultistreamMax());
					job.setMaxStreams(multistreamMax);
				} else {
					job.setMaxStreams(new Integer(4));
				}
				//Check the media pool availability
				String mediaPool = options.getSchedule().getMediapool();				
				
				// Dedupe targets must not name a media pool; any other target must have one, and
				// that pool is also set on the target tape.
				if (targetTape.IsDedupeDevice()) {
					if (mediaPool != null
							&& !mediaPool.equalsIgnoreCase("")) {
						logger.error(NLS.format(
								getHandlerContext().getBackupMessages().DEDUPE_DEVICE_NEED_NOT_MEDIAPOOL_NAME, null));
						throw new ProcessException(NLS.format(
								getHandlerContext().getBackupMessages().DEDUPE_DEVICE_NEED_NOT_MEDIAPOOL_NAME, null));
					}
				} else {				
					if (mediaPool == null	|| mediaPool.equalsIgnoreCase("")) {
						// No media pool exists
						String msg = "Illegal switch, no media pool exists";
						logger.error(msg);
						throw new ProcessException(msg);
					}
					targetTape.setMediaPoolName(mediaPool);
				}
			} 
			// The multiplex group check queries the host from the options, not the data mover host
			// held in ARCHost.
			if(isMultiPlex)
			{
				// Check the device group is a valid multiplex group
				String groupName = targetTape.getDeviceGroup();
				if(!isMuxGroup(options.getArcHost(),groupName)){
					logger.debug(NLS.format(getHandlerContext().getBackupMessages().INVALID_MUXTAPE_GROUP, new Object[] {targetTape.getDeviceGroup()}));
					throw new ProcessException(NLS.format(getHandlerContext().getBackupMessages().INVALID_MUXTAPE_GROUP, new Object[] {targetTape.getDeviceGroup()}));
				}
			}
			
			// Entries whose method is "full", ignoring case, set the full purge time; any other
			// method sets the diff/incr time, and later entries overwrite earlier ones.
			ArrayList policyList = options.getDedupePurgePolicyList();
			if (policyList.size() > 0) {				
				DedupePurgePolicy dedupePurgePolicy = job.createDedupePurgePolicy();												

				for (int i = 0; i < policyList.size(); i++) {
					CLIDedupePurgePolicy dddPurgePolicy = (CLIDedupePurgePolicy) policyList.get(i);
					if (dddPurgePolicy.getBackupMethod().compareToIgnoreCase("full") == 0) {
						dedupePurgePolicy.setFullBackupPurgeTimeAfterJobEnds(dddPurgePolicy.getFullBackupPurgeTimeAfterJobEnds());
					} else {
						dedupePurgePolicy.setDiffIncrBackupPurgeTimeAfterJobEnds(dddPurgePolicy.getDiffIncrBackupPurgeTimeAfterJobEnds());
					}					
				}
				
				// A missing full time defaults to 4 weeks and a missing diff/incr time to 2 weeks,
				// each built through a temporary CLIDedupePurgePolicy.
				if (dedupePurgePolicy.getFullBackupPurgeTimeAfterJobEnds() == null) {
					CLIDedupePurgePolicy dddPurgePolicy = new CLIDedupePurgePolicy();
					dddPurgePolicy.setBackupMethod("full");
					dddPurgePolicy.setPurgeWeeks(new Integer(4));
					dddPurgePolicy.setPurgeDays(new Integer(0));
					dddPurgePolicy.setPurgeHours(new Integer(0));
					dddPurgePolicy.setPurgeMinutes(new Integer(0));
					dedupePurgePolicy.setFullBackupPurgeTimeAfterJobEnds(dddPurgePolicy.getFullBackupPurgeTimeAfterJobEnds());				
				}

				if (dedupePurgePolicy.getDiffIncrBackupPurgeTimeAfterJobEnds() == null) {
					CLIDedupePurgePolicy dddPurgePolicy = new CLIDedupePurgePolicy();
					dddPurgePolicy.setBackupMethod("incr");
					dddPurgePolicy.setPurgeWeeks(new Integer(2));
					dddPurgePolicy.setPurgeDays(new Integer(0));
					dddPurgePolicy.setPurgeHours(new Integer(0));
					dddPurgePolicy.setPurgeMinutes(new Integer(0));
					dedupePurgePolicy.setDiffIncrBackupPurgeTimeAfterJobEnds(dddPurgePolicy.getDiffIncrBackupPurgeTimeAfterJobEnds());				
				}

			} else {
				// With no purge policies given, only dedupe targets get a purge policy, using the
				// same 4-week and 2-week defaults.
				if (targetTape.IsDedupeDevice()) {
					DedupePurgePolicy dedupePurgePolicy = job.createDedupePurgePolicy();													
					
					CLIDedupePurgePolicy dddPurgePolicy = new CLIDedupePurgePolicy();
					dddPurgePolicy.setBackupMethod("full");
					dddPurgePolicy.setPurgeWeeks(new Integer(4));
					dddPurgePolicy.setPurgeDays(new Integer(0));
					dddPurgePolicy.setPurgeHours(new Integer(0));
					dddPurgePolicy.setPurgeMinutes(new Integer(0));
					dedupePurgePolicy.setFullBackupPurgeTimeAfterJobEnds(dddPurgePolicy.getFullBackupPurgeTimeAfterJobEnds());

					dddPurgePolicy = new CLIDedupePurgePolicy();
					dddPurgePolicy.setBackupMethod("incr");
					dddPurgePolicy.setPurgeWeeks(new Integer(2));
					dddPurgePolicy.setPurgeDays(new Integer(0));
					dddPurgePolicy.setPurgeHours(new Integer(0));
					dddPurgePolicy.setPurgeMinutes(new Integer(0));
					dedupePurgePolicy.setDiffIncrBackupPurgeTimeAfterJobEnds(dddPurgePolicy.getDiffIncrBackupPurgeTimeAfterJobEnds());				
				}
			}


		}catch(ProcessException pe)
		{
			// ProcessExceptions keep their specific message; any other exception is logged and
			// wrapped in the generic destination error.
			throw pe;
		}
		catch(Exception e)
		{
			logger.error("Illegal switch for destination", e);
			throw new ProcessException("Illegal switch for destination\n",e);
		}

		return forward;
	}
	/**
	 * Copies the disk staging miscellaneous switches into the job's staging object, applying a
	 * default wherever a switch was not given.
	 */
	private void handleDiskStagingMiscellaneous( CLIDiskStaging staging, DiskStaging jsbStaging){		
		
		//Purge staging data
		if (staging.getMiscPurgeCancelledSessions() != null) {
			// Purging cancelled and failed sessions defaults to FALSE; holding the makeup job and
			// sending it to the final destination default to TRUE.
			jsbStaging.setPurgeCancelledSessions(staging
					.getMiscPurgeCancelledSessions());
		} else {
			jsbStaging.setPurgeCancelledSessions(Boolean.FALSE);
		}

		if (staging.getMiscPurgeFailedSessions() != null) {
			jsbStaging.setPurgeFailedSessions(staging
					.getMiscPurgeFailedSessions());
		} else {
			jsbStaging.setPurgeFailedSessions(Boolean.FALSE);
		}
		
		if (staging.getMiscCreateDMJMakeupJobOnHold() != null) {
			jsbStaging.setCreateDMJMakeupJobOnHold(staging.getMiscCreateDMJMakeupJobOnHold());
		} else {
			jsbStaging.setCreateDMJMakeupJobOnHold(Boolean.TRUE);
		}
		
		if (staging.getMiscCreateMakeupJobBackupToFinalDest() != null) {
			jsbStaging.setDSMakeupJobToTape(staging.getMiscCreateMakeupJobBackupToFinalDest());
		} else {
			jsbStaging.setDSMakeupJobToTape(Boolean.TRUE);
		}
		
		if (staging.getMiscLeaveCatalogsOnDisk() != null) {			
			jsbStaging.setLeaveCatalogsOnDisk(staging
					.getMiscLeaveCatalogsOnDisk());
			
			// The leave-catalogs value is still applied, but the user is warned that the option is
			// deprecated.
			getHandlerContext().writelnToClientConsole(getHandlerContext().getBackupMessages().WARNING_LEAVECATALOGSONDISK_OPTION_DEPRECATED);		
		}
		BackupOptions options = (BackupOptions)getHandlerContext().getOptions();
		// Encryption and compression follow the same rules as for tape staging: compression only
		// with encryption and a non-null compress-at-server switch.
		if(options.getEncryptAtServerDuringMigration() !=null && options.getEncryptAtServerDuringMigration() ){
			jsbStaging.setEncryptKey(options.getSessionpassword());
			if(options.getCompressAtServer()!=null){
				jsbStaging.setCompress(Boolean.TRUE);
			}else{
				jsbStaging.setCompress(Boolean.FALSE);
			}
		}else{
			jsbStaging.setCompress(Boolean.FALSE);
		}
		
		// Consolidation copies each prefix only when present and creates the prefix's media pools;
		// a null method defaults to OVERWRITE, while an unrecognized one leaves the method unset.
		if (staging.getMiscConsolidate() != null && staging.getMiscConsolidate()) {
			DSConsolidation jsbConsolidation = jsbStaging.createConsolidation();
			if(staging.getMiscConsolidateMediaPoolPrefix() !=null){				
				jsbConsolidation.setMediaPoolPrefix(staging.getMiscConsolidateMediaPoolPrefix());
				createConsolidateMediaPools(staging.getMiscConsolidateMediaPoolPrefix(),options);
			}
			if (staging.getMiscConsolidateMediaPrefix() != null) {
				jsbConsolidation.setMediaPrefix(staging.getMiscConsolidateMediaPrefix());
			}			
			String consolidateMethod = staging.getMiscConsolidateMethod();
			if(consolidateMethod != null){
				if("append".equalsIgnoreCase(consolidateMethod)){
					jsbConsolidation.setCopyMethod(DSCopyMethod.APPEND);
				}
				if("overwrite".equalsIgnoreCase(consolidateMethod)){
					jsbConsolidation.setCopyMethod(DSCopyMethod.OVERWRITE);
				}						
			}
			else{
				jsbConsolidation.setCopyMethod(DSCopyMethod.OVERWRITE);
			}
		}
		// Stream count and chunk size are copied only when given.
		if (staging.getMaxStreams() != null) {
			jsbStaging.setMaxDSStreams(staging.getMaxStreams());
		}	
		
		if (staging.getChunkSize()!=null){
			jsbStaging.setDSChunkSize(staging.getChunkSize());
		}				
	}
	/**
	 * Sets the incremental/differential copy and purge rules; without a policy, purge falls back
	 * to 2 weeks after copy time.
	 */
	private void handleDiskStagingIncdiffPolicy(DiskStaging jsbStaging, CLIStagingPolicy incdiffPolicy) throws ParseException {
		//incdiff 
		DSPolicies jsbIncDiffPolicy = jsbStaging.getIncDiffPolicies();
		if (incdiffPolicy!= null) {
			//Copy
			if (incdiffPolicy.getDonotcopy()!= null && incdiffPolicy.getDonotcopy().booleanValue() == true) {
				// "Do not copy" skips all copy settings; the purge rules below still apply.
				jsbIncDiffPolicy.setDoNotCopyData(Boolean.TRUE);				
			} else {
				jsbIncDiffPolicy.setDoNotCopyData(Boolean.FALSE);
				// A null copy mode leaves the copy policy and interval untouched.
				String copy = incdiffPolicy.getCopy();
				if (copy != null) {
					jsbIncDiffPolicy.setDoNotCopyData(Boolean.FALSE);
					if ("afterjobends".equalsIgnoreCase(copy)) {
						jsbIncDiffPolicy.getCopyPolicy().setPolicy(
								DSCopyPolicyType.JOB_END_TIME);
					} else if ("afterjobstarts"
							.equalsIgnoreCase(copy)) {
						jsbIncDiffPolicy.getCopyPolicy().setPolicy(
								DSCopyPolicyType.JOB_START_TIME);
					} else if ("aftersessionends"
							.equalsIgnoreCase(copy)) {
						jsbIncDiffPolicy.getCopyPolicy().setPolicy(
								DSCopyPolicyType.SESSION_END_TIME);
					} else if ("at".equalsIgnoreCase(copy)) {
						// An "at" time with the after-job-ends flag uses
						// ABSOLUTE_TIME_OR_JOB_FINISH; otherwise plain ABSOLUTE_TIME.
						if(incdiffPolicy.getCopyAtAfterJobEnds()!=null && incdiffPolicy.getCopyAtAfterJobEnds().booleanValue() == true){
							jsbIncDiffPolicy.getCopyPolicy().setPolicy(
									DSCopyPolicyType.ABSOLUTE_TIME_OR_JOB_FINISH);
						}
						else{
							jsbIncDiffPolicy.getCopyPolicy().setPolicy(
									DSCopyPolicyType.ABSOLUTE_TIME);
						}
					}					
					// Missing parts count as zero.
					int weeks, days, hours, minutes;
					weeks = days = hours = minutes = 0;
					if (incdiffPolicy.getCopyWeeks() != null)
						weeks = incdiffPolicy.getCopyWeeks().intValue();
					if (incdiffPolicy.getCopyDays() != null)
						days = incdiffPolicy.getCopyDays().intValue();
					if (incdiffPolicy.getCopyHours() != null)
						hours = incdiffPolicy.getCopyHours().intValue();
					if (incdiffPolicy.getCopyMinutes() != null)
						minutes = incdiffPolicy.getCopyMinutes().intValue();					
					// Interval in seconds; e.g. 1 week, 2 days, 3 hours, 4 minutes gives 604800 +
					// 172800 + 10800 + 240 = 788640.
					int timeInterval = weeks
							* 7 * 24 * 60 * 60 + days
							* 24 * 60 * 60 + hours
							* 60 * 60 + minutes
							* 60;					
					jsbIncDiffPolicy.getCopyPolicy().setTimeInterval(new Integer(timeInterval));
					
					// an absolute copy time replaces the interval with today's date at that time, in epoch seconds
					if (incdiffPolicy.getCopyAt() != null){
						// Only the time of day of the parsed value is kept, put onto the current
						// date; a parse failure becomes a ProcessException.
						try {
							Date date = Util.getTime(incdiffPolicy.getCopyAt(), getHandlerContext());
							Calendar cal = Calendar.getInstance();
							cal.setTime(date);
							Calendar curr = Calendar.getInstance();
							curr.set(Calendar.HOUR_OF_DAY, cal.get(Calendar.HOUR_OF_DAY));
							curr.set(Calendar.MINUTE, cal.get(Calendar.MINUTE));
							curr.set(Calendar.SECOND, cal.get(Calendar.SECOND));	
							// Milliseconds since the epoch divided by 1000 gives whole seconds,
							// e.g. 1500 ms becomes 1.
							long time = curr.getTime().getTime()/1000;

							jsbIncDiffPolicy.getCopyPolicy().setTimeInterval(new Integer((int)time));
							
						} catch (ParseException ex) {
							throw new ProcessException(ex.getMessage());
						}						
					}
				}
			}

			//Purge
			String purge = incdiffPolicy.getPurge();
			// "afterjobends" maps to AFTER_COPY_TIME; a value matching none of the three modes
			// keeps whatever policy the object already held, but the interval is still written.
			if (purge != null) {
				if ("afterjobends"
						.equalsIgnoreCase(purge)) {
					jsbIncDiffPolicy.getPurgePolicy().setPolicy(
							DSPurgePolicyType.AFTER_COPY_TIME);
				}
				if ("afterjobstarts"
						.equalsIgnoreCase(purge)) {
					jsbIncDiffPolicy.getPurgePolicy().setPolicy(
							DSPurgePolicyType.JOB_START_TIME);
				}
				if ("at".equalsIgnoreCase(purge)) {
					jsbIncDiffPolicy.getPurgePolicy().setPolicy(
							DSPurgePolicyType.ABSOLUTE_TIME);
				}
				// Same seconds sum as the copy interval, built from the purge fields.
				int weeks, days, hours, minutes;
				weeks = days = hours = minutes = 0;
				if (incdiffPolicy.getPurgeWeeks() != null)
					weeks = incdiffPolicy.getPurgeWeeks().intValue();
				if (incdiffPolicy.getPurgeDays() != null)
					days = incdiffPolicy.getPurgeDays().intValue();
				if (incdiffPolicy.getPurgeHours() != null)
					hours = incdiffPolicy.getPurgeHours().intValue();
				if (incdiffPolicy.getPurgeMinutes() != null)
					minutes = incdiffPolicy.getPurgeMinutes().intValue();
				int timeInterval = weeks
						* 7 * 24 * 60 * 60 + days
						* 24 * 60 * 60 + hours
						* 60 * 60 + minutes
						* 60;
				jsbIncDiffPolicy.getPurgePolicy().setTimeInterval(new Integer(timeInterval));
				
				// An "at" purge time likewise replaces the interval with today's date at that
				// time, in epoch seconds.
				if (incdiffPolicy.getPurgeAt() != null){
					try {
						Date date = Util.getTime(incdiffPolicy.getPurgeAt(), getHandlerContext());
						Calendar cal = Calendar.getInstance();
						cal.setTime(date);
						Calendar curr = Calendar.getInstance();
						curr.set(Calendar.HOUR_OF_DAY, cal.get(Calendar.HOUR_OF_DAY));
						curr.set(Calendar.MINUTE, cal.get(Calendar.MINUTE));
						curr.set(Calendar.SECOND, cal.get(Calendar.SECOND));	
						long time = curr.getTime().getTime()/1000;

						jsbIncDiffPolicy.getPurgePolicy().setTimeInterval(new Integer((int)time));
					} catch (ParseException ex) {
						throw new ProcessException(ex.getMessage());
					}						
				}
			}
			else{				
				// No purge mode means AFTER_COPY_TIME after 2 weeks, which is 1209600 seconds.
				jsbIncDiffPolicy.getPurgePolicy().setPolicy(
						DSPurgePolicyType.AFTER_COPY_TIME
				);												
				int weeks, days, hours, minutes;
				weeks = 2;
				days = hours = minutes = 0;
				
				int timeInterval = weeks
						* 7 * 24 * 60 * 60 + days
						* 24 * 60 * 60 + hours
						* 60 * 60 + minutes
						* 60;
				jsbIncDiffPolicy.getPurgePolicy().setTimeInterval(new Integer(timeInterval));
			}
			//Snaplock
			if(incdiffPolicy.getEnableSnapLock()!=null){
				// The SnapLock flag is copied only when given.
				jsbIncDiffPolicy.setEnableSnapLock(incdiffPolicy.getEnableSnapLock());
			}
		}
		else{
			//Set the purge
			jsbIncDiffPolicy.getPurgePolicy().setPolicy(
					DSPurgePolicyType.AFTER_COPY_TIME);
											
			// A missing policy purges 2 weeks (1209600 seconds) after copy time.
			int weeks, days, hours, minutes;
			weeks = 2;
			days = hours = minutes = 0;
			
			int timeInterval = weeks
					* 7 * 24 * 60 * 60 + days
					* 24 * 60 * 60 + hours
					* 60 * 60 + minutes
					* 60;
			jsbIncDiffPolicy.getPurgePolicy().setTimeInterval(new Integer(timeInterval));
		}			
	}
	
	/**
	 * Same steps as handleDiskStagingIncdiffPolicy, applied to the full-backup policies, with a
	 * 4-week purge default instead of 2 weeks.
	 */
	private void handleDiskStagingFullPolicy(DiskStaging jsbStaging, CLIStagingPolicy fullPolicy) throws ParseException{
		DSPolicies jsbFullPolicy = jsbStaging.getFullPolicies();
		if (fullPolicy!= null) {
			//Copy
			if (fullPolicy.getDonotcopy()!= null && fullPolicy.getDonotcopy().booleanValue() == true) {
				// "Do not copy" skips the copy settings but still falls through to the purge
				// rules.
				jsbFullPolicy.setDoNotCopyData(Boolean.TRUE);
			} else {
				jsbFullPolicy.setDoNotCopyData(Boolean.FALSE);
				String copy = fullPolicy.getCopy();
				if (copy != null) {
					jsbFullPolicy.setDoNotCopyData(Boolean.FALSE);
					// The mapping of copy modes matches the incremental/differential case,
					// including the "at" choice between ABSOLUTE_TIME_OR_JOB_FINISH and
					// ABSOLUTE_TIME.
					if ("afterjobends".equalsIgnoreCase(copy)) {
						jsbFullPolicy.getCopyPolicy().setPolicy(DSCopyPolicyType.JOB_END_TIME);
					} else if ("afterjobstarts"
							.equalsIgnoreCase(copy)) {
						jsbFullPolicy.getCopyPolicy().setPolicy(DSCopyPolicyType.JOB_START_TIME);
					} else if ("aftersessionends"
							.equalsIgnoreCase(copy)) {
						jsbFullPolicy.getCopyPolicy().setPolicy(DSCopyPolicyType.SESSION_END_TIME);
					} else if ("at".equalsIgnoreCase(copy)) {
						if(fullPolicy.getCopyAtAfterJobEnds()!=null && fullPolicy.getCopyAtAfterJobEnds().booleanValue()== true){
							jsbFullPolicy.getCopyPolicy().setPolicy(DSCopyPolicyType.ABSOLUTE_TIME_OR_JOB_FINISH);
						}
						else{
							jsbFullPolicy.getCopyPolicy().setPolicy(DSCopyPolicyType.ABSOLUTE_TIME);
						}
					}
					
					// Missing parts count as zero before the seconds sum.
					int weeks, days, hours, minutes;
					weeks = days = hours = minutes = 0;
					if (fullPolicy.getCopyWeeks() != null)
						weeks = fullPolicy.getCopyWeeks().intValue();
					if (fullPolicy.getCopyDays() != null)
						days = fullPolicy.getCopyDays().intValue();
					if (fullPolicy.getCopyHours() != null)
						hours = fullPolicy.getCopyHours().intValue();
					if (fullPolicy.getCopyMinutes() != null)
						minutes = fullPolicy.getCopyMinutes().intValue();						
					int timeInterval = weeks
							* 7 * 24 * 60 * 60 + days
							* 24 * 60 * 60 + hours
							* 60 * 60 + minutes
							* 60;
					jsbFullPolicy.getCopyPolicy().setTimeInterval(new Integer(timeInterval));
					
					// an absolute copy time replaces the interval with today's date at that time, in epoch seconds
					if (fullPolicy.getCopyAt() != null){
						// A given copy time replaces the interval with today's date at that time,
						// in epoch seconds.
						try {
							Date date = Util.getTime(fullPolicy.getCopyAt(), getHandlerContext());
							Calendar cal = Calendar.getInstance();
							cal.setTime(date);
							Calendar curr = Calendar.getInstance();
							curr.set(Calendar.HOUR_OF_DAY, cal.get(Calendar.HOUR_OF_DAY));
							curr.set(Calendar.MINUTE, cal.get(Calendar.MINUTE));
							curr.set(Calendar.SECOND, cal.get(Calendar.SECOND));	
							long time = curr.getTime().getTime()/1000;

							jsbFullPolicy.getCopyPolicy().setTimeInterval(new Integer((int)time));
							
						} catch (ParseException ex) {
							throw new ProcessException(ex.getMessage());
						}						
					}
				}
			}

			//Purge
			String purge = fullPolicy.getPurge();
			if (purge != null) {
				// The three purge checks are independent ifs; an unmatched value keeps the earlier
				// policy.
				if ("afterjobends".equalsIgnoreCase(purge)) {
					jsbFullPolicy.getPurgePolicy().setPolicy(DSPurgePolicyType.AFTER_COPY_TIME);
				}
				if ("afterjobstarts".equalsIgnoreCase(purge)) {
					jsbFullPolicy.getPurgePolicy().setPolicy(DSPurgePolicyType.JOB_START_TIME);
				}
				if ("at".equalsIgnoreCase(purge)) {
					jsbFullPolicy.getPurgePolicy().setPolicy(DSPurgePolicyType.ABSOLUTE_TIME);
				}
				
				int weeks, days, hours, minutes;
				weeks = days = hours = minutes = 0;
				if (fullPolicy.getPurgeWeeks() != null)
					weeks = fullPolicy.getPurgeWeeks().intValue();
				if (fullPolicy.getPurgeDays() != null)
					days = fullPolicy.getPurgeDays().intValue();
				if (fullPolicy.getPurgeHours() != null)
					hours = fullPolicy.getPurgeHours().intValue();
				if (fullPolicy.getPurgeMinutes() != null)
					minutes = fullPolicy.getPurgeMinutes().intValue();
				// E.g. 0 weeks, 1 day, 0 hours, 30 minutes gives 86400 + 1800 = 88200 seconds.
				int timeInterval = weeks * 7 * 24 * 60 * 60 + days* 24 * 60 * 60 + hours* 60 * 60 + minutes * 60;
				jsbFullPolicy.getPurgePolicy().setTimeInterval(new Integer(timeInterval));
				
				// A given purge time replaces the interval the same way, and a parse error becomes
				// a ProcessException.
				if (fullPolicy.getPurgeAt() != null){
					try {
						Date date = Util.getTime(fullPolicy.getPurgeAt(), getHandlerContext());
						Calendar cal = Calendar.getInstance();
						cal.setTime(date);
						Calendar curr = Calendar.getInstance();
						curr.set(Calendar.HOUR_OF_DAY, cal.get(Calendar.HOUR_OF_DAY));
						curr.set(Calendar.MINUTE, cal.get(Calendar.MINUTE));
						curr.set(Calendar.SECOND, cal.get(Calendar.SECOND));	
						long time = curr.getTime().getTime()/1000;

						jsbFullPolicy.getPurgePolicy().setTimeInterval(new Integer((int)time));
						
					} catch (ParseException ex) {
						throw new ProcessException(ex.getMessage());
					}						
				}					
			}
			else{
				// Use AFTER_COPY_TIME by default

				jsbFullPolicy.getPurgePolicy().setPolicy(DSPurgePolicyType.AFTER_COPY_TIME);

				// 4 weeks is 4 * 604800 = 2419200 seconds.
				int weeks, days, hours, minutes;
				weeks = 4;
				days = hours = minutes = 0;

				int timeInterval = weeks * 7 * 24 * 60 * 60 + days* 24 * 60 * 60 + hours* 60 * 60 + minutes * 60;
				jsbFullPolicy.getPurgePolicy().setTimeInterval(new Integer(timeInterval));
			}
			//Snaplock
			if(fullPolicy.getEnableSnapLock()!= null){
				// The SnapLock flag is copied only when given.
				jsbFullPolicy.setEnableSnapLock(fullPolicy.getEnableSnapLock());
			}
		}
		else{
				//Set the purge
				jsbFullPolicy.getPurgePolicy().setPolicy(
				DSPurgePolicyType.AFTER_COPY_TIME);
												
				// A missing full policy also purges 4 weeks (2419200 seconds) after copy time.
				int weeks, days, hours, minutes;
				weeks = 4;
				days = hours = minutes = 0;
				
				int timeInterval = weeks
						* 7 * 24 * 60 * 60 + days
						* 24 * 60 * 60 + hours
						* 60 * 60 + minutes
						* 60;
				jsbFullPolicy.getPurgePolicy().setTimeInterval(new Integer(timeInterval));
			}										
	}
	
	
	/**
	 * Always returns the "*" wildcard; the options are not read.
	 */
	private String getDefaultGroup(BackupOptions options){
		String name = "*";
		return name;
	}
	
    /**
     * Asks the host provider for the primary server of a member host and returns the value as a
     * String.
     */
    private String getPrimaryServer(String host) throws ParseException{
    	String primaryServer = "";
    	try{
		IXMLManagementProvider provider = getHandlerContext()
		.findProvider(
				HandlerContext.OBJECT_NAME_XMLHOSTPROVIDERBEAN);
		
		// Query text: execute "GetPrimaryServer" MemberServer=<quoted host>, followed by a
		// trailing space.
		String sql = "execute \"GetPrimaryServer\" MemberServer=" + ProviderUtil.appendQuotation(host) + " ";
		logger.debug(sql);
		
		SQLResult result = (SQLResult) provider
		.queryDT(sql);
		// The error ProcessException thrown here is caught by the handler below and wrapped again.
		if (result.getError() != null) {
			throw new ProcessException(result.getError());			
		}
		
		primaryServer = (String)result.getValue();
		
		return primaryServer;
    	}
    	catch(Exception ex){
    		// Every failure is logged and rethrown as a ProcessException, so callers in execute
    		// see it unchanged through the ProcessException catch.
    		logger.error("Failed to get primary server"+ex);
    		throw new ProcessException(ex);
    	}

    }
    
}
