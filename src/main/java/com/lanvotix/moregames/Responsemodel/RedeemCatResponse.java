/*
 * Gson turns a JSON reply into message, success and a list of DataItem entries. Each entry is read
 * from the cat_ keys plus three loosely typed fields.
 */
package com.lanvotix.moregames.Responsemodel;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class RedeemCatResponse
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

		@SerializedName("cat_icon")
		private String catIcon;

		/**
		 * Declared as Object, so Gson stores whatever the JSON holds here, such as a String, a
		 * Double for a number, a map, or null. Callers must check the type before casting, and
		 * createdAt and status work the same way.
		 */
		@SerializedName("update_at")
		private Object updateAt;

		@SerializedName("cat_id")
		private int catId;

		@SerializedName("cat_name")
		private String catName;

		@SerializedName("created_at")
		private Object createdAt;

		@SerializedName("status")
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
