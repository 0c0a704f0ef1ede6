package com.lanvotix.moregames.Responsemodel;

import java.util.List;

import o5.c_2;

/**
 * getData returns the stored list itself, not a copy, so caller changes show up here. The list is
 * null until something assigns it.
 */
public class PackagesResponse
{

	@c_2("data")
	private List<DataItem> data;

	@c_2("message")
	private String message;

	@c_2("success")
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

	/**
	 * Non-static inner class: every DataItem needs an enclosing PackagesResponse instance.
	 */
	public class DataItem{

		/**
		 * amount is a String, so numeric use needs parsing and handling of bad text.
		 */
		@c_2("amount")
		private String amount;

		@c_2("created_at")
		private String createdAt;

		@c_2("id")
		private int id;

		@c_2("billing_id")
		private String billing_id;

		@c_2("description")
		private String description;

		@c_2("title")
		private String title;

		@c_2("reward_multiple")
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
