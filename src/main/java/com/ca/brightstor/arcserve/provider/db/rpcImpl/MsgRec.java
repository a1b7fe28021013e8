package com.ca.brightstor.arcserve.provider.db.rpcImpl;

/**
 * Mutable record of one object entry. There is no constructor logic or validation, so ints default
 * to 0 and Strings to null until set.
 */
public class MsgRec 
{	 
 	private int sessid;
 	private int qfachunknum;
 	private int qfachunkoffset;
 	private int objtype;
 	private int objdate;
 	private int objflags;
 	/**
 	 * The l/h fields are separate signed ints. Combining a pair into a long needs ((long) h << 32)
 	 * | (l & 0xFFFFFFFFL). Without the mask, l = -1 sign-extends and the result is -1 instead of
 	 * 4294967295 when h = 0.
 	 */
 	private int lobjsize;
 	private int hobjsize;
 	private String objname;
 	private String objinfo;
 	private int lobjselfid;
 	private int hobjselfid;
 	private int lobjparentid;
 	private int hobjparentid;
 	private int lobjbody;
 	private int hobjbody;
 	private int objaux;
 	private int reserved;
 
 	/**
 	 * Untyped extra data. The setter and getter store and return the same reference, so changes
 	 * made through it are seen by every holder.
 	 */
 	private Object additionalData;
    
    /**
     * @return Returns the hobjbody.
     */
    public int getHobjbody() {
        return hobjbody;
    }
    /**
     * @param hobjbody The hobjbody to set.
     */
    public void setHobjbody(int hobjbody) {
        this.hobjbody = hobjbody;
    }
    /**
     * @return Returns the hobjparentid.
     */
    public int getHobjparentid() {
        return hobjparentid;
    }
    /**
     * @param hobjparentid The hobjparentid to set.
     */
    public void setHobjparentid(int hobjparentid) {
        this.hobjparentid = hobjparentid;
    }
    /**
     * @return Returns the hobjselfid.
     */
    public int getHobjselfid() {
        return hobjselfid;
    }
    /**
     * @param hobjselfid The hobjselfid to set.
     */
    public void setHobjselfid(int hobjselfid) {
        this.hobjselfid = hobjselfid;
    }
    /**
     * @return Returns the hobjsize.
     */
    public int getHobjsize() {
        return hobjsize;
    }
    /**
     * @param hobjsize The hobjsize to set.
     */
    public void setHobjsize(int hobjsize) {
        this.hobjsize = hobjsize;
    }
    /**
     * @return Returns the lobjbody.
     */
    public int getLobjbody() {
        return lobjbody;
    }
    /**
     * @param lobjbody The lobjbody to set.
     */
    public void setLobjbody(int lobjbody) {
        this.lobjbody = lobjbody;
    }
    /**
     * @return Returns the lobjparentid.
     */
    public int getLobjparentid() {
        return lobjparentid;
    }
    /**
     * @param lobjparentid The lobjparentid to set.
     */
    public void setLobjparentid(int lobjparentid) {
        this.lobjparentid = lobjparentid;
    }
    /**
     * @return Returns the lobjselfid.
     */
    public int getLobjselfid() {
        return lobjselfid;
    }
    /**
     * @param lobjselfid The lobjselfid to set.
     */
    public void setLobjselfid(int lobjselfid) {
        this.lobjselfid = lobjselfid;
    }
    /**
     * @return Returns the lobjsize.
     */
    public int getLobjsize() {
        return lobjsize;
    }
    /**
     * @param lobjsize The lobjsize to set.
     */
    public void setLobjsize(int lobjsize) {
        this.lobjsize = lobjsize;
    }
    /**
     * @return Returns the objaux.
     */
    public int getObjaux() {
        return objaux;
    }
    /**
     * @param objaux The objaux to set.
     */
    public void setObjaux(int objaux) {
        this.objaux = objaux;
    }
    /**
     * @return Returns the objdate.
     */
    public int getObjdate() {
        return objdate;
    }
    /**
     * @param objdate The objdate to set.
     */
    public void setObjdate(int objdate) {
        this.objdate = objdate;
    }
    /**
     * @return Returns the objflags.
     */
    public int getObjflags() {
        return objflags;
    }
    /**
     * @param objflags The objflags to set.
     */
    public void setObjflags(int objflags) {
        this.objflags = objflags;
    }
    /**
     * @return Returns the objinfo.
     */
    public String getObjinfo() {
        return objinfo;
    }
    /**
     * @param objinfo The objinfo to set.
     */
    public void setObjinfo(String objinfo) {
        this.objinfo = objinfo;
    }
    /**
     * @return Returns the objname.
     */
    public String getObjname() {
        return objname;
    }
    /**
     * @param objname The objname to set.
     */
    public void setObjname(String objname) {
        this.objname = objname;
    }
    /**
     * @return Returns the objtype.
     */
    public int getObjtype() {
        return objtype;
    }
    /**
     * @param objtype The objtype to set.
     */
    public void setObjtype(int objtype) {
        this.objtype = objtype;
    }
    /**
     * @return Returns the qfachunknum.
     */
    public int getQfachunknum() {
        return qfachunknum;
    }
    /**
     * @param qfachunknum The qfachunknum to set.
     */
    public void setQfachunknum(int qfachunknum) {
        this.qfachunknum = qfachunknum;
    }
    /**
     * @return Returns the qfachunkoffset.
     */
    public int getQfachunkoffset() {
        return qfachunkoffset;
    }
    /**
     * @param qfachunkoffset The qfachunkoffset to set.
     */
    public void setQfachunkoffset(int qfachunkoffset) {
        this.qfachunkoffset = qfachunkoffset;
    }
    /**
     * @return Returns the reserved.
     */
    public int getReserved() {
        return reserved;
    }
    /**
     * @param reserved The reserved to set.
     */
    public void setReserved(int reserved) {
        this.reserved = reserved;
    }
    /**
     * @return Returns the sessid.
     */
    public int getSessid() {
        return sessid;
    }
    /**
     * @param sessid The sessid to set.
     */
    public void setSessid(int sessid) {
        this.sessid = sessid;
    }
    /**
     * @return Returns the additionalData.
     */
    public Object getAdditionalData() {
        return additionalData;
    }
    /**
     * @param additionalData The additionalData to set.
     */
    public void setAdditionalData(Object additionalData) {
        this.additionalData = additionalData;
    }
}
