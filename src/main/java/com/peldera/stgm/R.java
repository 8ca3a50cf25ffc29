package com.peldera.stgm;

public final class R {
	public static final class styleable {
		public static final int peldera_RoundLayout_roundTopRightRadius = 0;
		public static final int peldera_RoundLayout_roundTopLeftRadius = 1;
		public static final int peldera_RoundLayout_roundBottomRightRadius = 2;
		public static final int peldera_RoundLayout_roundBottomLeftRadius = 3;
		public static final int[] peldera_RoundLayout = {
		        2130772263, 2130772264,
		        2130772265, 2130772266
		    };}

	public static final class style {
		public static final int peldera_dialog;
		public static final int peldera_dialog_anim = 2131296667;
		public static final int peldera_activity = 2131296663;
		public static final int peldera_activity_anim = 2131296664;
		public static final int peldera_checkbox_style = 2131296665;
		public static final int peldera_task_full_dialog;
		public static final int peldera_task_actionbar_theme = 2131296669;
		public static final int peldera_task_actionbar_style = 2131296668;
		public static final int peldera_task_wrap_dialog;
		static {
			peldera_dialog = 2131296666;
			peldera_task_full_dialog = 2131296670;
			peldera_task_wrap_dialog = 2131296671;
		}
	}
	
	public static final class string {
		public static final int peldera_yes = 2131165273;
		public static final int peldera_no = 2131165263;
		public static final int peldera_cancel = 2131165251;
		public static final int peldera_close = 2131165252;
		public static final int peldera_do_you_like = 2131165253;
		public static final int peldera_download = 2131165254;
		public static final int peldera_exit = 2131165255;
		public static final int peldera_exit_app = 2131165256;
		public static final int peldera_exit_tip_text;
		public static final int peldera_follow = 2131165258;
		public static final int peldera_install = 2131165259;
		public static final int peldera_more = 2131165260;
		public static final int peldera_more_app = 2131165261;
		public static final int peldera_more_classic_apps;
		public static final int peldera_offer_complete_action;
		public static final int peldera_offer_next;
		public static final int peldera_offer_start;
		public static final int peldera_offer_tip;
		public static final int peldera_offer_tip_earn;
		public static final int peldera_offer_tip_free;
		public static final int peldera_offer_tip_title;
		public static final int peldera_play_now;
		public static final int peldera_start_now;
		public static final int peldera_adTag;
		public static final int peldera_privacy_title = 2131165319;
		public static final int peldera_privacy_tips = 2131165318;
		public static final int peldera_agree = 2131165316;
		public static final int peldera_disagree = 2131165317;
		static {
			peldera_exit_tip_text = 2131165257;
			peldera_more_classic_apps = 2131165262;
			peldera_offer_complete_action = 2131165264;
			peldera_offer_next = 2131165265;
			peldera_offer_start = 2131165266;
			peldera_offer_tip = 2131165267;
			peldera_offer_tip_earn = 2131165268;
			peldera_offer_tip_free = 2131165269;
			peldera_offer_tip_title = 2131165270;
			peldera_play_now = 2131165271;
			peldera_start_now = 2131165272;
			peldera_adTag = 2131165287;
		}
	}
	public static final class mipmap {
		public static final int peldera_task_white_back;
		public static final int peldera_task_white_more = 2130903049;
		public static final int peldera_task_white_close;
		public static final int peldera_task_black_back = 2130903040;
		public static final int peldera_task_black_more = 2130903042;
		public static final int peldera_task_black_close = 2130903041;
		public static final int peldera_task_rewards_bg = 2130903045;
		public static final int peldera_task_rewards_close = 2130903046;
		public static final int peldera_task_blackclose;
		public static final int peldera_task_close;
		static {
			peldera_task_white_back = 2130903047;
			peldera_task_white_close = 2130903048;
			peldera_task_blackclose = 2130903043;
			peldera_task_close = 2130903044;
		}
	}
	public static final class drawable {
		public static final int peldera_agree_bg = 2130837770;
		public static final int peldera_button_close_1;
		public static final int peldera_button_close_2;
		public static final int peldera_button_close_3;
		public static final int peldera_button_gray = 2130837776;
		public static final int peldera_button_gray_bg = 2130837777;
		public static final int peldera_button_gray_ing = 2130837778;
		public static final int peldera_button_green = 2130837779;
		public static final int peldera_button_green_bg = 2130837780;
		public static final int peldera_button_green_ing = 2130837781;
		public static final int peldera_button_green_install = 2130837782;
		public static final int peldera_button_green_install_bg = 2130837783;
		public static final int peldera_button_green_install_ing = 2130837784;
		public static final int peldera_button_replay;
		public static final int peldera_button_shap = 2130837786;
		public static final int peldera_button_shap_gray = 2130837787;
		public static final int peldera_button_yellow = 2130837788;
		public static final int peldera_button_yellow_bg = 2130837789;
		public static final int peldera_button_yellow_ing = 2130837790;
		public static final int peldera_checkbox_style = 2130837791;
		public static final int peldera_disagree_bg = 2130837792;
		public static final int peldera_exit_ad_bg = 2130837793;
		public static final int peldera_exit_no_ad_bg = 2130837794;
		public static final int peldera_fb_icon_bg = 2130837795;
		public static final int peldera_fbnative_bg = 2130837796;
		public static final int peldera_frame_1 = 2130837797;
		public static final int peldera_icon_bg = 2130837798;
		public static final int peldera_interstitial_no_image_bg = 2130837799;
		public static final int peldera_interstitial_title_bg = 2130837800;
		public static final int peldera_native_border = 2130837801;
		public static final int peldera_native_button_bg_1 = 2130837802;
		public static final int peldera_native_button_bg_2 = 2130837803;
		public static final int peldera_placeholder;
		public static final int peldera_privacy_bg = 2130837805;
		public static final int peldera_privacy_bg_l = 2130837806;
		public static final int peldera_privacy_checkbox = 2130837807;
		public static final int peldera_privacy_checkbox_press = 2130837808;
		public static final int peldera_privacy_top_bg_l = 2130837809;
		public static final int peldera_roundcorner_red_bg = 2130837810;
		public static final int peldera_roundcorner_yellow_bg = 2130837811;
		public static final int peldera_star = 2130837812;
		public static final int peldera_triangle_1 = 2130837813;
		public static final int peldera_triangle_2 = 2130837814;
		public static final int peldera_triangle_3 = 2130837815;
		public static final int peldera_banner_background = 2130837771;
		public static final int peldera_banner_close = 2130837772;
		static {
			peldera_button_close_1 = 2130837773;
			peldera_button_close_2 = 2130837774;
			peldera_button_close_3 = 2130837775;
			peldera_button_replay = 2130837785;
			peldera_placeholder = 2130837804;
		}
	}
	public static final class id {
		public static final int peldera_adTag;
		public static final int peldera_titleLayout = 2131493219;
		public static final int peldera_leftCloseBtn = 2131493223;
		public static final int peldera_rightCloseBtn = 2131493224;
		public static final int peldera_bottomLayout = 2131493202;
		public static final int peldera_contentLayout;
		public static final int peldera_mediaLayout_view;
		public static final int peldera_adTagLayout;
		public static final int peldera_top_title;
		public static final int peldera_adImageViewL;
		public static final int peldera_adImageViewP;
		public static final int peldera_mediaLayout;
		public static final int peldera_adMedia;
		public static final int peldera_view;
		public static final int peldera_rootView;
		public static final int peldera_webView;
		public static final int peldera_progressbar;
		public static final int peldera_agree;
		public static final int peldera_disagree;
		public static final int peldera_ivClose;
		public static final int peldera_closeBtn;
		public static final int peldera_tv_congratulations;
		public static final int peldera_tv_rewards_msg;
		public static final int peldera_tvButton;
		public static final int peldera_actionLayout;
		public static final int peldera_buttonLayout;
		public static final int peldera_rootLayout;
		public static final int peldera_task_refresh = 2131493240;
		public static final int peldera_task_copy = 2131493241;
		public static final int peldera_task_default_clean = 2131493242;
		public static final int peldera_task_default_browser = 2131493243;
		public static final int peldera_task_actionbar_back;
		public static final int peldera_task_actionbar_title;
		public static final int peldera_task_actionbar_more;
		public static final int peldera_youtubePlayerView;
		public static final int peldera_clickView;
		public static final int peldera_moreBtn;
		public static final int peldera_noBtn;
		public static final int peldera_yesBtn;
		public static final int peldera_exitLayout;
		public static final int peldera_adImageView;
		public static final int peldera_nativeLayout = 2131493199;
		public static final int peldera_nativeAdIcon;
		public static final int peldera_nativeAdMedia;
		public static final int peldera_nativeAdMediaBig;
		public static final int peldera_nativeAdTitle;
		public static final int peldera_nativeAdDesc;
		public static final int peldera_nativeAdClose;
		public static final int peldera_nativeAdCallToAction;
		public static final int peldera_adAction;
		public static final int peldera_adIcon;
		public static final int peldera_adDesc;
		public static final int peldera_adChoicesLayout;
		public static final int peldera_adLayout;
		public static final int peldera_adIconImageView;
		public static final int peldera_adTitleTextView;
		public static final int peldera_adDescTextView;
		public static final int peldera_installBtn;
		public static final int peldera_adTitle;
		public static final int peldera_exitContentTextView;

		static {
			peldera_adTag = 2131493197;
			peldera_contentLayout = 2131493217;
			peldera_mediaLayout_view = 2131493216;
			peldera_adTagLayout = 2131493218;
			peldera_top_title = 2131493220;
			peldera_adImageViewL = 2131493221;
			peldera_adImageViewP = 2131493222;
			peldera_mediaLayout = 2131493228;
			peldera_adMedia = 2131493227;
			peldera_view = 2131493229;
			peldera_rootView = 2131493231;
			peldera_webView = 2131493232;
			peldera_progressbar = 2131493233;
			peldera_agree = 2131493235;
			peldera_disagree = 2131493234;
			peldera_ivClose = 2131493236;
			peldera_closeBtn = 2131493214;
			peldera_tv_congratulations = 2131493237;
			peldera_tv_rewards_msg = 2131493238;
			peldera_tvButton = 2131493239;
			peldera_actionLayout = 2131493211;
			peldera_buttonLayout = 2131493210;
			peldera_rootLayout = 2131493215;
			peldera_task_actionbar_back = 2131493244;
			peldera_task_actionbar_title = 2131493245;
			peldera_task_actionbar_more = 2131493246;
			peldera_youtubePlayerView = 2131493247;
			peldera_clickView = 2131493248;
			peldera_moreBtn = 2131493204;
			peldera_noBtn = 2131493205;
			peldera_yesBtn = 2131493203;
			peldera_exitLayout = 2131493201;
			peldera_adImageView = 2131493200;
			peldera_nativeAdIcon = 2131493207;
			peldera_nativeAdMedia = 2131493206;
			peldera_nativeAdMediaBig = 2131493225;
			peldera_nativeAdTitle = 2131493208;
			peldera_nativeAdDesc = 2131493209;
			peldera_nativeAdClose = 2131493212;
			peldera_nativeAdCallToAction = 2131493213;
			peldera_adAction = 2131493195;
			peldera_adIcon = 2131493192;
			peldera_adDesc = 2131493194;
			peldera_adChoicesLayout = 2131493196;
			peldera_adLayout = 2131493187;
			peldera_adIconImageView = 2131493188;
			peldera_adTitleTextView = 2131493189;
			peldera_adDescTextView = 2131493190;
			peldera_installBtn = 2131493191;
			peldera_adTitle = 2131493193;
			peldera_exitContentTextView = 2131493198;
		}
	}
	public static final class layout {
		public static final int peldera_interstitial_l = 2130968686;
		public static final int peldera_interstitial_l_fb;
		public static final int peldera_interstitial_l_fb_ni;
		public static final int peldera_interstitial_l_i_1;
		public static final int peldera_interstitial_l_i_2;
		public static final int peldera_interstitial_l_i_3;
		public static final int peldera_interstitial_no_image;
		public static final int peldera_interstitial_p = 2130968693;
		public static final int peldera_interstitial_p_fb_1 = 2130968694;
		public static final int peldera_interstitial_p_fb_2;
		public static final int peldera_interstitial_p_fb_3 = 2130968696;
		public static final int peldera_interstitial_p_fb_4;
		public static final int peldera_interstitial_p_fb_ni_1;
		public static final int peldera_interstitial_p_fb_ni_2;
		public static final int peldera_interstitial_p_i_1;
		public static final int peldera_interstitial_p_i_2;
		public static final int peldera_interstitial_p_i_3;
		public static final int peldera_interstitial_p_i_4;
		public static final int peldera_interstitial_small = 2130968704;
		public static final int peldera_native = 2130968705;
		public static final int peldera_native_1;
		public static final int peldera_native_2;
		public static final int peldera_native_ia;
		public static final int peldera_native_mediaview;
		public static final int peldera_protocol_dialog;
		public static final int peldera_rewardsmsg_dialog;
		public static final int peldera_task_actionbar_more_view;
		public static final int peldera_task_actionbar_view;
		public static final int peldera_video;
		public static final int peldera_banner = 2130968678;
		public static final int peldera_banner_1;
		public static final int peldera_banner_2 = 2130968680;
		public static final int peldera_banner_fb;
		public static final int peldera_banner_fb2;
		public static final int peldera_exit_1;
		public static final int peldera_exit_l_p_1;
		public static final int peldera_exit_noad_1;

		static {
			peldera_interstitial_l_fb = 2130968687;
			peldera_interstitial_l_fb_ni = 2130968688;
			peldera_interstitial_l_i_1 = 2130968689;
			peldera_interstitial_l_i_2 = 2130968690;
			peldera_interstitial_l_i_3 = 2130968691;
			peldera_interstitial_no_image = 2130968692;
			peldera_interstitial_p_fb_2 = 2130968695;
			peldera_interstitial_p_fb_4 = 2130968697;
			peldera_interstitial_p_fb_ni_1 = 2130968698;
			peldera_interstitial_p_fb_ni_2 = 2130968699;
			peldera_interstitial_p_i_1 = 2130968700;
			peldera_interstitial_p_i_2 = 2130968701;
			peldera_interstitial_p_i_3 = 2130968702;
			peldera_interstitial_p_i_4 = 2130968703;
			peldera_native_1 = 2130968706;
			peldera_native_2 = 2130968707;
			peldera_native_ia = 2130968708;
			peldera_native_mediaview = 2130968709;
			peldera_protocol_dialog = 2130968710;
			peldera_rewardsmsg_dialog = 2130968711;
			peldera_task_actionbar_more_view = 2130968712;
			peldera_task_actionbar_view = 2130968713;
			peldera_video = 2130968714;
			peldera_banner_1 = 2130968679;
			peldera_banner_fb = 2130968681;
			peldera_banner_fb2 = 2130968682;
			peldera_exit_1 = 2130968683;
			peldera_exit_l_p_1 = 2130968684;
			peldera_exit_noad_1 = 2130968685;
		}
	}
	public static final class color {
		public static final int peldera_color_gray = 2131427462;
		public static final int peldera_color_green = 2131427463;
		public static final int peldera_color_green_2 = 2131427464;
		public static final int peldera_color_primary = 2131427465;
		public static final int peldera_color_secondary = 2131427466;
		public static final int peldera_color_tertiary = 2131427467;
		public static final int peldera_color_white = 2131427468;
		public static final int peldera_rule_detail_button_bg = 2131427469;
		public static final int peldera_rule_detail_title_bg = 2131427470;
		public static final int peldera_task_black = 2131427471;
		public static final int peldera_task_colorAccent = 2131427472;
		public static final int peldera_task_colorPrimary = 2131427473;
		public static final int peldera_task_colorPrimaryDark = 2131427474;
		public static final int peldera_task_dialog_button = 2131427475;
		public static final int peldera_task_dialog_rule = 2131427476;
		public static final int peldera_task_dialog_title = 2131427477;
		public static final int peldera_task_font_blue = 2131427478;
		public static final int peldera_task_font_cancel = 2131427479;
		public static final int peldera_task_font_dialog_content = 2131427480;
		public static final int peldera_task_gray_999999 = 2131427481;
		public static final int peldera_task_gray_f4f4f4 = 2131427482;
		public static final int peldera_task_read = 2131427483;
		public static final int peldera_task_red_bg = 2131427484;
		public static final int peldera_task_split_line_dialog = 2131427485;
		public static final int peldera_task_top_black_bg = 2131427486;
		public static final int peldera_task_transparent = 2131427487;
		public static final int peldera_task_white = 2131427488;
		public static final int peldera_task_yellow_bg = 2131427489;
		public static final int peldera_task_yellow_two = 2131427490;
	}
	
	public static final class anim {
		public static final int peldera_dialog_enter = 2131034128;
		public static final int peldera_dialog_exit = 2131034129;
	}
}
