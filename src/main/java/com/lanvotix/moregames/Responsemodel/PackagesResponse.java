/*
 * Holds the parsed body of a JSON reply that lists items. Gson fills the top-level data, message
 * and success fields by their serialized names, and turns each element of the data array into a
 * DataItem. Keys missing from the JSON leave object fields null and int fields zero.
 */
package com.lanvotix.moregames.Responsemodel;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class PackagesResponse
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

		@SerializedName("amount")
		private String amount;

		@SerializedName("created_at")
		private String createdAt;

		@SerializedName("id")
		private int id;

		@SerializedName("billing_id")
		private String billing_id;

		@SerializedName("description")
		private String description;

		@SerializedName("title")
		private String title;

		/**
		 * Kept as an int, unlike the text amount, so a missing key reads as 0 rather than null.
		 */
		@SerializedName("reward_multiple")
		private int rewardMultiple;

		public String getAmount(){
			return amount;
		}

		public String getBilling_id(){
			return billing_id;
		}

		public String getCreatedAt(){
			return createdAt;
		}

		public int getId(){
			return id;
		}

		public String getDescription(){
			return description;
		}

		public String getTitle(){
			return title;
		}

		public int getRewardMultiple(){
			return rewardMultiple;
		}
	}
}
