/*
 * Holds integer identifier constants for drawable-named assets, one public static final int per
 * asset, so other code can refer to an asset by name instead of a literal number. Each value is a
 * compile-time constant, so javac copies the number into every class that reads it, and every
 * dependent class must be recompiled after a value changes. The class has no state and no methods,
 * and no two fields share a value, because the constants fall into runs that do not overlap.
 * Declaration order does not follow numeric order: the first 32 fields hold higher values than the
 * 83 that follow them.
 */
package app.resources.ids;

/**
 * Declared abstract so it cannot be built with new, although it has no abstract members; callers
 * read the fields statically as drawable.name. Because every field is a constant, any of them can
 * serve as a case label in a switch over an int.
 */
public abstract class drawable {
  /**
   * The sixteen frames numbered 00 to 15 take consecutive values, so frame n is 0x7F0800E0 + n;
   * for example, n = 10 gives 0x7F0800EA. Code that builds a frame id by adding an index depends
   * on this run staying contiguous and ordered by suffix, and renumbering one frame would shift
   * every later one.
   */
  public final static int ic_group_collapse_00=0x7F0800E0;
  public final static int ic_group_collapse_01=0x7F0800E1;
  public final static int ic_group_collapse_02=0x7F0800E2;
  public final static int ic_group_collapse_03=0x7F0800E3;
  public final static int ic_group_collapse_04=0x7F0800E4;
  public final static int ic_group_collapse_05=0x7F0800E5;
  public final static int ic_group_collapse_06=0x7F0800E6;
  public final static int ic_group_collapse_07=0x7F0800E7;
  public final static int ic_group_collapse_08=0x7F0800E8;
  public final static int ic_group_collapse_09=0x7F0800E9;
  public final static int ic_group_collapse_10=0x7F0800EA;
  public final static int ic_group_collapse_11=0x7F0800EB;
  public final static int ic_group_collapse_12=0x7F0800EC;
  public final static int ic_group_collapse_13=0x7F0800ED;
  public final static int ic_group_collapse_14=0x7F0800EE;
  public final static int ic_group_collapse_15=0x7F0800EF;
  /**
   * The expand frames start exactly where the collapse frames stop: ic_group_collapse_15 is
   * 0x7F0800EF and ic_group_expand_00 is 0x7F0800F0. Frame n here is therefore 0x7F0800F0 + n, and
   * collapse frame 15 plus one lands on expand frame 0, so a loop over collapse indices must stop
   * at 15.
   */
  public final static int ic_group_expand_00=0x7F0800F0;
  public final static int ic_group_expand_01=0x7F0800F1;
  public final static int ic_group_expand_02=0x7F0800F2;
  public final static int ic_group_expand_03=0x7F0800F3;
  public final static int ic_group_expand_04=0x7F0800F4;
  public final static int ic_group_expand_05=0x7F0800F5;
  public final static int ic_group_expand_06=0x7F0800F6;
  public final static int ic_group_expand_07=0x7F0800F7;
  public final static int ic_group_expand_08=0x7F0800F8;
  public final static int ic_group_expand_09=0x7F0800F9;
  public final static int ic_group_expand_10=0x7F0800FA;
  public final static int ic_group_expand_11=0x7F0800FB;
  public final static int ic_group_expand_12=0x7F0800FC;
  public final static int ic_group_expand_13=0x7F0800FD;
  public final static int ic_group_expand_14=0x7F0800FE;
  public final static int ic_group_expand_15=0x7F0800FF;
  /**
   * These 83 constants form one run from 0x7F080006 to 0x7F080058, with no gaps and ordered by
   * name, so neighbouring names differ by exactly one. The run lies numerically below the ic_group
   * frames declared above it, so compare values rather than positions in the file.
   */
  public final static int abc_ab_share_pack_mtrl_alpha=0x7F080006;
  public final static int abc_action_bar_item_background_material=0x7F080007;
  public final static int abc_btn_borderless_material=0x7F080008;
  public final static int abc_btn_check_material=0x7F080009;
  /**
   * The _000 and _015 suffixes are only part of the names and are not offsets:
   * abc_btn_check_to_on_mtrl_015 is 0x7F08000B, just one above the _000 entry.
   */
  public final static int abc_btn_check_to_on_mtrl_000=0x7F08000A;
  public final static int abc_btn_check_to_on_mtrl_015=0x7F08000B;
  public final static int abc_btn_colored_material=0x7F08000C;
  public final static int abc_btn_default_mtrl_shape=0x7F08000D;
  public final static int abc_btn_radio_material=0x7F08000E;
  public final static int abc_btn_radio_to_on_mtrl_000=0x7F08000F;
  public final static int abc_btn_radio_to_on_mtrl_015=0x7F080010;
  public final static int abc_btn_switch_to_on_mtrl_00001=0x7F080011;
  public final static int abc_btn_switch_to_on_mtrl_00012=0x7F080012;
  public final static int abc_cab_background_internal_bg=0x7F080013;
  public final static int abc_cab_background_top_material=0x7F080014;
  public final static int abc_cab_background_top_mtrl_alpha=0x7F080015;
  public final static int abc_control_background_material=0x7F080016;
  public final static int abc_dialog_material_background=0x7F080017;
  public final static int abc_edit_text_material=0x7F080018;
  public final static int abc_ic_ab_back_material=0x7F080019;
  public final static int abc_ic_arrow_drop_right_black_24dp=0x7F08001A;
  public final static int abc_ic_clear_material=0x7F08001B;
  public final static int abc_ic_commit_search_api_mtrl_alpha=0x7F08001C;
  public final static int abc_ic_go_search_api_material=0x7F08001D;
  public final static int abc_ic_menu_copy_mtrl_am_alpha=0x7F08001E;
  public final static int abc_ic_menu_cut_mtrl_alpha=0x7F08001F;
  public final static int abc_ic_menu_overflow_material=0x7F080020;
  public final static int abc_ic_menu_paste_mtrl_am_alpha=0x7F080021;
  public final static int abc_ic_menu_selectall_mtrl_alpha=0x7F080022;
  public final static int abc_ic_menu_share_mtrl_alpha=0x7F080023;
  public final static int abc_ic_search_api_material=0x7F080024;
  public final static int abc_ic_star_black_16dp=0x7F080025;
  public final static int abc_ic_star_black_36dp=0x7F080026;
  public final static int abc_ic_star_black_48dp=0x7F080027;
  public final static int abc_ic_star_half_black_16dp=0x7F080028;
  public final static int abc_ic_star_half_black_36dp=0x7F080029;
  public final static int abc_ic_star_half_black_48dp=0x7F08002A;
  public final static int abc_ic_voice_search_api_material=0x7F08002B;
  public final static int abc_item_background_holo_dark=0x7F08002C;
  public final static int abc_item_background_holo_light=0x7F08002D;
  public final static int abc_list_divider_mtrl_alpha=0x7F08002E;
  public final static int abc_list_focused_holo=0x7F08002F;
  public final static int abc_list_longpressed_holo=0x7F080030;
  public final static int abc_list_pressed_holo_dark=0x7F080031;
  public final static int abc_list_pressed_holo_light=0x7F080032;
  public final static int abc_list_selector_background_transition_holo_dark=0x7F080033;
  public final static int abc_list_selector_background_transition_holo_light=0x7F080034;
  public final static int abc_list_selector_disabled_holo_dark=0x7F080035;
  public final static int abc_list_selector_disabled_holo_light=0x7F080036;
  public final static int abc_list_selector_holo_dark=0x7F080037;
  public final static int abc_list_selector_holo_light=0x7F080038;
  public final static int abc_menu_hardkey_panel_mtrl_mult=0x7F080039;
  public final static int abc_popup_background_mtrl_mult=0x7F08003A;
  public final static int abc_ratingbar_indicator_material=0x7F08003B;
  public final static int abc_ratingbar_material=0x7F08003C;
  public final static int abc_ratingbar_small_material=0x7F08003D;
  public final static int abc_scrubber_control_off_mtrl_alpha=0x7F08003E;
  public final static int abc_scrubber_control_to_pressed_mtrl_000=0x7F08003F;
  public final static int abc_scrubber_control_to_pressed_mtrl_005=0x7F080040;
  public final static int abc_scrubber_primary_mtrl_alpha=0x7F080041;
  public final static int abc_scrubber_track_mtrl_alpha=0x7F080042;
  public final static int abc_seekbar_thumb_material=0x7F080043;
  public final static int abc_seekbar_tick_mark_material=0x7F080044;
  public final static int abc_seekbar_track_material=0x7F080045;
  public final static int abc_spinner_mtrl_am_alpha=0x7F080046;
  public final static int abc_spinner_textfield_background_material=0x7F080047;
  public final static int abc_switch_thumb_material=0x7F080048;
  public final static int abc_switch_track_mtrl_alpha=0x7F080049;
  public final static int abc_tab_indicator_material=0x7F08004A;
  public final static int abc_tab_indicator_mtrl_alpha=0x7F08004B;
  public final static int abc_text_cursor_material=0x7F08004C;
  public final static int abc_text_select_handle_left_mtrl_dark=0x7F08004D;
  public final static int abc_text_select_handle_left_mtrl_light=0x7F08004E;
  public final static int abc_text_select_handle_middle_mtrl_dark=0x7F08004F;
  public final static int abc_text_select_handle_middle_mtrl_light=0x7F080050;
  public final static int abc_text_select_handle_right_mtrl_dark=0x7F080051;
  public final static int abc_text_select_handle_right_mtrl_light=0x7F080052;
  public final static int abc_textfield_activated_mtrl_alpha=0x7F080053;
  public final static int abc_textfield_default_mtrl_alpha=0x7F080054;
  public final static int abc_textfield_search_activated_mtrl_alpha=0x7F080055;
  public final static int abc_textfield_search_default_mtrl_alpha=0x7F080056;
  public final static int abc_textfield_search_material=0x7F080057;
  /**
   * abc_vector_test ends the run at 0x7F080058, and no field in this class takes a value from
   * 0x7F080059 through 0x7F0800DA.
   */
  public final static int abc_vector_test=0x7F080058;
  /**
   * From here to the end of the class, the declarations are in ascending numeric order. The values
   * are not dense: ic_audiotrack_light is 0x7F0800DC and ic_dialog_close_dark is 0x7F0800DE, so
   * 0x7F0800DD belongs to no field here, and arithmetic across these names does not hold.
   */
  public final static int ic_audiotrack_dark=0x7F0800DB;
  public final static int ic_audiotrack_light=0x7F0800DC;
  public final static int ic_dialog_close_dark=0x7F0800DE;
  public final static int ic_dialog_close_light=0x7F0800DF;
  /**
   * The pause and play pairs take 0x7F080102 to 0x7F080105, with each light value one above its
   * dark value, and the next run starts directly at 0x7F080106.
   */
  public final static int ic_media_pause_dark=0x7F080102;
  public final static int ic_media_pause_light=0x7F080103;
  public final static int ic_media_play_dark=0x7F080104;
  public final static int ic_media_play_light=0x7F080105;
  /**
   * The twenty-three connected frames, 00 to 22, each have a dark and a light variant, interleaved
   * so that frame k dark is 0x7F080106 + 2k and its light variant is one higher. Traced for k =
   * 22: 0x7F080106 + 44 = 0x7F080132 for dark and 0x7F080133 for light, which matches the last
   * pair. Stepping by one instead of two would alternate between the variants.
   */
  public final static int ic_mr_button_connected_00_dark=0x7F080106;
  public final static int ic_mr_button_connected_00_light=0x7F080107;
  public final static int ic_mr_button_connected_01_dark=0x7F080108;
  public final static int ic_mr_button_connected_01_light=0x7F080109;
  public final static int ic_mr_button_connected_02_dark=0x7F08010A;
  public final static int ic_mr_button_connected_02_light=0x7F08010B;
  public final static int ic_mr_button_connected_03_dark=0x7F08010C;
  public final static int ic_mr_button_connected_03_light=0x7F08010D;
  public final static int ic_mr_button_connected_04_dark=0x7F08010E;
  public final static int ic_mr_button_connected_04_light=0x7F08010F;
  public final static int ic_mr_button_connected_05_dark=0x7F080110;
  public final static int ic_mr_button_connected_05_light=0x7F080111;
  public final static int ic_mr_button_connected_06_dark=0x7F080112;
  public final static int ic_mr_button_connected_06_light=0x7F080113;
  public final static int ic_mr_button_connected_07_dark=0x7F080114;
  public final static int ic_mr_button_connected_07_light=0x7F080115;
  public final static int ic_mr_button_connected_08_dark=0x7F080116;
  public final static int ic_mr_button_connected_08_light=0x7F080117;
  public final static int ic_mr_button_connected_09_dark=0x7F080118;
  public final static int ic_mr_button_connected_09_light=0x7F080119;
  public final static int ic_mr_button_connected_10_dark=0x7F08011A;
  public final static int ic_mr_button_connected_10_light=0x7F08011B;
  public final static int ic_mr_button_connected_11_dark=0x7F08011C;
  public final static int ic_mr_button_connected_11_light=0x7F08011D;
  public final static int ic_mr_button_connected_12_dark=0x7F08011E;
  public final static int ic_mr_button_connected_12_light=0x7F08011F;
  public final static int ic_mr_button_connected_13_dark=0x7F080120;
  public final static int ic_mr_button_connected_13_light=0x7F080121;
  public final static int ic_mr_button_connected_14_dark=0x7F080122;
  public final static int ic_mr_button_connected_14_light=0x7F080123;
  public final static int ic_mr_button_connected_15_dark=0x7F080124;
  public final static int ic_mr_button_connected_15_light=0x7F080125;
  public final static int ic_mr_button_connected_16_dark=0x7F080126;
  public final static int ic_mr_button_connected_16_light=0x7F080127;
  public final static int ic_mr_button_connected_17_dark=0x7F080128;
  public final static int ic_mr_button_connected_17_light=0x7F080129;
  public final static int ic_mr_button_connected_18_dark=0x7F08012A;
  public final static int ic_mr_button_connected_18_light=0x7F08012B;
  public final static int ic_mr_button_connected_19_dark=0x7F08012C;
  public final static int ic_mr_button_connected_19_light=0x7F08012D;
  public final static int ic_mr_button_connected_20_dark=0x7F08012E;
  public final static int ic_mr_button_connected_20_light=0x7F08012F;
  public final static int ic_mr_button_connected_21_dark=0x7F080130;
  public final static int ic_mr_button_connected_21_light=0x7F080131;
  public final static int ic_mr_button_connected_22_dark=0x7F080132;
  public final static int ic_mr_button_connected_22_light=0x7F080133;
  /**
   * The connecting frames repeat that layout directly after the connected ones: frame k dark is
   * 0x7F080134 + 2k and light is one more. So k = 0 gives 0x7F080134, and k = 22 gives 0x7F080134
   * + 44 = 0x7F080160, with 0x7F080161 for its light variant.
   */
  public final static int ic_mr_button_connecting_00_dark=0x7F080134;
  public final static int ic_mr_button_connecting_00_light=0x7F080135;
  public final static int ic_mr_button_connecting_01_dark=0x7F080136;
  public final static int ic_mr_button_connecting_01_light=0x7F080137;
  public final static int ic_mr_button_connecting_02_dark=0x7F080138;
  public final static int ic_mr_button_connecting_02_light=0x7F080139;
  public final static int ic_mr_button_connecting_03_dark=0x7F08013A;
  public final static int ic_mr_button_connecting_03_light=0x7F08013B;
  public final static int ic_mr_button_connecting_04_dark=0x7F08013C;
  public final static int ic_mr_button_connecting_04_light=0x7F08013D;
  public final static int ic_mr_button_connecting_05_dark=0x7F08013E;
  public final static int ic_mr_button_connecting_05_light=0x7F08013F;
  public final static int ic_mr_button_connecting_06_dark=0x7F080140;
  public final static int ic_mr_button_connecting_06_light=0x7F080141;
  public final static int ic_mr_button_connecting_07_dark=0x7F080142;
  public final static int ic_mr_button_connecting_07_light=0x7F080143;
  public final static int ic_mr_button_connecting_08_dark=0x7F080144;
  public final static int ic_mr_button_connecting_08_light=0x7F080145;
  public final static int ic_mr_button_connecting_09_dark=0x7F080146;
  public final static int ic_mr_button_connecting_09_light=0x7F080147;
  public final static int ic_mr_button_connecting_10_dark=0x7F080148;
  public final static int ic_mr_button_connecting_10_light=0x7F080149;
  public final static int ic_mr_button_connecting_11_dark=0x7F08014A;
  public final static int ic_mr_button_connecting_11_light=0x7F08014B;
  public final static int ic_mr_button_connecting_12_dark=0x7F08014C;
  public final static int ic_mr_button_connecting_12_light=0x7F08014D;
  public final static int ic_mr_button_connecting_13_dark=0x7F08014E;
  public final static int ic_mr_button_connecting_13_light=0x7F08014F;
  public final static int ic_mr_button_connecting_14_dark=0x7F080150;
  public final static int ic_mr_button_connecting_14_light=0x7F080151;
  public final static int ic_mr_button_connecting_15_dark=0x7F080152;
  public final static int ic_mr_button_connecting_15_light=0x7F080153;
  public final static int ic_mr_button_connecting_16_dark=0x7F080154;
  public final static int ic_mr_button_connecting_16_light=0x7F080155;
  public final static int ic_mr_button_connecting_17_dark=0x7F080156;
  public final static int ic_mr_button_connecting_17_light=0x7F080157;
  public final static int ic_mr_button_connecting_18_dark=0x7F080158;
  public final static int ic_mr_button_connecting_18_light=0x7F080159;
  public final static int ic_mr_button_connecting_19_dark=0x7F08015A;
  public final static int ic_mr_button_connecting_19_light=0x7F08015B;
  public final static int ic_mr_button_connecting_20_dark=0x7F08015C;
  public final static int ic_mr_button_connecting_20_light=0x7F08015D;
  public final static int ic_mr_button_connecting_21_dark=0x7F08015E;
  public final static int ic_mr_button_connecting_21_light=0x7F08015F;
  public final static int ic_mr_button_connecting_22_dark=0x7F080160;
  public final static int ic_mr_button_connecting_22_light=0x7F080161;
  /**
   * These five entries close the gap-free run that began at 0x7F080102. ic_mr_button_grey, at
   * 0x7F080166, is the one ic_mr_button entry with no dark or light counterpart.
   */
  public final static int ic_mr_button_disabled_dark=0x7F080162;
  public final static int ic_mr_button_disabled_light=0x7F080163;
  public final static int ic_mr_button_disconnected_dark=0x7F080164;
  public final static int ic_mr_button_disconnected_light=0x7F080165;
  public final static int ic_mr_button_grey=0x7F080166;
  /**
   * Here the dark and light pairs do not follow the plus-one pattern, because the values go by
   * alphabetical name. ic_vol_type_speaker_dark is 0x7F08016E but ic_vol_type_speaker_light is
   * 0x7F080171, with the speaker_group pair between them; only the tv pair, 0x7F080172 and
   * 0x7F080173, sits side by side.
   */
  public final static int ic_vol_type_speaker_dark=0x7F08016E;
  public final static int ic_vol_type_speaker_group_dark=0x7F08016F;
  public final static int ic_vol_type_speaker_group_light=0x7F080170;
  public final static int ic_vol_type_speaker_light=0x7F080171;
  public final static int ic_vol_type_tv_dark=0x7F080172;
  public final static int ic_vol_type_tv_light=0x7F080173;
  /**
   * The mr_ entries form one run of 18 values from 0x7F080188 to 0x7F080199 with no gaps. Within
   * it each dark name is followed by its light name one value higher, except mr_group_collapse and
   * mr_group_expand at 0x7F080192 and 0x7F080193, which have no variants.
   */
  public final static int mr_button_connected_dark=0x7F080188;
  public final static int mr_button_connected_light=0x7F080189;
  public final static int mr_button_connecting_dark=0x7F08018A;
  public final static int mr_button_connecting_light=0x7F08018B;
  public final static int mr_button_dark=0x7F08018C;
  public final static int mr_button_light=0x7F08018D;
  public final static int mr_dialog_close_dark=0x7F08018E;
  public final static int mr_dialog_close_light=0x7F08018F;
  public final static int mr_dialog_material_background_dark=0x7F080190;
  public final static int mr_dialog_material_background_light=0x7F080191;
  public final static int mr_group_collapse=0x7F080192;
  public final static int mr_group_expand=0x7F080193;
  public final static int mr_media_pause_dark=0x7F080194;
  public final static int mr_media_pause_light=0x7F080195;
  public final static int mr_media_play_dark=0x7F080196;
  public final static int mr_media_play_light=0x7F080197;
  public final static int mr_vol_type_audiotrack_dark=0x7F080198;
  public final static int mr_vol_type_audiotrack_light=0x7F080199;
  /**
   * Twelve notification entries run without gaps from 0x7F0801AD to 0x7F0801B8, and 0x7F0801B8 is
   * the largest value in the class.
   */
  public final static int notification_action_background=0x7F0801AD;
  public final static int notification_bg=0x7F0801AE;
  public final static int notification_bg_low=0x7F0801AF;
  public final static int notification_bg_low_normal=0x7F0801B0;
  public final static int notification_bg_low_pressed=0x7F0801B1;
  public final static int notification_bg_normal=0x7F0801B2;
  public final static int notification_bg_normal_pressed=0x7F0801B3;
  public final static int notification_icon_background=0x7F0801B4;
  public final static int notification_template_icon_bg=0x7F0801B5;
  public final static int notification_template_icon_low_bg=0x7F0801B6;
  public final static int notification_tile_bg=0x7F0801B7;
  public final static int notify_panel_notification_icon_bg=0x7F0801B8;
}
