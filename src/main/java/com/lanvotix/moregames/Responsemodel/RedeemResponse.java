package com.lanvotix.moregames.Responsemodel;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class RedeemResponse{

	@SerializedName("data")
	private List<DataItem> data;

	/**
	 * Null when the category has no rewards.
	 */
	public List<DataItem> getData(){
		return data;
	}

	/**
	 * Non-static inner class: each DataItem needs an enclosing RedeemResponse. points (the coins
	 * it costs) and pointvalue (what it is worth, shown as text) are Strings.
	 */
	public class DataItem{

		@SerializedName("title")
		private String title;

		@SerializedName("pointvalue")
		private String pointvalue;

		@SerializedName("points")
		private String points;

		@SerializedName("description")
		private String description;

		@SerializedName("image")
		private String image;

		public String getDescription(){
			return description;
		}

		public String getImage(){
			return image;
		}

		public String getPoints(){
			return points;
		}

		public String getPointvalue(){
			return pointvalue;
		}

		public String getTitle(){
			return title;
		}
	}
}
