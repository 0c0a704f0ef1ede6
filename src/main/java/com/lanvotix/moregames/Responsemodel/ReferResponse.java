/*
 * Gson fills this model from a JSON reply with message, success and a data array. Each DataItem
 * keeps every value as a String, ids and counts included, so win_coin or required_refer must be
 * parsed before any arithmetic.
 */
package com.lanvotix.moregames.Responsemodel;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class ReferResponse
{

	@SerializedName("data")
	private List<DataItem> data;

	@SerializedName("message")
	private String message;

	@SerializedName("success")
	private int success;

	public List<DataItem> getData()
	{
		return data;
	}

	public String getMessage()
	{
		return message;
	}

	public int getSuccess()
	{
		return success;
	}

	public class DataItem{

		@SerializedName("win_coin")
		private String winCoin;

		@SerializedName("description")
		private String description;

		/**
		 * A numeric-looking value held as text. A JSON null or a missing key leaves it null, so
		 * parsing it needs a null check first.
		 */
		@SerializedName("required_refer")
		private String requiredRefer;

		@SerializedName("created_at")
		private String createdAt;

		@SerializedName("id")
		private String id;

		@SerializedName("title")
		private String title;

		@SerializedName("userid")
		private String userid;

		@SerializedName("task_id")
		private String task_id;

		public String getCreatedAt(){
			return createdAt;
		}

		public String getDescription(){
			return description;
		}

		public String getId(){
			return id;
		}

		public String getRequiredRefer(){
			return requiredRefer;
		}

		public String getTask_id(){
			return task_id;
		}

		public String getTitle(){
			return title;
		}

		public String getUserid(){
			return userid;
		}

		public String getWinCoin(){
			return winCoin;
		}
	}
}
