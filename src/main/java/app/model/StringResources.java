/*
 * Gathers named int constants, each set to a fixed hexadecimal literal, so that other code can
 * refer to a value by name instead of by number. The class keeps no state and has no methods, so
 * callers only read its fields statically. Every field is public static final with a literal
 * initializer, which makes it a compile-time constant. javac copies such values into each class
 * that uses them, so changing a literal here reaches callers only once they are recompiled too.
 */
package app.model;

/**
 * Being final, the class cannot be subclassed, and no member needs an instance. Each constant is a
 * constant expression, so it can serve as a case label in a switch. A switch that names two
 * constants holding the same value would fail to compile with a duplicate label.
 */
public final class StringResources {

    /**
     * Declaration order does not follow numeric order. tir holds 0x7f13059f (2131953055 in
     * decimal) and comes first, while azar, just below, holds the much smaller 0x7f130065, so no
     * code may assume that a later field has a larger value.
     */
    public static final int tir=0x7f13059f;

    public static final int azar=0x7f130065;

    public static final int bahman=0x7f130067;

    public static final int dey=0x7f130142;

    /**
     * font_light through font_ultra_light take four consecutive values, 0x7f13022b to 0x7f13022e.
     * font_bold, declared much further down, holds 0x7f13022a, the value just below them.
     */
    public static final int font_light=0x7f13022b;

    public static final int font_medium=0x7f13022c;

    public static final int font_regular=0x7f13022d;

    public static final int font_ultra_light=0x7f13022e;

    public static final int mehr=0x7f130310;

    public static final int mordad=0x7f130332;

    public static final int ordibehesht=0x7f130383;

    public static final int shahrivar=0x7f13050c;

    /**
     * dialog_cancel and dialog_ok are adjacent at 0x7f130143 and 0x7f130144, directly after dey at
     * 0x7f130142, while dialog_understood jumps to 0x7f130148.
     */
    public static final int dialog_cancel=0x7f130143;

    public static final int dialog_ok=0x7f130144;

    public static final int dialog_understood=0x7f130148;

    public static final int person=0x7f1303af;

    public static final int prebook_reminder =0x7f1303c7;

    public static final int price_finalized=0x7f1303d3;

    /**
     * UnSeenLabel, at 0x7f13000c, is among the smallest values here, while seen_label, declared
     * far below, holds 0x7f1304d3, so the two labels are not numeric neighbours.
     */
    public static final int UnSeenLabel=0x7f13000c;

    /**
     * The four cancel_prebook constants form a consecutive run spread across the class:
     * cancel_prebook_description 0x7f13008e, cancel_prebook_ride_description 0x7f13008f,
     * cancel_prebook_ride_title 0x7f130090 and this one at 0x7f130091.
     */
    public static final int cancel_prebook_title =0x7f130091;

    public static final int confirm_cancel_prebook =0x7f1300e2;

    public static final int return_cancel_prebook =0x7f13042e;

    public static final int call_driver=0x7f130089;

    /**
     * These three chat_message_notification constants are consecutive, from 0x7f1300b4 to
     * 0x7f1300b6.
     */
    public static final int chat_message_notification_my_name=0x7f1300b4;

    public static final int chat_message_notification_reply_label=0x7f1300b5;

    public static final int chat_message_notification_title=0x7f1300b6;

    public static final int delete_destination_button_title=0x7f13012a;

    public static final int edit_destination_button_title=0x7f1301bb;

    public static final int edit_destination_title_descriptor=0x7f1301be;

    public static final int hour=0x7f13025f;

    public static final int in_progress=0x7f130262;

    public static final int insufficient_balance=0x7f130273;

    public static final int messages=0x7f130320;

    public static final int minute=0x7f130324;

    public static final int no_chat_message=0x7f130368;

    public static final int origin_format=0x7f130387;

    public static final int pay_by_credit=0x7f13039f;

    /**
     * rial (0x7f13043b) and rials (0x7f13043c) are adjacent in value even though ride_cost, at
     * 0x7f13043f, is declared between them.
     */
    public static final int rial=0x7f13043b;

    public static final int ride_cost=0x7f13043f;

    public static final int rials=0x7f13043c;

    /**
     * s1 through s7 run consecutively from 0x7f130481 (2131952769 in decimal) to 0x7f130487.
     * Within this run, s1 plus k equals the constant numbered k + 1, for example s1 + 3 =
     * 0x7f130484 = s4, but that arithmetic holds only inside these seven.
     */
    public static final int s1=0x7f130481;

    public static final int s2=0x7f130482;

    public static final int s3=0x7f130483;

    public static final int s4=0x7f130484;

    public static final int s5=0x7f130485;

    public static final int s6=0x7f130486;

    public static final int s7=0x7f130487;

    public static final int status_bar_notification_info_overflow=0x7f13054a;
    
    public static final int destination_item_title_descriptor=0x7f13013b;
    
    public static final int save =0x7f1304b2;

    public static final int submit_prebook_cancelation_title =0x7f13054e;

    public static final int success_submit_prebook =0x7f130552;

    public static final int sufficient_balance =0x7f130554;

    public static final int tap30retry_text =0x7f13056d;

    /**
     * toman and toman_only are adjacent at 0x7f1305c2 and 0x7f1305c3, while tomans sits two
     * further on at 0x7f1305c5.
     */
    public static final int toman =0x7f1305c2;

    public static final int toman_only=0x7f1305c3;

    public static final int tomans =0x7f1305c5;

    public static final int waiting_time_formatted_minute=0x7f130605;

    /**
     * with_line_passenger, without_passenger and without_stop hold three consecutive values,
     * 0x7f130618 to 0x7f13061a.
     */
    public static final int with_line_passenger=0x7f130618;
   
    public static final int without_passenger=0x7f130619;
    
    public static final int without_stop=0x7f13061a;
    
    /**
     * Names that look related are not always adjacent, and adjacent values are not always related.
     * first_last_name is 0x7f130227 and first_name is 0x7f130229, but first_month takes the
     * 0x7f130228 between them.
     */
    public static final int first_last_name=0x7f130227;

    public static final int gender=0x7f13023b;

    public static final int first_name=0x7f130229;

    public static final int last_name=0x7f13027c;

    public static final int email=0x7f1301c5;

    public static final int error_happened=0x7f1301d9;

    public static final int setting_discount_code =0x7f1304f4;

    /**
     * The month constants follow no order by month index. first_month is 0x7f130228, second_month
     * 0x7f1304d2, and eighth_month 0x7f1301c3 is lower than both. A month therefore cannot be
     * reached by adding an offset to first_month: first_month + 1 gives 0x7f130229, which is
     * first_name.
     */
    public static final int ninth_month=0x7f130367;

    public static final int first_month =0x7f130228;

    public static final int sixth_month =0x7f130531;

    /**
     * The weekday constants are likewise scattered. saturday is 0x7f1304b1, sunday 0x7f13055f,
     * friday 0x7f130235 and wednesday 0x7f130608, so each day must be chosen by name.
     */
    public static final int saturday =0x7f1304b1;

    public static final int wednesday =0x7f130608;

    public static final int thursday =0x7f130583;

    public static final int friday =0x7f130235;

    public static final int tuesday =0x7f1305cf;

    public static final int mail =0x7f1302dd;

    public static final int monday =0x7f13032e;

    /**
     * The two errorparser constants are adjacent at 0x7f1301dd and 0x7f1301de. Nearby values
     * belong to error_happened (0x7f1301d9) and error_icon_content_description (0x7f1301da),
     * declared elsewhere.
     */
    public static final int errorparser_internetconnectionerror =0x7f1301dd;

    public static final int errorparser_serveronknownerror =0x7f1301de;

    /**
     * The prebook names cluster tightly: prebook_reminder 0x7f1303c7, this one 0x7f1303c9,
     * prebook_ride 0x7f1303ca, then prebookdatepicker_submit, today and tomorrow at 0x7f1303cc to
     * 0x7f1303ce, and prebooking_estimatedprice at 0x7f1303cf.
     */
    public static final int prebook_reminder_description =0x7f1303c9;

    public static final int farvardin =0x7f1301ea;

    public static final int guide =0x7f130248;

    public static final int fifth_month =0x7f13021c;

    public static final int prebook_ride=0x7f1303ca;

    public static final int currency=0x7f130117;

    public static final int price_with_currency=0x7f1303d8;

    public static final int default_error_message=0x7f130125;

    public static final int password_toggle_content_description=0x7f130399;

    public static final int second_month =0x7f1304d2;

    public static final int ride_setting_option_waiting_time=0x7f13045e;

    public static final int server_error_formatted=0x7f1304ee;

    public static final int sunday=0x7f13055f;

    public static final int tenth_month =0x7f13057a;

    public static final int uploadprofilepic_save_button=0x7f1305ea;

    public static final int setting_option=0x7f1304f7;

    public static final int seen_label=0x7f1304d3;

    /**
     * person (0x7f1303af), person_count (0x7f1303b0) and this one (0x7f1303b1) are consecutive,
     * though declared in a different order.
     */
    public static final int person_count_formatted=0x7f1303b1;

    public static final int prebookdatepicker_tomorrow=0x7f1303ce;

    public static final int prebookdatepicker_submit=0x7f1303cc;

    public static final int person_count =0x7f1303b0;

    public static final int prebooking_estimatedprice=0x7f1303cf;

    public static final int prebookdatepicker_today=0x7f1303cd;

    public static final int datepicker_prebook_selectdate=0x7f13011d;

    public static final int tab=0x7f130566;

    public static final int cancel_prebook_description =0x7f13008e;

    public static final int submitprebook_cancelation_description=0x7f13054f;

    public static final int price_finalized_description=0x7f1303d4;

    public static final int cancel_prebook_ride_title=0x7f130090;

    public static final int cancel_prebook_ride_description=0x7f13008f;

    public static final int loading_message=0x7f13029b;

    public static final int confirm =0x7f1300e0;

    public static final int appbar_scrolling_view_behavior=0x7f13005d;

    public static final int ok =0x7f130379;

    public static final int more=0x7f130333;

    public static final int delete=0x7f130129;

    /**
     * aban holds 0x7f13000e. The twenty-seven abc_ constants that follow run without a gap from
     * 0x7f13000f to 0x7f130029, one step per declaration.
     */
    public static final int aban=0x7f13000e;

    public static final int abc_action_bar_home_description=0x7f13000f;

    public static final int abc_action_bar_up_description=0x7f130010;

    public static final int abc_action_menu_overflow_description=0x7f130011;

    public static final int abc_action_mode_done=0x7f130012;

    public static final int abc_activity_chooser_view_see_all=0x7f130013;

    public static final int abc_activitychooserview_choose_application=0x7f130014;

    public static final int abc_capital_off=0x7f130015;

    public static final int abc_capital_on=0x7f130016;

    public static final int abc_menu_alt_shortcut_label=0x7f130017;

    public static final int abc_menu_ctrl_shortcut_label=0x7f130018;

    public static final int abc_menu_delete_shortcut_label=0x7f130019;

    public static final int abc_menu_enter_shortcut_label=0x7f13001a;

    public static final int abc_menu_function_shortcut_label=0x7f13001b;

    public static final int abc_menu_meta_shortcut_label=0x7f13001c;

    public static final int abc_menu_shift_shortcut_label=0x7f13001d;

    public static final int abc_menu_space_shortcut_label=0x7f13001e;

    public static final int abc_menu_sym_shortcut_label=0x7f13001f;

    public static final int abc_prepend_shortcut_label=0x7f130020;

    public static final int abc_search_hint=0x7f130021;

    public static final int abc_searchview_description_clear=0x7f130022;

    public static final int abc_searchview_description_query=0x7f130023;

    public static final int abc_searchview_description_search=0x7f130024;

    public static final int abc_searchview_description_submit=0x7f130025;

    public static final int abc_searchview_description_voice=0x7f130026;

    public static final int abc_shareactionprovider_share_with=0x7f130027;

    public static final int abc_shareactionprovider_share_with_application=0x7f130028;

    public static final int abc_toolbar_collapse_description=0x7f130029;

    public static final int androidx_startup=0x7f13005a;

    public static final int bottom_sheet_behavior=0x7f13007c;

    public static final int character_counter_content_description=0x7f1300b1;

    public static final int character_counter_overflowed_content_description=0x7f1300b2;

    public static final int character_counter_pattern=0x7f1300b3;

    public static final int chip_text=0x7f1300be;

    public static final int clear_text_end_icon_content_description=0x7f1300c4;

    public static final int close=0x7f1300c5;

    public static final int close_drawer=0x7f1300c7;

    public static final int close_sheet=0x7f1300c8;

    public static final int comma=0x7f1300cb;

    /**
     * This constant and the seventeen after it, through common_signin_button_text_long, take
     * consecutive values from 0x7f1300cc to 0x7f1300dd.
     */
    public static final int common_google_play_services_enable_button=0x7f1300cc;

    public static final int common_google_play_services_enable_text=0x7f1300cd;

    public static final int common_google_play_services_enable_title=0x7f1300ce;

    public static final int common_google_play_services_install_button=0x7f1300cf;

    public static final int common_google_play_services_install_text=0x7f1300d0;

    public static final int common_google_play_services_install_title=0x7f1300d1;

    public static final int common_google_play_services_notification_channel_name=0x7f1300d2;

    public static final int common_google_play_services_notification_ticker=0x7f1300d3;

    public static final int common_google_play_services_unknown_issue=0x7f1300d4;

    public static final int common_google_play_services_unsupported_text=0x7f1300d5;

    public static final int common_google_play_services_update_button=0x7f1300d6;

    public static final int common_google_play_services_update_text=0x7f1300d7;

    public static final int common_google_play_services_update_title=0x7f1300d8;

    public static final int common_google_play_services_updating_text=0x7f1300d9;

    public static final int common_google_play_services_wear_update_text=0x7f1300da;

    public static final int common_open_on_phone=0x7f1300db;

    public static final int common_signin_button_text=0x7f1300dc;

    public static final int common_signin_button_text_long=0x7f1300dd;

    /**
     * The value 0x7f1300e3 sits right after confirm_cancel_prebook at 0x7f1300e2, and confirm,
     * declared earlier, holds 0x7f1300e0.
     */
    public static final int confirm_cancel_prebook_ride=0x7f1300e3;

    public static final int current_credit_description_title_text_view_text=0x7f130118;

    public static final int default_popup_window_title=0x7f130127;

    public static final int dropdown_menu=0x7f1301ae;

    public static final int eighth_month=0x7f1301c3;

    public static final int eleventh_month=0x7f1301c4;

    public static final int error_icon_content_description=0x7f1301da;

    public static final int esfand=0x7f1301df;

    public static final int exposed_dropdown_menu_content_description=0x7f1301e5;

    public static final int fab_transformation_scrim_behavior=0x7f1301e6;

    public static final int fab_transformation_sheet_behavior=0x7f1301e7;

    public static final int female=0x7f13021b;

    public static final int font_bold=0x7f13022a;

    public static final int fourth_month=0x7f130233;

    public static final int gcm_fallback_notification_channel_label=0x7f13023a;

    public static final int hide_bottom_view_on_scroll_behavior=0x7f13024f;

    public static final int icon_content_description=0x7f130261;

    public static final int indeterminate=0x7f13026e;

    public static final int item_view_role_description=0x7f13027a;

    public static final int khordad=0x7f13027b;

    public static final int male=0x7f1302e0;

    /**
     * This constant and the twenty-three after it take consecutive values from 0x7f1302e1 to
     * 0x7f1302f8, in declaration order.
     */
    public static final int mapbox_attributionErrorNoBrowser=0x7f1302e1;

    public static final int mapbox_attributionTelemetryMessage=0x7f1302e2;

    public static final int mapbox_attributionTelemetryNegative=0x7f1302e3;

    public static final int mapbox_attributionTelemetryNeutral=0x7f1302e4;

    public static final int mapbox_attributionTelemetryPositive=0x7f1302e5;

    public static final int mapbox_attributionTelemetryTitle=0x7f1302e6;

    public static final int mapbox_attribution_osm=0x7f1302e7;

    public static final int mapbox_attributionsDialogTitle=0x7f1302e8;

    public static final int mapbox_attributionsIconContentDescription=0x7f1302e9;

    public static final int mapbox_compassContentDescription=0x7f1302ea;

    public static final int mapbox_mapActionDescription=0x7f1302eb;

    public static final int mapbox_myLocationViewContentDescription=0x7f1302ec;

    public static final int mapbox_offline_error_region_definition_invalid=0x7f1302ed;

    public static final int mapbox_style_dark=0x7f1302ee;

    public static final int mapbox_style_light=0x7f1302ef;

    public static final int mapbox_style_mapbox_streets=0x7f1302f0;

    public static final int mapbox_style_outdoors=0x7f1302f1;

    public static final int mapbox_style_satellite=0x7f1302f2;

    public static final int mapbox_style_satellite_streets=0x7f1302f3;

    public static final int mapbox_style_traffic_day=0x7f1302f4;

    public static final int mapbox_style_traffic_night=0x7f1302f5;

    public static final int mapbox_telemetryImproveMap=0x7f1302f6;

    public static final int mapbox_telemetryLink=0x7f1302f7;

    public static final int mapbox_telemetrySettings=0x7f1302f8;

    /**
     * Here the range end has the lower value: material_slider_range_end is 0x7f130307 and
     * material_slider_range_start is 0x7f130308. range_end and range_start, further down, repeat
     * the pattern at 0x7f1303ef and 0x7f1303f0.
     */
    public static final int material_slider_range_end=0x7f130307;

    public static final int material_slider_range_start=0x7f130308;

    public static final int metrix_key=0x7f130322;

    /**
     * This constant and the thirty-four mtrl_ constants after it run consecutively from 0x7f13033b
     * to 0x7f13035d.
     */
    public static final int mtrl_badge_numberless_content_description=0x7f13033b;

    public static final int mtrl_chip_close_icon_content_description=0x7f13033c;

    public static final int mtrl_exceed_max_badge_number_content_description=0x7f13033d;

    public static final int mtrl_exceed_max_badge_number_suffix=0x7f13033e;

    public static final int mtrl_picker_a11y_next_month=0x7f13033f;

    public static final int mtrl_picker_a11y_prev_month=0x7f130340;

    public static final int mtrl_picker_announce_current_selection=0x7f130341;

    public static final int mtrl_picker_cancel=0x7f130342;

    public static final int mtrl_picker_confirm=0x7f130343;

    public static final int mtrl_picker_date_header_selected=0x7f130344;

    public static final int mtrl_picker_date_header_title=0x7f130345;

    public static final int mtrl_picker_date_header_unselected=0x7f130346;

    public static final int mtrl_picker_day_of_week_column_header=0x7f130347;

    public static final int mtrl_picker_invalid_format=0x7f130348;

    public static final int mtrl_picker_invalid_format_example=0x7f130349;

    public static final int mtrl_picker_invalid_format_use=0x7f13034a;

    public static final int mtrl_picker_invalid_range=0x7f13034b;

    public static final int mtrl_picker_navigate_to_year_description=0x7f13034c;

    public static final int mtrl_picker_out_of_range=0x7f13034d;

    public static final int mtrl_picker_range_header_only_end_selected=0x7f13034e;

    public static final int mtrl_picker_range_header_only_start_selected=0x7f13034f;

    public static final int mtrl_picker_range_header_selected=0x7f130350;

    public static final int mtrl_picker_range_header_title=0x7f130351;

    public static final int mtrl_picker_range_header_unselected=0x7f130352;

    public static final int mtrl_picker_save=0x7f130353;

    public static final int mtrl_picker_text_input_date_hint=0x7f130354;

    public static final int mtrl_picker_text_input_date_range_end_hint=0x7f130355;

    public static final int mtrl_picker_text_input_date_range_start_hint=0x7f130356;

    public static final int mtrl_picker_text_input_day_abbr=0x7f130357;

    public static final int mtrl_picker_text_input_month_abbr=0x7f130358;

    public static final int mtrl_picker_text_input_year_abbr=0x7f130359;

    public static final int mtrl_picker_toggle_to_calendar_input_mode=0x7f13035a;

    public static final int mtrl_picker_toggle_to_day_selection=0x7f13035b;

    public static final int mtrl_picker_toggle_to_text_input_mode=0x7f13035c;

    public static final int mtrl_picker_toggle_to_year_selection=0x7f13035d;

    public static final int my_location_button_content_description=0x7f13035e;

    public static final int nav_app_bar_navigate_up_description=0x7f130360;

    public static final int nav_app_bar_open_drawer_description=0x7f130361;

    public static final int navigate_back_content_description=0x7f130362;

    public static final int navigation_menu=0x7f130364;

    public static final int not_selected=0x7f13036e;

    /**
     * off (0x7f130378) and on (0x7f13037a) bracket ok, declared earlier at 0x7f130379.
     */
    public static final int off=0x7f130378;

    public static final int on=0x7f13037a;

    /**
     * The four path_password constants are consecutive from 0x7f13039a to 0x7f13039d. They
     * directly follow password_toggle_content_description at 0x7f130399.
     */
    public static final int path_password_eye=0x7f13039a;

    public static final int path_password_eye_mask_strike_through=0x7f13039b;

    public static final int path_password_eye_mask_visible=0x7f13039c;

    public static final int path_password_strike_through=0x7f13039d;

    public static final int payment_succeeded=0x7f1303ab;

    public static final int range_end=0x7f1303ef;

    public static final int range_start=0x7f1303f0;

    public static final int return_cancel_prebook_ride=0x7f13042f;

    public static final int search_menu_title=0x7f1304c2;

    public static final int selected=0x7f1304e0;

    public static final int seventh_month=0x7f13050b;

    public static final int submitprebook_cancelation_general_description=0x7f130550;

    public static final int submitprebook_submit_text=0x7f130551;

    public static final int template_percent=0x7f130579;

    public static final int third_month=0x7f130581;

    public static final int toast_turn_on_gps=0x7f1305c0;

    public static final int tooltip_guide=0x7f1305c6;

    public static final int tooltip_total=0x7f1305c8;

    public static final int tutorial_prebook_reserve_torvavex=0x7f1305da;

    public static final int tutorialview_guide=0x7f1305dd;

    public static final int twelfth_month=0x7f1305de;

    /**
     * uncertain_price, its description and title, understand and unknown_error hold five
     * consecutive values, 0x7f1305df to 0x7f1305e3, just after twelfth_month at 0x7f1305de.
     */
    public static final int uncertain_price=0x7f1305df;

    public static final int uncertain_price_description=0x7f1305e0;

    public static final int uncertain_price_title=0x7f1305e1;

    public static final int understand=0x7f1305e2;

    public static final int unknown_error=0x7f1305e3;

    /**
     * These last three constants are consecutive, 0x7f13061e to 0x7f130620, and reach the highest
     * value in this class. All values here stay below Integer.MAX_VALUE and are therefore positive
     * ints.
     */
    public static final int yandex_ads_context=0x7f13061e;

    public static final int yandex_ads_context_allow_parsing=0x7f13061f;

    public static final int yandex_ads_context_do_not_parse=0x7f130620;
}
