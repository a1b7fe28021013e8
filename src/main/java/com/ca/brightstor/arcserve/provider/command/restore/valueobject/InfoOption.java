/*
 * Holds options for informational requests (session, tape and group listing, file finding and
 * version listing), plus narrowing values such as host, tape, agent, date range and output path.
 * isInfoOption folds the main switches into one test. Two path getters trim a trailing backslash
 * and write the trimmed value back into the field, so reading them changes state.
 */
package com.ca.brightstor.arcserve.provider.command.restore.valueobject;

import java.util.ArrayList;
import java.util.List;

public class InfoOption {
	private Boolean version = null;

	private String findfile_path = null;

	private String hostname = null;

	private String tapeid = null;

	private String tapename = null;

	private Boolean listsessions = null;

	private Boolean listtapes = null;

	private Boolean listgroups = null;

	private String findfile = null;

	private Boolean ignorecase = null;

	private String agentName = null;

	private boolean any = false;

	private String version_path = null;

	private String numberofversions = null;

	private Boolean inclsubdir = null;

	private boolean today = false;

	private String datetime = null;

	private String unit = null;

	private String within = null;

	/**
	 * Starts as an empty string, not null, unlike the other String fields.
	 */
	private String outputFilePath = "";

	private boolean find_multi_files_flag = false;

	/**
	 * Created with the instance and reachable only through getFileList, which returns it live; the
	 * multi-file flag is stored apart and is not derived from the list's size.
	 */
	private List fileNameList = new ArrayList();

	/**
	 * Unit names; setUnit accepts any string and does not check it against these.
	 */
	public static final String DAYS = "days";

	public static final String MONTHS = "months";

	public static final String YEARS = "years";

	public List getFileList() {
		return fileNameList;
	}

	public void setFindMuliFilesFlag(boolean flag) {
		this.find_multi_files_flag = flag;
	}

	public boolean isFindMuliFilesFlag() {
		return find_multi_files_flag;
	}

	public void setNumberofversions(String numberofversions) {
		this.numberofversions = numberofversions;
	}

	public String getNumberofversions() {
		return numberofversions;
	}

	public void setWithin(String within) {
		this.within = within;
	}

	public String getWithin() {
		return within;
	}

	public void setUnit(String unit) {
		this.unit = unit;
	}

	public String getUnit() {
		return unit;
	}

	public InfoOption() {

	}

	public void setVersion(Boolean version) {

		this.version = version;
	}

	public Boolean isVersion() {

		return version;
	}

	public void setFindfile_Path(String findfile_path) {

		this.findfile_path = findfile_path;

	}

	/**
	 * Each call removes at most one trailing backslash and stores the result. For example, C:\dir\
	 * is returned and kept as C:\dir, a path with two trailing backslashes loses one per call, and
	 * a root such as C:\ becomes C:.
	 */
	public String getFindfile_Path() {
		if (findfile_path != null && findfile_path.endsWith("\\"))
			findfile_path = findfile_path.substring(0,
					findfile_path.length() - 1);
		return findfile_path;
	}

	public void setHostname(String hostname) {
		this.hostname = hostname;
	}

	public String getHostname() {
		return hostname;
	}

	public void setTapeid(String tapeid) {
		this.tapeid = tapeid;
	}

	public String getTapeid() {
		return tapeid;
	}

	public void setTapename(String tapename) {
		this.tapename = tapename;
	}

	public String getTapename() {
		return tapename;
	}

	public void setListsessions(Boolean listsessions) {
		this.listsessions = listsessions;
	}

	public Boolean isListsessions() {
		return listsessions;
	}

	public void setListgroups(Boolean listgroups) {
		this.listgroups = listgroups;
	}

	public Boolean isListgroups() {
		return listgroups;
	}

	public void setListtapes(Boolean listtapes) {
		this.listtapes = listtapes;
	}

	public Boolean isListtapes() {
		return listtapes;
	}

	public void setToday(boolean today) {
		this.today = today;
	}

	public boolean isToday() {
		return today;
	}

	public void setDatetime(String datetime) {
		this.datetime = datetime;
	}

	public String getDatetime() {
		return datetime;
	}

	public void setInclsubdir(Boolean inclsubdir) {
		this.inclsubdir = inclsubdir;
	}

	public Boolean isInclsubdir() {
		return inclsubdir;
	}

	public void setAgentName(String agentName) {
		this.agentName = agentName;
	}

	public String getAgentName() {
		return agentName;
	}

	public void setAny(boolean any) {
		this.any = any;
	}

	public boolean isAny() {
		return any;
	}

	public void setVersion_path(String version_path) {
		this.version_path = version_path;
	}

	/**
	 * Trims the same way as getFindfile_Path, one trailing backslash per call written back into
	 * version_path; a null value passes through unchanged.
	 */
	public String getVersion_path() {
		if (version_path != null && version_path.endsWith("\\"))
			version_path = version_path.substring(0,
					version_path.length() - 1);
		return version_path;
	}

	public void setFindfile(String findfile) {
		this.findfile = findfile;
	}

	public String getFindfile() {
		return findfile;
	}

	public void setIgnorecase(Boolean ignorecase) {
		this.ignorecase = ignorecase;
	}

	public Boolean isIgnorecase() {
		return ignorecase;
	}

	/**
	 * True when findfile is set or when any of listgroups, listsessions, listtapes or version is
	 * TRUE, with a null wrapper counting as false. For example, setting only listtapes to TRUE
	 * gives true, while setting only today or only version_path gives false, since those fields
	 * are not checked.
	 */
	public boolean isInfoOption() {
		return getFindfile() != null
				|| (isListgroups() != null && isListgroups().booleanValue())
				|| (isListsessions() != null && isListsessions().booleanValue())
				|| (isListtapes() != null && isListtapes().booleanValue())
				|| (isVersion() != null && isVersion().booleanValue());
	}

	public String getOutputFilePath() {
		return outputFilePath;
	}

	public void setOutputFilePath(String outputFilePath) {
		this.outputFilePath = outputFilePath;
	}
}
