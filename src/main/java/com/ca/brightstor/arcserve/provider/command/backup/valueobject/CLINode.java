/*
 * Holds everything a backup command knows about one node: its type, name, address, priority and
 * login, the names of the nodes to run before and after it with a wait, traversal and estimation
 * switches, several live lists of sources and filters, and one holder field for each kind of
 * application backup. Callers build a node by calling setters and by adding entries to the lists
 * returned by the list getters. Each holder is set on its own, and nothing here stops more than
 * one from being set at once.
 */
package com.ca.brightstor.arcserve.provider.command.backup.valueobject;

import java.util.ArrayList;
import java.util.List;

public class CLINode implements IFilterable {

    private String nodeType = null;
    private String nodeName = null;
    private String nodeAddress =null;

    /**
     * Null means no priority was given. Unboxing getPriority() before setPriority runs throws
     * NullPointerException.
     */
    private Integer priority = null;

    private String userName = null;
    private String userPassword = null;
    /**
     * beforeNode and afterNode hold node names as plain strings that nothing here checks against
     * other nodes. beforeNodeWait stays null until set.
     */
    private String beforeNode=null;
    private String afterNode=null;
    private Integer beforeNodeWait=null;


    /**
     * This is the only list with a setter. setFilterList replaces the reference, so a caller still
     * holding the old list from getFilterList no longer affects this node.
     */
    private ArrayList filterList=new ArrayList();
    /**
     * These four lists start empty and are never reassigned, so their getters never return null
     * and callers fill them in place.
     */
    private List fileSystemList=new ArrayList();
    private List fileSystemFileList=new ArrayList();
    private List rawDeviceList=new ArrayList();
    private List vssList=new ArrayList();
    
    /**
     * This is a primitive, so it reads false until set. The switches below are Boolean objects
     * that read null until set, which lets them tell unset apart from false.
     */
    private boolean noneconsolidate=false;

    private Boolean traversesymlink=null;
    private Boolean traversenfs=null;
    /**
     * Unlike its neighbours, this setting is a String, so it can carry a value rather than just on
     * or off.
     */
    private String resetaccesstime=null;
    private Boolean noestimation=null;
    private Boolean acrossfs=null;

    /**
     * These are the application holders. Each starts as null, and its getter returns null for any
     * kind not set, so callers must check before reading its fields.
     */
    private  CLIExchangeDoc exchangeDoc=null;	 
    private  CLIExchangeDB exchangeDB=null;	 
    private  CLISQLServer sql=null;
    private  CLISybase syb=null;
    private  CLILotus lotus=null;
    private  CLIIngres ingres=null;
    private  CLIInformix informix=null;
    private  CLIOracle8 oracle8=null;
    private  CLIOracle oracle=null;
    private  CLIOracleRMAN oraclerman=null;
    private  CLIDB2 db2=null;
    private  CLISAP sap=null;
    private  CLINDS nds=null;
 
    public void setNoneconsolidate(boolean noneconsolidate) {
        this.noneconsolidate = noneconsolidate;
    }

    public boolean isNoneconsolidate() {
        return noneconsolidate;
    }
    /**
     * Has no setter, so entries are added to the returned list directly.
     */
    public List getVssList() {
		return vssList;
	}
	public void setOracle8(CLIOracle8 oracle8) {
        this.oracle8 = oracle8;
    }

    public CLIOracle8 getOracle8() {
        return oracle8;
    }

    public CLISAP getSap() {
		return sap;
	}

	public void setSap(CLISAP sap) {
		this.sap = sap;
	}

	public CLILotus getLotus() {
		return lotus;
	}

	public void setLotus(CLILotus lotus) {
		this.lotus = lotus;
	}

	public CLIDB2 getDb2() {
		return db2;
	}

	public void setDb2(CLIDB2 db2) {
		this.db2 = db2;
	}

	public CLIIngres getIngres() {
		return ingres;
	}

	public void setIngres(CLIIngres ingres) {
	    this.ingres = ingres;
	}

	public CLISybase getSyb() {
		return syb;
	}

	public void setSyb(CLISybase syb) {
        this.syb = syb;
	}

    public CLISQLServer getSql(){
        return sql;
    }

    public void setSql(CLISQLServer sql) {
        this.sql = sql;
    }

    public String getAfterNode() {
        return afterNode;
    }

    public void setAfterNode(String afterNode) {
        this.afterNode = afterNode;
    }

    public String getBeforeNode() {
        return beforeNode;
    }

    public void setBeforeNode(String beforeNode) {
        this.beforeNode = beforeNode;
    }

    public Integer getBeforeNodeWait() {
        return beforeNodeWait;
    }

    public void setBeforeNodeWait(Integer beforeNodeWait) {
        this.beforeNodeWait = beforeNodeWait;
    }

    public List getFilterList() {
        return filterList;
    }

    /**
     * Takes an ArrayList because the field is declared as one, though getFilterList hands it out
     * as a List. Passing null makes getFilterList return null.
     */
    public void setFilterList(ArrayList filterList) {
        this.filterList = filterList;
    }



    public String getNodeName() {
        return nodeName;
    }

    public void setNodeName(String nodeName) {
        this.nodeName = nodeName;
    }

    public String getNodeType() {
        return nodeType;
    }

    public void setNodeType(String nodeType) {
        this.nodeType = nodeType;
    }

    public Integer getPriority() {
        return priority;
    }

    public void setPriority(Integer priority) {
        this.priority = priority;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserPassword() {
        return userPassword;
    }

    public void setUserPassword(String userPassword) {
        this.userPassword = userPassword;
    }

    public void setInformix(CLIInformix informix) {
        this.informix = informix;
    }

    public CLIInformix getInformix() {
        return informix;
    }

    public List getFileSystemList() {
        return fileSystemList;
    }
    /**
     * Kept separate from getFileSystemList, and also filled by callers in place.
     */
    public  List getFileSystemFileList(){
    	return fileSystemFileList;
    }

    public Boolean getTraversesymlink() {
        return traversesymlink;
    }

    public void setTraversesymlink(Boolean traversesymlink) {
        this.traversesymlink = traversesymlink;
    }

    public Boolean getAcrossfs() {
        return acrossfs;
    }

    public void setAcrossfs(Boolean acrossfs) {
        this.acrossfs = acrossfs;
    }

    public Boolean getNoestimation() {
        return noestimation;
    }

    public void setNoestimation(Boolean noestimation) {
        this.noestimation = noestimation;
    }

    public String getResetaccesstime() {
        return resetaccesstime;
    }

    public void setResetaccesstime(String resetaccesstime) {
        this.resetaccesstime = resetaccesstime;
    }

    public Boolean getTraversenfs() {
        return traversenfs;
    }

    public void setTraversenfs(Boolean traversenfs) {
        this.traversenfs = traversenfs;
    }

    public CLIOracleRMAN getOraclerman() {
        return oraclerman;
    }

    /**
     * The parameter is named oracle, but this writes oraclerman, not the field that setOracle
     * sets.
     */
    public void setOraclerman(CLIOracleRMAN oracle) {
        this.oraclerman = oracle;
    }

    public CLIOracle getOracle() {
        return oracle;
    }

    public void setOracle(CLIOracle oracle) {
        this.oracle = oracle;
    }

    public List getRawDeviceList() {
        return rawDeviceList;
    }

    public String getNodeAddress() {
        return nodeAddress;
    }

    public void setNodeAddress(String nodeAddress) {
        this.nodeAddress = nodeAddress;
    }

    public CLINDS getNds() {
        return nds;
    }

    public void setNds(CLINDS nds) {
        this.nds = nds;
    }

    public CLIExchangeDB getExchangeDB() {
        return exchangeDB;
    }

	public void setExchangeDB(CLIExchangeDB exchangeDB) {
        this.exchangeDB = exchangeDB;
    }

    public CLIExchangeDoc getExchangeDoc() {
        return exchangeDoc;
    }

    public void setExchangeDoc(CLIExchangeDoc exchangeDoc) {
        this.exchangeDoc = exchangeDoc;
    }
}
