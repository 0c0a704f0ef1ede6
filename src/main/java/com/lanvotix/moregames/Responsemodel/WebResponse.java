/*
 * Gson maps a JSON reply into a success flag and a list of DataItem entries. Each entry holds url,
 * title, id, timer and point as text, plus an int status.
 */
package com.lanvotix.moregames.Responsemodel;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class WebResponse
{

	@SerializedName("data")
	private List<DataItem> data;

	@SerializedName("success")
	private int success;

	public List<DataItem> getData()
	{
		return data;
	}

	public int getSuccess()
	{
		return success;
	}

	public class DataItem{

		@SerializedName("timer")
		private String timer;

		@SerializedName("id")
		private String id;

		@SerializedName("point")
		private String point;

		/**
		 * The only int in DataItem, so a missing status key reads as 0 and cannot be told apart
		 * from an explicit 0.
		 */
		@SerializedName("status")
		private int status;

		@SerializedName("url")
		private String url;

		@SerializedName("title")
		private String title;

		public String getId(){
			return id;
		}

		public String getPoint(){
			return point;
		}

		public int getStatus(){
			return status;
		}

		public String getTimer(){
			return timer;
		}

		public String getTitle(){
			return title;
		}

		public String getUrl(){
			return url;
		}
	}
}
