/*
 * Holds named int constants for lookup by name, with no methods or instance state. Most are
 * initialized inline, which makes them constant variables that the Java compiler copies into any
 * class that reads them. A smaller set is declared blank and assigned once in the static
 * initializer at the end. Those are read from this class at run time and hold their values only
 * after the class is initialized.
 */
package app.midera;

/** View resource ids.
 */
public final class ViewIds {

	/**
	 * This inline-initialized field is a compile-time constant, so it can be a switch case label.
	 * javac copies its value into callers, so a change here needs those callers recompiled.
	 */
	public static final int action_bar = 0x7f0a006e;

	public static final int action_bar_activity_content = 0x7f0a006f;

	public static final int action_bar_container = 0x7f0a0070;

	public static final int action_bar_root = 0x7f0a0071;

	public static final int action_bar_spinner = 0x7f0a0072;

	public static final int action_bar_subtitle = 0x7f0a0073;

	public static final int action_bar_title = 0x7f0a0074;

	public static final int action_container = 0x7f0a0078;

	public static final int action_context_bar = 0x7f0a0079;

	public static final int action_divider = 0x7f0a007e;

	public static final int action_image = 0x7f0a0092;

	public static final int action_menu_divider = 0x7f0a0096;

	public static final int action_menu_presenter = 0x7f0a0097;

	public static final int action_mode_bar = 0x7f0a0098;

	public static final int action_mode_bar_stub = 0x7f0a0099;

	public static final int action_mode_close_button = 0x7f0a009a;

	public static final int action_text = 0x7f0a00c3;

	public static final int actions = 0x7f0a00ce;

	public static final int activity_chooser_view_content = 0x7f0a00d3;

	public static final int add = 0x7f0a00d4;

	public static final int alertTitle = 0x7f0a010e;

	public static final int async = 0x7f0a0134;

	public static final int blocking = 0x7f0a0152;

	public static final int bottom = 0x7f0a0157;

	public static final int buttonPanel = 0x7f0a017d;

	/**
	 * Blank final with no initializer: the static block below must assign it exactly once or
	 * compilation fails. It is not a constant expression, so it cannot be a switch case label.
	 */
	public static final int button_clear_default;

	/**
	 * Also assigned in the static block, so another class reading it triggers initialization of
	 * this class instead of using a copied literal.
	 */
	public static final int bypass_btn;

	public static final int checkbox = 0x7f0a0212;

	public static final int chronometer = 0x7f0a0221;

	public static final int container = 0x7f0a025f;

	public static final int content = 0x7f0a0260;

	public static final int contentPanel = 0x7f0a0264;

	public static final int custom = 0x7f0a0299;

	public static final int customPanel = 0x7f0a029a;

	public static final int decor_content_parent = 0x7f0a02b7;

	public static final int default_activity_button = 0x7f0a02b8;

	/**
	 * Declared here to keep name order while its value is set in the static initializer.
	 */
	public static final int description;

	public static final int edit_query = 0x7f0a0377;

	/**
	 * Assigned 0x7f0a0378 in the static block, one above edit_query's inline 0x7f0a0377 and below
	 * end's 0x7f0a038a.
	 */
	public static final int edit_rules_btn;

	public static final int end = 0x7f0a038a;

	public static final int expand_activities_button = 0x7f0a0393;

	public static final int expanded_menu = 0x7f0a0395;

	public static final int forever = 0x7f0a0401;

	public static final int group_divider = 0x7f0a042b;

	public static final int home = 0x7f0a044e;

	public static final int icon = 0x7f0a045e;

	public static final int icon_group = 0x7f0a045f;

	public static final int image = 0x7f0a0464;

	public static final int info = 0x7f0a04f1;

	public static final int italic = 0x7f0a04fd;

	public static final int item_touch_helper_previous_elevation = 0x7f0a050f;

	public static final int left = 0x7f0a0551;

	public static final int line1 = 0x7f0a0556;

	public static final int line3 = 0x7f0a0557;

	public static final int listMode = 0x7f0a056b;

	public static final int list_item = 0x7f0a056d;

	/**
	 * Not copied into readers, so a value change in the static block reaches callers without
	 * recompiling them, unlike the inline constants.
	 */
	public static final int matched_requests_recyclerview;

	public static final int matched_results_recyclerview;

	public static final int message = 0x7f0a0679;

	/**
	 * The three midera_* fields and mockpielist after them hold consecutive values 0x7f0a0686
	 * through 0x7f0a0689, split between static assignment and inline initialization.
	 */
	public static final int midera_activity_root;

	public static final int midera_enabled;

	public static final int midera_result_view;

	public static final int mockpielist = 0x7f0a0689;

	public static final int multiply = 0x7f0a06aa;

	public static final int no_requests_layout;

	public static final int none = 0x7f0a06cc;

	public static final int normal = 0x7f0a06cd;

	public static final int notification_background = 0x7f0a06d1;

	public static final int notification_main_column = 0x7f0a06d2;

	public static final int notification_main_column_container = 0x7f0a06d3;

	public static final int parentPanel = 0x7f0a072a;

	public static final int progress_circular = 0x7f0a07a1;

	public static final int progress_horizontal = 0x7f0a07a2;

	public static final int radio = 0x7f0a07d6;

	public static final int request_is_default;

	public static final int right = 0x7f0a0932;

	public static final int right_icon = 0x7f0a0936;

	public static final int right_side = 0x7f0a0937;

	/**
	 * Both this and rules_list_recyclerview are assigned consecutive values, 0x7f0a093d and
	 * 0x7f0a093e, in the static block.
	 */
	public static final int rule_enabled_toggle;

	public static final int rules_list_recyclerview;

	public static final int screen = 0x7f0a097c;

	public static final int scrollIndicatorDown = 0x7f0a098f;

	public static final int scrollIndicatorUp = 0x7f0a0990;

	public static final int scrollView = 0x7f0a0991;

	public static final int search_badge = 0x7f0a09bf;

	public static final int search_bar = 0x7f0a09c0;

	public static final int search_button = 0x7f0a09c1;

	public static final int search_close_btn = 0x7f0a09c3;

	public static final int search_edit_frame = 0x7f0a09c4;

	public static final int search_go_btn = 0x7f0a09c5;

	public static final int search_mag_icon = 0x7f0a09c6;

	public static final int search_plate = 0x7f0a09c9;

	public static final int search_src_text = 0x7f0a09ca;

	public static final int search_voice_btn = 0x7f0a09cb;

	public static final int select_dialog_listview = 0x7f0a09ea;

	public static final int shortcut = 0x7f0a0a17;

	public static final int spacer = 0x7f0a0a78;

	public static final int split_action_bar = 0x7f0a0a8c;

	public static final int src_atop = 0x7f0a0a90;

	public static final int src_in = 0x7f0a0a91;

	public static final int src_over = 0x7f0a0a92;

	public static final int start = 0x7f0a0a94;

	public static final int submenuarrow = 0x7f0a0a9c;

	public static final int submit_area = 0x7f0a0aaa;

	public static final int tabMode = 0x7f0a0ad3;

	public static final int tag_transition_group = 0x7f0a0ae2;

	public static final int tag_unhandled_key_event_manager = 0x7f0a0ae3;

	public static final int tag_unhandled_key_listeners = 0x7f0a0ae4;

	public static final int text = 0x7f0a0af0;

	public static final int text2 = 0x7f0a0af1;

	public static final int textSpacerNoButtons = 0x7f0a0af4;

	public static final int textSpacerNoTitle = 0x7f0a0af5;

	public static final int time = 0x7f0a0bf9;

	/**
	 * A blank final even though its neighbours titleDividerNoCustom and title_template are
	 * initialized inline.
	 */
	public static final int title;

	public static final int titleDividerNoCustom = 0x7f0a0c11;

	public static final int title_template = 0x7f0a0c15;

	public static final int top = 0x7f0a0c25;

	public static final int topPanel = 0x7f0a0c29;

	public static final int uniform = 0x7f0a0c4f;

	public static final int up = 0x7f0a0c53;

	public static final int wrap_content = 0x7f0a0cc5;

	static {
		// Runs once, when the class is initialized, before any outside read of these fields
		// completes. No assignment here reads another field, so their order has no effect.
		button_clear_default = 0x7f0a0184;
		bypass_btn = 0x7f0a01ac;
		description = 0x7f0a02c4;
		edit_rules_btn = 0x7f0a0378;
		matched_requests_recyclerview = 0x7f0a064f;
		matched_results_recyclerview = 0x7f0a0650;
		midera_activity_root = 0x7f0a0686;
		midera_enabled = 0x7f0a0687;
		midera_result_view = 0x7f0a0688;
		no_requests_layout = 0x7f0a06cb;
		request_is_default = 0x7f0a0851;
		rule_enabled_toggle = 0x7f0a093d;
		rules_list_recyclerview = 0x7f0a093e;
		// Last of the blank finals. Any new blank final field needs its own assignment in this
		// block, because leaving one unassigned is a compile error.
		title = 0x7f0a0c0d;
	}
}
