/*
 * Describes one station on a bus line: line ID, start and end stations, direction, station number,
 * and a nested BusInfo for the latest bus. The three string fields start as empty strings, so
 * their getters return "" rather than null before any setter runs, while the two ints start at 0.
 * BusInfo's distance, stop count and minutes each start at -1, so a reading of -1 means the value
 * was never set or was set to -1.
 */
package com.zallatix.wmxt.model;

/**
 * @程序的功能描述 : 站点详情
 */
public class StationDetailInfo
{
	//线路ID
	private String chLineID = "";

	//起点站
	private String startStation = "";

	//终点站
	private String endStation = "";

	//方向
	private int iDirection;

	//站点ID
	private int iStationNo;

	/**
	 * Starts null, unlike the string fields above, so check getLatestBus() for null before reading
	 * its wait figures.
	 */
	private BusInfo latestBus;

	public static class BusInfo
	{
		//公交车距离站点的距离
		private double waitingDistanceInMeter = -1;

		//等几站
		private int waitingStationNum = -1;

		//需要等几分钟
		private double waitingMinutes = -1;

		public double getWaitingDistanceInMeter()
		{
			return waitingDistanceInMeter;
		}

		public void setWaitingDistanceInMeter(double waitingDistanceInMeter)
		{
			this.waitingDistanceInMeter = waitingDistanceInMeter;
		}

		public int getWaitingStationNum()
		{
			return waitingStationNum;
		}

		public void setWaitingStationNum(int waitingStationNum)
		{
			this.waitingStationNum = waitingStationNum;
		}

		public double getWaitingMinutes()
		{
			return waitingMinutes;
		}

		public void setWaitingMinutes(double waitingMinutes)
		{
			this.waitingMinutes = waitingMinutes;
		}
	}

	public String getChLineID()
	{
		return chLineID;
	}

	public void setChLineID(String chLineID)
	{
		this.chLineID = chLineID;
	}

	public String getStartStation()
	{
		return startStation;
	}

	public void setStartStation(String startStation)
	{
		this.startStation = startStation;
	}

	public String getEndStation()
	{
		return endStation;
	}

	public void setEndStation(String endStation)
	{
		this.endStation = endStation;
	}

	public int getiDirection()
	{
		return iDirection;
	}

	public void setiDirection(int iDirection)
	{
		this.iDirection = iDirection;
	}

	public int getiStationNo()
	{
		return iStationNo;
	}

	public void setiStationNo(int iStationNo)
	{
		this.iStationNo = iStationNo;
	}

	public BusInfo getLatestBus()
	{
		return latestBus;
	}

	public void setLatestBus(BusInfo latestBus)
	{
		this.latestBus = latestBus;
	}
}
