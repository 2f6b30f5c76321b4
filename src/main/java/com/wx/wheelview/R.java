package com.wx.wheelview;

public final class R {
	private R() {
	}

	public static final class drawable {
		public static final int top_white_wheel = 0x7f0700b2;

		private drawable() {
		}
	}

	public static final class id {
		public static final int ll_title = 0x7f0800db;
		public static final int ll_title_background = 0x7f0800dc;
		public static final int rl_title = 0x7f080126;
		public static final int tv_cancel = 0x7f08018c; //R.id.tv_cancel
		public static final int tv_confirm = 0x7f080190; //R.id.tv_confirm
		public static final int tv_title = 0x7f0801bb; //R.id.tv_title
		public static final int wv_wheel1 = 0x7f0801df; //R.id.wv_wheel1
		public static final int wv_wheel2 = 0x7f0801e0; //R.id.wv_wheel2
		public static final int wv_wheel3 = 0x7f0801e1; //R.id.wv_wheel3

		private id() {
		}
	}

	public static final class layout {
		public static final int dialog_one_picker_base = 0x7f0b0046; //R.layout.dialog_one_picker_base
		public static final int dialog_three_picker_base = 0x7f0b0048; //R.layout.dialog_three_picker_base
		public static final int dialog_two_picker_base = 0x7f0b0049; //R.layout.dialog_two_picker_base

		private layout() {
		}
	}
}
