package com.lanvotix.moregames.Responsemodel;

import java.util.List;

import o5.c_2;

public class ReferResponse
{

	@c_2("data")
	private List<DataItem> data;

	@c_2("message")
	private String message;

	@c_2("success")
	private int success;

	/**
	 * Returns the held list, not a copy.
	 */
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
	 * Non-static inner class: each DataItem needs an enclosing ReferResponse.
	 */
	public class DataItem{

		@c_2("win_coin")
		private String winCoin;

		@c_2("description")
		private String description;

		/**
		 * requiredRefer and winCoin are Strings. Compare or add them only after parsing, since
		 * "10" sorts before "9" as text.
		 */
		@c_2("required_refer")
		private String requiredRefer;

		@c_2("created_at")
		private String createdAt;

		@c_2("id")
		private String id;

		@c_2("title")
		private String title;

		@c_2("userid")
		private String userid;

		@c_2("task_id")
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
