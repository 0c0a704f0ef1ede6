/*
 * Gson maps a JSON reply with an integer success code, a message and a list of offers onto this
 * model. Each offer has a numeric id, an icon, a title, a type, a status and an update time.
 */
package com.lanvotix.moregames.Responsemodel;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class OfferResponse{

	@SerializedName("data")
	private List<DataItem> data;

	@SerializedName("message")
	private String message;

	@SerializedName("success")
	private int success;

	public List<DataItem> getData(){
		return data;
	}

	public String getMessage(){
		return message;
	}

	public int getSuccess(){
		return success;
	}

	public class DataItem{

		/**
		 * Unlike AppResponse.DataItem, the id here is an int, so a non-numeric JSON id makes Gson
		 * fail with a syntax error.
		 */
		@SerializedName("id")
		private int id;

		@SerializedName("offer_icon")
		private String offerIcon;

		@SerializedName("offer_title")
		private String offerTitle;

		@SerializedName("status")
		private int status;

		@SerializedName("type")
		private String type;

		@SerializedName("updated_at")
		private String updatedAt;

		public int getId(){
			return id;
		}

		public String getOfferIcon(){
			return offerIcon;
		}

		public String getOfferTitle(){
			return offerTitle;
		}

		public int getStatus(){
			return status;
		}

		public String getType(){
			return type;
		}

		public String getUpdatedAt(){
			return updatedAt;
		}
	}
}
