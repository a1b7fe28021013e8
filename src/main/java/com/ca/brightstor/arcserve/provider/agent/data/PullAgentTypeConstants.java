package com.ca.brightstor.arcserve.provider.agent.data;

/**   
 *
 * Pull Agent constants
 *   
 */  
public interface PullAgentTypeConstants {

    public static final int INFORMIX_CODE		= -100;
    public static final int INGRES_CODE			= -200;
    public static final int ORACLE_NT_CODE		= -300; 
    public static final int ORACLE_FASTRAX_CODE	= -301; 
    public static final int ORACLE_SERVERLESS_CODE	= -302;
    public static final int ORACLE_TIMEFINDER_CODE		= -303;
    public static final int SQLSERVER_CODE		= -400;  
    public static final int SYBASE_CODE		= -500;
    public static final int EXCHANGE_BRICK_CODE	= -600;
    public static final int EXCHANGE_DATABASE_CODE	= -601;
    public static final int LOTUSDOMINO_CODE	= -700;
    
    public static final String INFORMIX_TEXT	= "";
    public static final String INGRES_TEXT		= "dbaoping";
    public static final String ORACLE_NT_TEXT	= "dbaora7";	
    public static final String ORACLE_FASTRAX_TEXT= "dbatfdora";
    public static final String ORACLE_SERVERLESS_TEXT= "dbasboora";
    public static final String ORACLE_TIMEFINDER_TEXT= "dbatfdora";
    public static final String SQLSERVER_TEXT	= "";
    public static final String SYBASE_TEXT	= "";
    public static final String EXCHANGE_BRICK_TEXT = "dbaxchg";
    public static final String EXCHANGE_DATABASE_TEXT = "dbaexchis";
    public static final String LOTUSDOMINO_TEXT = "dbanotes";
}
