/*
 * Gson maps a JSON reply with an integer status and a list of app entries onto this model. Each
 * entry carries a name, two separate link fields, details, an image, points, an insertion time and
 * a status of its own.
 */
package com.lanvotix.moregames.Responsemodel;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class AppResponse{

	@SerializedName("data")
	private List<DataItem> data;

	@SerializedName("status")
	private int status;

	public List<DataItem> getData(){
		return data;
	}

	public int getStatus(){
		return status;
	}

	/**
	 * Declared as a non-static inner class, so in Java each instance belongs to an enclosing
	 * AppResponse.
	 */
	public class DataItem{

		@SerializedName("app_name")
		private String appName;

		@SerializedName("appurl")
		private String appurl;

		@SerializedName("details")
		private String details;

		@SerializedName("id")
		private String id;

		@SerializedName("image")
		private String image;

		@SerializedName("inserted_at")
		private String insertedAt;

		/**
		 * Points arrive as a string, so any caller that needs a number must parse the value
		 * itself.
		 */
		@SerializedName("points")
		private String points;

		@SerializedName("status")
		private int status;

		@SerializedName("url")
		private String url;

		public String getAppName(){
			return appName;
		}

		public String getAppurl(){
			return appurl;
		}

		public String getDetails(){
			return details;
		}

		public String getId(){
			return id;
		}

		public String getImage(){
			return image;
		}

		public String getInsertedAt(){
			return insertedAt;
		}

		public String getPoints(){
			return points;
		}

		public int getStatus(){
			return status;
		}

		public String getUrl(){
			return url;
		}
	}
}
