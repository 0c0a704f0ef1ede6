package com.lanvotix.moregames.Responsemodel;

import java.util.List;

import o5.c_2;

public class VideoResponse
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
	 * Non-static inner class: each DataItem needs an enclosing VideoResponse.
	 */
	public class DataItem{

		/**
		 * timer and point are Strings while status is an int. Parse the Strings before numeric
		 * use, handling bad text.
		 */
		@c_2("video_type")
		private String video_type;

		@c_2("timer")
		private String timer;

		@c_2("channel")
		private String channel;

		@c_2("id")
		private String id;

		@c_2("title")
		private String title;

		@c_2("point")
		private String point;

		@c_2("status")
		private int status;

		@c_2("video_id")
		private String videoId;

		public String getChannel(){
			return channel;
		}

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

		public String getVideoId(){
			return videoId;
		}

		public String getVideo_type(){
			return video_type;
		}
	}
}
