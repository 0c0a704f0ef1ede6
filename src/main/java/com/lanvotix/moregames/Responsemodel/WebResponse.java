package com.lanvotix.moregames.Responsemodel;

import java.util.List;

import o5.c_2;

public class WebResponse
{

	@c_2("data")
	private List<DataItem> data;

	@c_2("success")
	private int success;

	public List<DataItem> getData()
	{
		return data;
	}

	public int getSuccess()
	{
		return success;
	}

	/**
	 * Non-static inner class that needs an enclosing WebResponse instance.
	 */
	public class DataItem{

		/**
		 * timer and point are Strings. Parse them before numeric use, handling bad text.
		 */
		@c_2("timer")
		private String timer;

		@c_2("id")
		private String id;

		@c_2("point")
		private String point;

		@c_2("status")
		private int status;

		@c_2("url")
		private String url;

		@c_2("title")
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
