/*
 * Holds one record of line and station data plus an optional nested record of bus data. Each piece
 * is a plain field with a getter and a setter, and there is no other logic. The outer object
 * refers to at most one LatestBusBean through latestBus, which stays null until setLatestBus is
 * called. No setter checks or copies its argument, so any reference field may hold null. Primitive
 * fields read back as 0, 0.0 or false when never set. Several names appear in both classes but are
 * separate fields that nothing here keeps in step.
 */
package com.zallatix.wmxt.model;

public class GetPassingLinesBean {

	private String chLineID;
	/**
	 * The accessors are getIDirection and setIDirection. Under JavaBeans naming, the two leading
	 * capitals after get stop decapitalization, so the property is named IDirection, not
	 * iDirection. Anything that binds by property name sees that spelling.
	 */
	private int iDirection;
	/**
	 * The same naming rule applies here: getIStationNo yields the property IStationNo.
	 */
	private int iStationNo;
	private String chStationName;
	private String startStation;
	private String endStation;

	/**
	 * Null by default, and nothing in this class creates it, so anyone calling getLatestBus must
	 * allow for null.
	 */
	private LatestBusBean latestBus;

	public String getChLineID() {
		return chLineID;
	}

	public void setChLineID(String chLineID) {
		this.chLineID = chLineID;
	}

	public int getIDirection() {
		return iDirection;
	}

	public void setIDirection(int iDirection) {
		this.iDirection = iDirection;
	}

	public int getIStationNo() {
		return iStationNo;
	}

	public void setIStationNo(int iStationNo) {
		this.iStationNo = iStationNo;
	}

	public String getChStationName() {
		return chStationName;
	}

	public void setChStationName(String chStationName) {
		this.chStationName = chStationName;
	}

	public String getStartStation() {
		return startStation;
	}

	public void setStartStation(String startStation) {
		this.startStation = startStation;
	}

	public String getEndStation() {
		return endStation;
	}

	public void setEndStation(String endStation) {
		this.endStation = endStation;
	}

	/**
	 * Returns the stored reference itself, so changes made through the returned object show up in
	 * this one.
	 */
	public LatestBusBean getLatestBus() {
		return latestBus;
	}

	public void setLatestBus(LatestBusBean latestBus) {
		this.latestBus = latestBus;
	}

	/**
	 * Declared static, so it can be built and filled without an outer instance and then attached
	 * with setLatestBus.
	 */
	public static class LatestBusBean {
		/**
		 * Fields typed Object accept any value and start as null. Readers must check or cast
		 * before use, and a wrong cast fails with ClassCastException.
		 */
		private Object dwId;
		private String chBusId;
		/**
		 * Separate from the outer class's chLineID. Nothing here copies one to the other, so the
		 * two values may differ.
		 */
		private String chLineID;
		private String chTel;
		private String chBusName;
		private String chRemark;
		private String chIP;
		/**
		 * Unset int fields read 0, so 0 cannot be told apart from a value that was never set.
		 */
		private int byOnLine;
		private int byType;
		private int byState;
		private Object byDetailloopNum;
		private Object chStation;
		private String chAttribute;
		private Object chManNum;
		private Object busGps;
		private int byLoopNum;
		private String chStationName;
		/**
		 * dwDateTime, gmtCreate and gmtModify are stored as plain strings and never parsed here,
		 * so any format, or null, is kept as given.
		 */
		private String dwDateTime;
		private String gmtCreate;
		private String gmtModify;
		/**
		 * An unset double reads 0.0, which is the same as a real zero.
		 */
		private double waitingDistanceInMeter;
		private int waitingStationNum;
		private int waitingMinutes;
		private Object fromMeDistanceInMeter;
		/**
		 * Its getter uses the is prefix that JavaBeans allows for boolean, which gives the
		 * property name ionStation. It reads false when unset.
		 */
		private boolean ionStation;
		private int itmpBus;
		private Object iqueueID;
		private int iorder;
		private int icoorY;
		private String cbusEventReason;
		private Object bonStation;
		private Object ienterStationTime;
		private Object ienterSpeed;
		private Object imaxSpeed;
		private int ispeed;
		private Object bvisible;
		private Object iunDirNum;
		private Object iunDirPart;
		/**
		 * A separate field from the outer iStationNo. Its accessor getIstationNo maps to the
		 * property istationNo, not IStationNo, so the two classes expose different property names.
		 */
		private int istationNo;
		/**
		 * Likewise separate from the outer iDirection, with the property name idirection.
		 */
		private int idirection;
		/**
		 * flongitude and flatitude are stored exactly as passed, with no range check, and both
		 * read 0.0 when unset.
		 */
		private double flongitude;
		private double flatitude;
		private Object ihistogramSpeedCount;

		public Object getDwId() {
			return dwId;
		}

		public void setDwId(Object dwId) {
			this.dwId = dwId;
		}

		public String getChBusId() {
			return chBusId;
		}

		public void setChBusId(String chBusId) {
			this.chBusId = chBusId;
		}

		public String getChLineID() {
			return chLineID;
		}

		public void setChLineID(String chLineID) {
			this.chLineID = chLineID;
		}

		public String getChTel() {
			return chTel;
		}

		public void setChTel(String chTel) {
			this.chTel = chTel;
		}

		public String getChBusName() {
			return chBusName;
		}

		public void setChBusName(String chBusName) {
			this.chBusName = chBusName;
		}

		public String getChRemark() {
			return chRemark;
		}

		public void setChRemark(String chRemark) {
			this.chRemark = chRemark;
		}

		public String getChIP() {
			return chIP;
		}

		public void setChIP(String chIP) {
			this.chIP = chIP;
		}

		public int getByOnLine() {
			return byOnLine;
		}

		public void setByOnLine(int byOnLine) {
			this.byOnLine = byOnLine;
		}

		public int getByType() {
			return byType;
		}

		public void setByType(int byType) {
			this.byType = byType;
		}

		public int getByState() {
			return byState;
		}

		public void setByState(int byState) {
			this.byState = byState;
		}

		public Object getByDetailloopNum() {
			return byDetailloopNum;
		}

		public void setByDetailloopNum(Object byDetailloopNum) {
			this.byDetailloopNum = byDetailloopNum;
		}

		public Object getChStation() {
			return chStation;
		}

		public void setChStation(Object chStation) {
			this.chStation = chStation;
		}

		public String getChAttribute() {
			return chAttribute;
		}

		public void setChAttribute(String chAttribute) {
			this.chAttribute = chAttribute;
		}

		public Object getChManNum() {
			return chManNum;
		}

		public void setChManNum(Object chManNum) {
			this.chManNum = chManNum;
		}

		public Object getBusGps() {
			return busGps;
		}

		public void setBusGps(Object busGps) {
			this.busGps = busGps;
		}

		public int getByLoopNum() {
			return byLoopNum;
		}

		public void setByLoopNum(int byLoopNum) {
			this.byLoopNum = byLoopNum;
		}

		public String getChStationName() {
			return chStationName;
		}

		public void setChStationName(String chStationName) {
			this.chStationName = chStationName;
		}

		public String getDwDateTime() {
			return dwDateTime;
		}

		public void setDwDateTime(String dwDateTime) {
			this.dwDateTime = dwDateTime;
		}

		public String getGmtCreate() {
			return gmtCreate;
		}

		public void setGmtCreate(String gmtCreate) {
			this.gmtCreate = gmtCreate;
		}

		public String getGmtModify() {
			return gmtModify;
		}

		public void setGmtModify(String gmtModify) {
			this.gmtModify = gmtModify;
		}

		public double getWaitingDistanceInMeter() {
			return waitingDistanceInMeter;
		}

		public void setWaitingDistanceInMeter(double waitingDistanceInMeter) {
			this.waitingDistanceInMeter = waitingDistanceInMeter;
		}

		public int getWaitingStationNum() {
			return waitingStationNum;
		}

		public void setWaitingStationNum(int waitingStationNum) {
			this.waitingStationNum = waitingStationNum;
		}

		public int getWaitingMinutes() {
			return waitingMinutes;
		}

		public void setWaitingMinutes(int waitingMinutes) {
			this.waitingMinutes = waitingMinutes;
		}

		public Object getFromMeDistanceInMeter() {
			return fromMeDistanceInMeter;
		}

		public void setFromMeDistanceInMeter(Object fromMeDistanceInMeter) {
			this.fromMeDistanceInMeter = fromMeDistanceInMeter;
		}

		public boolean isIonStation() {
			return ionStation;
		}

		public void setIonStation(boolean ionStation) {
			this.ionStation = ionStation;
		}

		public int getItmpBus() {
			return itmpBus;
		}

		public void setItmpBus(int itmpBus) {
			this.itmpBus = itmpBus;
		}

		public Object getIqueueID() {
			return iqueueID;
		}

		public void setIqueueID(Object iqueueID) {
			this.iqueueID = iqueueID;
		}

		public int getIorder() {
			return iorder;
		}

		public void setIorder(int iorder) {
			this.iorder = iorder;
		}

		public int getIcoorY() {
			return icoorY;
		}

		public void setIcoorY(int icoorY) {
			this.icoorY = icoorY;
		}

		public String getCbusEventReason() {
			return cbusEventReason;
		}

		public void setCbusEventReason(String cbusEventReason) {
			this.cbusEventReason = cbusEventReason;
		}

		public Object getBonStation() {
			return bonStation;
		}

		public void setBonStation(Object bonStation) {
			this.bonStation = bonStation;
		}

		public Object getIenterStationTime() {
			return ienterStationTime;
		}

		public void setIenterStationTime(Object ienterStationTime) {
			this.ienterStationTime = ienterStationTime;
		}

		public Object getIenterSpeed() {
			return ienterSpeed;
		}

		public void setIenterSpeed(Object ienterSpeed) {
			this.ienterSpeed = ienterSpeed;
		}

		public Object getImaxSpeed() {
			return imaxSpeed;
		}

		public void setImaxSpeed(Object imaxSpeed) {
			this.imaxSpeed = imaxSpeed;
		}

		public int getIspeed() {
			return ispeed;
		}

		public void setIspeed(int ispeed) {
			this.ispeed = ispeed;
		}

		public Object getBvisible() {
			return bvisible;
		}

		public void setBvisible(Object bvisible) {
			this.bvisible = bvisible;
		}

		public Object getIunDirNum() {
			return iunDirNum;
		}

		public void setIunDirNum(Object iunDirNum) {
			this.iunDirNum = iunDirNum;
		}

		public Object getIunDirPart() {
			return iunDirPart;
		}

		public void setIunDirPart(Object iunDirPart) {
			this.iunDirPart = iunDirPart;
		}

		public int getIstationNo() {
			return istationNo;
		}

		public void setIstationNo(int istationNo) {
			this.istationNo = istationNo;
		}

		public int getIdirection() {
			return idirection;
		}

		public void setIdirection(int idirection) {
			this.idirection = idirection;
		}

		public double getFlongitude() {
			return flongitude;
		}

		public void setFlongitude(double flongitude) {
			this.flongitude = flongitude;
		}

		public double getFlatitude() {
			return flatitude;
		}

		public void setFlatitude(double flatitude) {
			this.flatitude = flatitude;
		}

		public Object getIhistogramSpeedCount() {
			return ihistogramSpeedCount;
		}

		/**
		 * Like every setter in this class, it replaces the field outright with no validation.
		 */
		public void setIhistogramSpeedCount(Object ihistogramSpeedCount) {
			this.ihistogramSpeedCount = ihistogramSpeedCount;
		}
	}
}
