package com.lanvotix.moregames.Responsemodel;

import java.util.List;

import o5.c_2;

public class RedeemCatResponse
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
	 * Non-static inner class tied to an enclosing RedeemCatResponse instance.
	 */
	public class DataItem{

		@c_2("cat_icon")
		private String catIcon;

		/**
		 * updateAt, createdAt and status are typed Object, so callers must check the runtime type
		 * before casting.
		 */
		@c_2("update_at")
		private Object updateAt;

		@c_2("cat_id")
		private int catId;

		@c_2("cat_name")
		private String catName;

		@c_2("created_at")
		private Object createdAt;

		@c_2("status")
		private Object status;

		public String getCatIcon(){
			return catIcon;
		}

		public int getCatId(){
			return catId;
		}

		public String getCatName(){
			return catName;
		}

		public Object getCreatedAt(){
			return createdAt;
		}

		public Object getStatus(){
			return status;
		}

		public Object getUpdateAt(){
			return updateAt;
		}
	}
}
