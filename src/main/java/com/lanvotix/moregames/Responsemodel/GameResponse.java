package com.lanvotix.moregames.Responsemodel;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class GameResponse{

	@SerializedName("data")
	private List<DataItem> data;

	/**
	 * Null when the response has no "data" key.
	 */
	public List<DataItem> getData(){
		return data;
	}

	/**
	 * Non-static inner class: each DataItem needs an enclosing GameResponse. image is a path
	 * under ApiConstants.imageUrl, link the page the game plays in.
	 */
	public class DataItem{

		@SerializedName("id")
		private String id;

		@SerializedName("name")
		private String name;

		@SerializedName("image")
		private String image;

		@SerializedName("link")
		private String link;

		public String getId(){
			return id;
		}

		public String getImage(){
			return image;
		}

		public String getLink(){
			return link;
		}

		public String getName(){
			return name;
		}
	}
}
