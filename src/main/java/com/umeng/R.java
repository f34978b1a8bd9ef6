package com.umeng;

public final class R {
	private R() {
	}

	public static final class drawable {
		private drawable() {
		}

		public static final int umeng_socialize_back_icon = 0x7f080338;

		public static final int umeng_socialize_btn_bg = 0x7f080339;

		public static final int umeng_socialize_copy = 0x7f08033a;

		public static final int umeng_socialize_copyurl = 0x7f08033b;

		public static final int umeng_socialize_delete = 0x7f08033c;

		public static final int umeng_socialize_edit_bg = 0x7f08033d;

		public static final int umeng_socialize_menu_default = 0x7f08033f;

		public static final int umeng_socialize_more = 0x7f080340;

		public static final int umeng_socialize_share_music = 0x7f080341;

		public static final int umeng_socialize_share_video = 0x7f080342;

		public static final int umeng_socialize_share_web = 0x7f080343;
	}

	public static final class id {
		private id() {
		}

		public static final int progress_bar_parent = 0x7f090292;

		public static final int root = 0x7f0903c1;

		public static final int socialize_image_view = 0x7f090415;

		public static final int socialize_text_view = 0x7f090416;

		public static final int umeng_back = 0x7f09051a;

		public static final int umeng_del = 0x7f09051b;

		public static final int umeng_image_edge = 0x7f09051c;

		public static final int umeng_share_btn = 0x7f09051d;

		public static final int umeng_share_icon = 0x7f09051e;

		public static final int umeng_socialize_follow = 0x7f09051f;

		public static final int umeng_socialize_follow_check = 0x7f090520;

		public static final int umeng_socialize_share_bottom_area = 0x7f090521;

		/**
		 * Share special
		 */
		public static final int umeng_socialize_share_edittext = 0x7f090522;

		public static final int umeng_socialize_share_titlebar = 0x7f090523;

		public static final int umeng_socialize_share_word_num = 0x7f090524;

		/**
		 * Share titlebar
		 */
		public static final int umeng_socialize_titlebar = 0x7f090525;

		public static final int umeng_title = 0x7f090526;

		/**
		 * Aouth special
		 */
		public static final int umeng_web_title = 0x7f090527;

		public static final int webView = 0x7f090545;
	}

	public static final class layout {
		private layout() {
		}

		public static final int socialize_share_menu_item = 0x7f0c0178;

		public static final int umeng_socialize_oauth_dialog = 0x7f0c0187;

		public static final int umeng_socialize_share = 0x7f0c0188;
	}

	public static final class string {
		private string() {
		}

		public static final int app_name = 0x7f10001c;

		public static final int umeng_socialize_sharetodouban = 0x7f1002c2;

		public static final int umeng_socialize_sharetolinkin = 0x7f1002c3;

		public static final int umeng_socialize_sharetorenren = 0x7f1002c4;

		public static final int umeng_socialize_sharetosina = 0x7f1002c5;

		public static final int umeng_socialize_sharetotencent = 0x7f1002c6;

		public static final int umeng_socialize_sharetotwitter = 0x7f1002c7;
	}

	public static final class style {
		private style() {
		}

		public static final int Theme_UMDefault = 0x7f1101da;

		public static final int umeng_socialize_popup_dialog = 0x7f110281;
	}
}
