/*
 * Holds integer identifier constants for string-named text entries, read statically by other code
 * and inlined into callers at compile time, like the drawable constants. All values lie between
 * 0x7F100000 and 0x7F1000C8, so none equals a value in the drawable class, whose values lie
 * between 0x7F080006 and 0x7F0801B8.
 */
package app.resources.ids;

public abstract class string {
  /**
   * The first four fields fill the holes in the mr_ run declared further down. 0x7F10009F sits
   * between 0x7F10009E and 0x7F1000A0, 0x7F1000A1 sits between 0x7F1000A0 and 0x7F1000A2, and
   * 0x7F1000A8 and 0x7F1000A9 follow 0x7F1000A7, so 0x7F100096 through 0x7F1000A9 taken together
   * has no gaps.
   */
  public final static int mr_controller_collapse_group=0x7F10009F;
  public final static int mr_controller_expand_group=0x7F1000A1;
  public final static int mr_system_route_name=0x7F1000A8;
  public final static int mr_user_route_category_name=0x7F1000A9;
  /**
   * The twenty-nine abc entries run without gaps and in name order from 0x7F100000 to 0x7F10001C,
   * below every other value in the class.
   */
  public final static int abc_action_bar_home_description=0x7F100000;
  public final static int abc_action_bar_up_description=0x7F100001;
  public final static int abc_action_menu_overflow_description=0x7F100002;
  public final static int abc_action_mode_done=0x7F100003;
  public final static int abc_activity_chooser_view_see_all=0x7F100004;
  public final static int abc_activitychooserview_choose_application=0x7F100005;
  public final static int abc_capital_off=0x7F100006;
  public final static int abc_capital_on=0x7F100007;
  public final static int abc_font_family_body_1_material=0x7F100008;
  public final static int abc_font_family_body_2_material=0x7F100009;
  public final static int abc_font_family_button_material=0x7F10000A;
  public final static int abc_font_family_caption_material=0x7F10000B;
  public final static int abc_font_family_display_1_material=0x7F10000C;
  public final static int abc_font_family_display_2_material=0x7F10000D;
  public final static int abc_font_family_display_3_material=0x7F10000E;
  public final static int abc_font_family_display_4_material=0x7F10000F;
  public final static int abc_font_family_headline_material=0x7F100010;
  public final static int abc_font_family_menu_material=0x7F100011;
  public final static int abc_font_family_subhead_material=0x7F100012;
  public final static int abc_font_family_title_material=0x7F100013;
  public final static int abc_search_hint=0x7F100014;
  public final static int abc_searchview_description_clear=0x7F100015;
  public final static int abc_searchview_description_query=0x7F100016;
  public final static int abc_searchview_description_search=0x7F100017;
  public final static int abc_searchview_description_submit=0x7F100018;
  public final static int abc_searchview_description_voice=0x7F100019;
  public final static int abc_shareactionprovider_share_with=0x7F10001A;
  public final static int abc_shareactionprovider_share_with_application=0x7F10001B;
  public final static int abc_toolbar_collapse_description=0x7F10001C;
  public final static int mr_button_content_description=0x7F100096;
  public final static int mr_cast_button_connected=0x7F100097;
  public final static int mr_cast_button_connecting=0x7F100098;
  public final static int mr_cast_button_disconnected=0x7F100099;
  public final static int mr_chooser_searching=0x7F10009A;
  public final static int mr_chooser_title=0x7F10009B;
  public final static int mr_controller_album_art=0x7F10009C;
  public final static int mr_controller_casting_screen=0x7F10009D;
  public final static int mr_controller_close_description=0x7F10009E;
  public final static int mr_controller_disconnect=0x7F1000A0;
  public final static int mr_controller_no_info_available=0x7F1000A2;
  public final static int mr_controller_no_media_selected=0x7F1000A3;
  public final static int mr_controller_pause=0x7F1000A4;
  public final static int mr_controller_play=0x7F1000A5;
  public final static int mr_controller_stop=0x7F1000A6;
  public final static int mr_controller_volume_slider=0x7F1000A7;
  /**
   * These two hold the highest values in the class, 0x7F1000C7 and 0x7F1000C8, well past the end
   * of the mr_ run at 0x7F1000A9.
   */
  public final static int search_menu_title=0x7F1000C7;
  public final static int status_bar_notification_info_overflow=0x7F1000C8;
}
