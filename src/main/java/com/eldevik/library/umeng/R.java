package com.eldevik.library.umeng;

public final class R {

	public static final class drawable {
		public static final int tb_munion_icon = 0x7f0201f6;
		public static final int tb_munion_item_selector = 0x7f0201f7;
		public static final int umeng_common_gradient_green = 0x7f0201fb;
		public static final int umeng_common_gradient_orange = 0x7f0201fc;
		public static final int umeng_common_gradient_red = 0x7f0201fd;
		public static final int umeng_update_btn_check_off_focused_holo_light = 0x7f0201fe;
		public static final int umeng_update_btn_check_off_holo_light = 0x7f0201ff;
		public static final int umeng_update_btn_check_off_pressed_holo_light = 0x7f020200;
		public static final int umeng_update_btn_check_on_focused_holo_light = 0x7f020201;
		public static final int umeng_update_btn_check_on_holo_light = 0x7f020202;
		public static final int umeng_update_btn_check_on_pressed_holo_light = 0x7f020203;
		public static final int umeng_update_button_cancel_bg_focused = 0x7f020204;
		public static final int umeng_update_button_cancel_bg_normal = 0x7f020205;
		public static final int umeng_update_button_cancel_bg_selector = 0x7f020206;
		public static final int umeng_update_button_cancel_bg_tap = 0x7f020207;
		public static final int umeng_update_button_check_selector = 0x7f020208;
		public static final int umeng_update_button_close_bg_selector = 0x7f020209;
		public static final int umeng_update_button_ok_bg_focused = 0x7f02020a;
		public static final int umeng_update_button_ok_bg_normal = 0x7f02020b;
		public static final int umeng_update_button_ok_bg_selector = 0x7f02020c;
		public static final int umeng_update_button_ok_bg_tap = 0x7f02020d;
		public static final int umeng_update_close_bg_normal = 0x7f02020e;
		public static final int umeng_update_close_bg_tap = 0x7f02020f;
		public static final int umeng_update_dialog_bg = 0x7f020210;
		public static final int umeng_update_title_bg = 0x7f020211;
		public static final int umeng_update_wifi_disable = 0x7f020212;
	}

	public static final class layout {
		public static final int tb_munion_aditem = 0x7f0300ab;
		public static final int tb_munion_adview = 0x7f0300ac;
		public static final int umeng_common_download_notification = 0x7f0300af;
		public static final int umeng_update_dialog = 0x7f0300b0;
	}

	public static final class id {
		public static final int ad_image = 0x7f0c02dd;
		public static final int loading = 0x7f0c02e1;
		public static final int progress_frame = 0x7f0c02df;
		public static final int promoter_frame = 0x7f0c02de;
		public static final int status_msg = 0x7f0c02e0;
		public static final int umeng_common_icon_view = 0x7f0c02eb;
		public static final int umeng_common_notification = 0x7f0c02ef;
		public static final int umeng_common_notification_controller = 0x7f0c02ec;
		public static final int umeng_common_progress_bar = 0x7f0c02f2;
		public static final int umeng_common_progress_text = 0x7f0c02f1;
		public static final int umeng_common_rich_notification_cancel = 0x7f0c02ee;
		public static final int umeng_common_rich_notification_continue = 0x7f0c02ed;
		public static final int umeng_common_title = 0x7f0c02f0;
		public static final int umeng_update_content = 0x7f0c02f6;
		public static final int umeng_update_frame = 0x7f0c02f3;
		public static final int umeng_update_id_cancel = 0x7f0c02f9;
		public static final int umeng_update_id_check = 0x7f0c02f7;
		public static final int umeng_update_id_close = 0x7f0c02f5;
		public static final int umeng_update_id_ignore = 0x7f0c02fa;
		public static final int umeng_update_id_ok = 0x7f0c02f8;
		public static final int umeng_update_wifi_indicator = 0x7f0c02f4;
	}

	public static final class string {
		public static final int UMAppUpdate = 0x7f060021;
		public static final int UMBreak_Network = 0x7f060022;
		public static final int UMDialog_InstallAPK = 0x7f060023;
		public static final int UMGprsCondition = 0x7f060024;
		public static final int UMIgnore = 0x7f060025;
		public static final int UMNewVersion = 0x7f060026;
		public static final int UMNotNow = 0x7f060027;
		public static final int UMTargetSize = 0x7f060028;
		public static final int UMToast_IsUpdating = 0x7f060029;
		public static final int UMUpdateContent = 0x7f06002a;
		public static final int UMUpdateNow = 0x7f06002b;
		public static final int UMUpdateSize = 0x7f06002c;
		public static final int UMUpdateTitle = 0x7f06002d;

		public static final int app_name = 0x7f060044;
		public static final int tb_munion_tip_download_prefix = 0x7f060091;
		public static final int umeng_common_action_cancel = 0x7f06002e;
		public static final int umeng_common_action_continue = 0x7f06002f;
		public static final int umeng_common_action_info_exist = 0x7f060030;
		public static final int umeng_common_action_pause = 0x7f060031;
		public static final int umeng_common_download_failed = 0x7f060032;
		public static final int umeng_common_download_finish = 0x7f060033;
		public static final int umeng_common_download_notification_prefix = 0x7f060034;
		public static final int umeng_common_icon = 0x7f0600b8;
		public static final int umeng_common_info_interrupt = 0x7f060035;
		public static final int umeng_common_network_break_alert = 0x7f060036;
		public static final int umeng_common_patch_finish = 0x7f060037;
		public static final int umeng_common_pause_notification_prefix = 0x7f060038;
		public static final int umeng_common_silent_download_finish = 0x7f060039;
		public static final int umeng_common_start_download_notification = 0x7f06003a;
		public static final int umeng_common_start_patch_notification = 0x7f06003b;
		public static final int UMUpdateCheck = 0x7f06003c;
	}

	public static final class color {
		public static final int tb_munion_item_force = 0x7f0b0063;
	}

}
