package com.ca.brightstor.arcserve.provider.db.socketImpl;

/**
 * <p>
 * <ul>
 * <li>fileName=E:\Microsoft SQL Server\MSSQL.1\MSSQL\DATA\model.mdf\model
 * <li>fileName=E:\Microsoft SQL Server\MSSQL.1\MSSQL\DATA\
 * <li>fileName=E:\Microsoft SQL Server\MSSQL.1\MSSQL\DATA\model.mdf
 * <li>fileName=E:\Microsoft SQL Server\MSSQL.1\MSSQL\DATA\modellog.ldf\modellog
 * <li>fileName=E:\Microsoft SQL Server\MSSQL.1\MSSQL\DATA\modellog.ldf
 * </ul>
 * <p>
 * <ul>
 * <li>Transaction Log\\Log\\E:\\Microsoft SQL Server\\MSSQL.1\\MSSQL\\DATA\\modellog.ldf
 * <li>Data Files\\Prim\\E:\\Microsoft SQL Server\\MSSQL.1\\MSSQL\\DATA\\model.mdf
 * </ul>
 * 
 */
public class MSSQLFile {
	/**
	 * Fields are set only by the three-argument constructor. The no-argument constructor leaves
	 * all three null.
	 */
	private String fileName = null;

	private String type = null;

	/**
	 * Holds a reference to the caller's group object.
	 */
	private MSSQLFileGroup fileGroup = null;

	public MSSQLFile() {
	}

	public MSSQLFile(String fileName, String type, MSSQLFileGroup fileGroup) {
		this.fileGroup = fileGroup;
		this.fileName = fileName;
		this.type = type;
	}
}
