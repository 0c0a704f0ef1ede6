package com.lanvotix.moregames.Responsemodel;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class RewardHistoryResponse{

	@SerializedName("data")
	private List<DataItem> data;

	/**
	 * Null when there is nothing to list.
	 */
	public List<DataItem> getData(){
		return data;
	}

	/**
	 * Non-static inner class: each DataItem needs an enclosing RewardHistoryResponse. All values are
	 * Strings: type is "credit" or "debit", date starts with "yyyy-MM-dd".
	 */
	public class DataItem{


		@SerializedName("remarks")
		private String remarks;

		@SerializedName("type")
		private String type;

		@SerializedName("date")
		private String date;

		@SerializedName("amount")
		private String amount;


		public String getRemarks(){
			return remarks;
		}

		public String getType(){
			return type;
		}

		public String getDate(){
			return date;
		}

		public String getAmount(){
			return amount;
		}
	}
}
