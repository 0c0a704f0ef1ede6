/*
 * Gson turns a JSON reply into a success flag and a list of DataItem entries. Each entry pairs
 * text fields such as video_id, channel, timer and point with an int status.
 */
package com.lanvotix.moregames.Responsemodel;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class VideoResponse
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

		@SerializedName("video_type")
		private String video_type;

		/**
		 * Timer and point are kept as Strings even where they hold numbers, so callers must parse
		 * them. Only status arrives as an int, and it defaults to 0 when absent.
		 */
		@SerializedName("timer")
		private String timer;

		@SerializedName("channel")
		private String channel;

		@SerializedName("id")
		private String id;

		@SerializedName("title")
		private String title;

		@SerializedName("point")
		private String point;

		@SerializedName("status")
		private int status;

		@SerializedName("video_id")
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
