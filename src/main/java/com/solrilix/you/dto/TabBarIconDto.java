/*
 * Response whose JSON "content" object maps to a wrapper holding bar colours, a recommend switch
 * and the "bottom_bar" icon list. getIcons unwraps that list and returns null when content was
 * absent.
 */
package com.solrilix.you.dto;

import com.solrilix.you.model.MYTabBarIcon;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TabBarIconDto extends BaseDTO {
	@SerializedName("content")
	public TabBarIconWrapper icons;

	public List<MYTabBarIcon> getIcons() {
		return icons != null ? icons.icons : null;
	}

	public static class TabBarIconWrapper {
		public String bg_color;
		public String unselect_word_color;
		public String select_word_color;
		public int recommend_switch;

		@SerializedName("bottom_bar")
		public List<MYTabBarIcon> icons;
	}
}
