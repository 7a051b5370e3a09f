/*
 * Maps each dimension name to a fixed int identifier, held as public static final int fields of
 * one class that has no methods and no state beyond these constants. Callers read a field by name
 * and pass the int wherever an identifier is expected; nothing here turns an identifier into a
 * size. The fields appear in ASCII order of their names, and their values rise strictly with that
 * order, so no two names share a value. Because every field is a compile-time constant, javac
 * copies the value into each class that reads it, so a changed number here reaches a caller only
 * after that caller is recompiled.
 */
package app.resources;

/**
 * Being final, the class cannot be subclassed. It declares no constructor, so the compiler
 * supplies a public no-argument one, but an instance would carry no data because every field is
 * static.
 */
public final class DimenIds {
  /**
   * Lowest value in the class, 2131165844. The abc_action_bar entries that follow climb by exactly
   * one each, reaching 2131165854 at abc_action_bar_stacked_tab_max_width ten fields later.
   */
  public static final int abc_action_bar_content_inset_material = 2131165844;

  public static final int abc_action_bar_content_inset_with_nav = 2131165845;

  /**
   * The values are compile-time constants and pairwise distinct, so any of them may serve as a
   * case label in a switch over an int identifier, and two labels taken from this class can never
   * collide.
   */
  public static final int abc_action_bar_default_height_material = 2131165846;

  public static final int abc_action_bar_default_padding_end_material = 2131165847;

  public static final int abc_action_bar_default_padding_start_material = 2131165848;

  public static final int abc_action_bar_elevation_material = 2131165849;

  public static final int abc_action_bar_icon_vertical_padding_material = 2131165850;

  public static final int abc_action_bar_overflow_padding_end_material = 2131165851;

  public static final int abc_action_bar_overflow_padding_start_material = 2131165852;

  public static final int abc_action_bar_stacked_max_height = 2131165853;

  public static final int abc_action_bar_stacked_tab_max_width = 2131165854;

  public static final int abc_action_bar_subtitle_bottom_margin_material = 2131165855;

  public static final int abc_action_bar_subtitle_top_margin_material = 2131165856;

  public static final int abc_action_button_min_height_material = 2131165857;

  public static final int abc_action_button_min_width_material = 2131165858;

  public static final int abc_action_button_min_width_overflow_material = 2131165859;

  public static final int abc_alert_dialog_button_bar_height = 2131165860;

  public static final int abc_alert_dialog_button_dimen = 2131165861;

  public static final int abc_button_inset_horizontal_material = 2131165862;

  public static final int abc_button_inset_vertical_material = 2131165863;

  public static final int abc_button_padding_horizontal_material = 2131165864;

  public static final int abc_button_padding_vertical_material = 2131165865;

  public static final int abc_cascading_menus_min_smallest_width = 2131165866;

  /**
   * The mixed-case name does not break the ordering. It falls between
   * abc_cascading_menus_min_smallest_width (2131165866) and abc_control_corner_material
   * (2131165868) and takes the single value between them, 2131165867.
   */
  public static final int abc_config_prefDialogWidth = 2131165867;

  public static final int abc_control_corner_material = 2131165868;

  public static final int abc_control_inset_material = 2131165869;

  public static final int abc_control_padding_material = 2131165870;

  public static final int abc_dialog_corner_radius_material = 2131165871;

  public static final int abc_dialog_fixed_height_major = 2131165872;

  public static final int abc_dialog_fixed_height_minor = 2131165873;

  public static final int abc_dialog_fixed_width_major = 2131165874;

  public static final int abc_dialog_fixed_width_minor = 2131165875;

  public static final int abc_dialog_list_padding_bottom_no_buttons = 2131165876;

  public static final int abc_dialog_list_padding_top_no_title = 2131165877;

  public static final int abc_dialog_min_width_major = 2131165878;

  public static final int abc_dialog_min_width_minor = 2131165879;

  public static final int abc_dialog_padding_material = 2131165880;

  public static final int abc_dialog_padding_top_material = 2131165881;

  public static final int abc_dialog_title_divider_material = 2131165882;

  /**
   * Although the name speaks of an alpha, the field is only an identifier, 2131165883. It holds no
   * fraction or size itself, so arithmetic on it yields nothing meaningful.
   */
  public static final int abc_disabled_alpha_material_dark = 2131165883;

  public static final int abc_disabled_alpha_material_light = 2131165884;

  public static final int abc_dropdownitem_icon_width = 2131165885;

  public static final int abc_dropdownitem_text_padding_left = 2131165886;

  public static final int abc_dropdownitem_text_padding_right = 2131165887;

  public static final int abc_edit_text_inset_bottom_material = 2131165888;

  public static final int abc_edit_text_inset_horizontal_material = 2131165889;

  public static final int abc_edit_text_inset_top_material = 2131165890;

  public static final int abc_floating_window_z = 2131165891;

  /**
   * Values are not always contiguous. abc_floating_window_z is 2131165891 and this field is
   * 2131165895, a step of 4, so an identifier cannot be found by adding an offset to another one;
   * each must be read through its own name.
   */
  public static final int abc_list_item_padding_horizontal_material = 2131165895;

  public static final int abc_panel_menu_list_width = 2131165896;

  public static final int abc_progress_bar_height_material = 2131165897;

  public static final int abc_search_view_preferred_height = 2131165898;

  public static final int abc_search_view_preferred_width = 2131165899;

  public static final int abc_seekbar_track_background_height_material = 2131165900;

  public static final int abc_seekbar_track_progress_height_material = 2131165901;

  public static final int abc_select_dialog_padding_start_material = 2131165902;

  public static final int abc_switch_padding = 2131165903;

  /**
   * The abc_text_size fields run from 2131165904 here to 2131165921 at
   * abc_text_size_title_material_toolbar, eighteen fields on eighteen consecutive values.
   */
  public static final int abc_text_size_body_1_material = 2131165904;

  public static final int abc_text_size_body_2_material = 2131165905;

  public static final int abc_text_size_button_material = 2131165906;

  public static final int abc_text_size_caption_material = 2131165907;

  public static final int abc_text_size_display_1_material = 2131165908;

  public static final int abc_text_size_display_2_material = 2131165909;

  public static final int abc_text_size_display_3_material = 2131165910;

  public static final int abc_text_size_display_4_material = 2131165911;

  public static final int abc_text_size_headline_material = 2131165912;

  public static final int abc_text_size_large_material = 2131165913;

  public static final int abc_text_size_medium_material = 2131165914;

  public static final int abc_text_size_menu_header_material = 2131165915;

  public static final int abc_text_size_menu_material = 2131165916;

  public static final int abc_text_size_small_material = 2131165917;

  public static final int abc_text_size_subhead_material = 2131165918;

  public static final int abc_text_size_subtitle_material_toolbar = 2131165919;

  public static final int abc_text_size_title_material = 2131165920;

  public static final int abc_text_size_title_material_toolbar = 2131165921;

  /**
   * Another step larger than one: abc_text_size_title_material_toolbar is 2131165921 and this
   * field is 2131165924, a difference of 3.
   */
  public static final int cardview_compat_inset_shadow = 2131165924;

  public static final int cardview_default_elevation = 2131165925;

  public static final int cardview_default_radius = 2131165926;

  /**
   * The compat fields take seven consecutive values, 2131165927 through 2131165933, ending at
   * compat_notification_large_icon_max_width just before design_appbar_elevation.
   */
  public static final int compat_button_inset_horizontal_material = 2131165927;

  public static final int compat_button_inset_vertical_material = 2131165928;

  public static final int compat_button_padding_horizontal_material = 2131165929;

  public static final int compat_button_padding_vertical_material = 2131165930;

  public static final int compat_control_corner_material = 2131165931;

  public static final int compat_notification_large_icon_max_height = 2131165932;

  public static final int compat_notification_large_icon_max_width = 2131165933;

  /**
   * The design fields run one apart from 2131165934 here to design_textinput_caption_translate_y
   * at 2131165977. The unprefixed disabled_alpha pair then continues the count with 2131165978 and
   * 2131165979.
   */
  public static final int design_appbar_elevation = 2131165934;

  public static final int design_bottom_navigation_active_item_max_width = 2131165935;

  public static final int design_bottom_navigation_active_item_min_width = 2131165936;

  public static final int design_bottom_navigation_active_text_size = 2131165937;

  public static final int design_bottom_navigation_elevation = 2131165938;

  public static final int design_bottom_navigation_height = 2131165939;

  public static final int design_bottom_navigation_icon_size = 2131165940;

  public static final int design_bottom_navigation_item_max_width = 2131165941;

  public static final int design_bottom_navigation_item_min_width = 2131165942;

  public static final int design_bottom_navigation_margin = 2131165943;

  public static final int design_bottom_navigation_shadow_height = 2131165944;

  public static final int design_bottom_navigation_text_size = 2131165945;

  public static final int design_bottom_sheet_modal_elevation = 2131165946;

  public static final int design_bottom_sheet_peek_height_min = 2131165947;

  public static final int design_fab_border_width = 2131165948;

  public static final int design_fab_elevation = 2131165949;

  public static final int design_fab_image_size = 2131165950;

  public static final int design_fab_size_mini = 2131165951;

  public static final int design_fab_size_normal = 2131165952;

  public static final int design_fab_translation_z_hovered_focused = 2131165953;

  public static final int design_fab_translation_z_pressed = 2131165954;

  public static final int design_navigation_elevation = 2131165955;

  public static final int design_navigation_icon_padding = 2131165956;

  public static final int design_navigation_icon_size = 2131165957;

  public static final int design_navigation_item_horizontal_padding = 2131165958;

  public static final int design_navigation_item_icon_padding = 2131165959;

  public static final int design_navigation_max_width = 2131165960;

  public static final int design_navigation_padding_bottom = 2131165961;

  public static final int design_navigation_separator_vertical_padding = 2131165962;

  public static final int design_snackbar_action_inline_max_width = 2131165963;

  public static final int design_snackbar_background_corner_radius = 2131165964;

  public static final int design_snackbar_elevation = 2131165965;

  public static final int design_snackbar_extra_spacing_horizontal = 2131165966;

  public static final int design_snackbar_max_width = 2131165967;

  public static final int design_snackbar_min_width = 2131165968;

  public static final int design_snackbar_padding_horizontal = 2131165969;

  public static final int design_snackbar_padding_vertical = 2131165970;

  public static final int design_snackbar_padding_vertical_2lines = 2131165971;

  public static final int design_snackbar_text_size = 2131165972;

  public static final int design_tab_max_width = 2131165973;

  public static final int design_tab_scrollable_min_width = 2131165974;

  public static final int design_tab_text_size = 2131165975;

  public static final int design_tab_text_size_2line = 2131165976;

  public static final int design_textinput_caption_translate_y = 2131165977;

  /**
   * Same name as abc_disabled_alpha_material_dark without the prefix, yet a different value:
   * 2131165978 against 2131165883. The two are distinct identifiers, and one cannot stand in for
   * the other.
   */
  public static final int disabled_alpha_material_dark = 2131165978;

  public static final int disabled_alpha_material_light = 2131165979;

  /**
   * The largest step in the class, from 2131165979 to 2131166015, a jump of 36. The fastscroll,
   * highlight, hint and item_touch_helper fields then run one apart up to 2131166027.
   */
  public static final int fastscroll_default_thickness = 2131166015;

  public static final int fastscroll_margin = 2131166016;

  public static final int fastscroll_minimum_range = 2131166017;

  public static final int highlight_alpha_material_colored = 2131166018;

  public static final int highlight_alpha_material_dark = 2131166019;

  public static final int highlight_alpha_material_light = 2131166020;

  public static final int hint_alpha_material_dark = 2131166021;

  public static final int hint_alpha_material_light = 2131166022;

  public static final int hint_pressed_alpha_material_dark = 2131166023;

  public static final int hint_pressed_alpha_material_light = 2131166024;

  public static final int item_touch_helper_max_drag_scroll_per_frame = 2131166025;

  public static final int item_touch_helper_swipe_escape_max_velocity = 2131166026;

  public static final int item_touch_helper_swipe_escape_velocity = 2131166027;

  /**
   * A step of 6, from 2131166027 to 2131166033. This name sorts before the fab_cradle fields
   * because the capital 'O' (code 79) comes before '_' (code 95) in ASCII, so its value is the
   * lower of the bottomappbar group.
   */
  public static final int mtrl_bottomappbar_fabOffsetEndMode = 2131166033;

  public static final int mtrl_bottomappbar_fab_cradle_margin = 2131166034;

  public static final int mtrl_bottomappbar_fab_cradle_rounded_corner_radius = 2131166035;

  public static final int mtrl_bottomappbar_fab_cradle_vertical_offset = 2131166036;

  public static final int mtrl_bottomappbar_height = 2131166037;

  /**
   * The mtrl_btn fields run from 2131166038 here to mtrl_btn_z at 2131166059, twenty-two fields
   * one apart. The z, elevation and padding variants are separate identifiers even where their
   * names overlap.
   */
  public static final int mtrl_btn_corner_radius = 2131166038;

  public static final int mtrl_btn_dialog_btn_min_width = 2131166039;

  public static final int mtrl_btn_disabled_elevation = 2131166040;

  public static final int mtrl_btn_disabled_z = 2131166041;

  public static final int mtrl_btn_elevation = 2131166042;

  public static final int mtrl_btn_focused_z = 2131166043;

  public static final int mtrl_btn_hovered_z = 2131166044;

  public static final int mtrl_btn_icon_btn_padding_left = 2131166045;

  public static final int mtrl_btn_icon_padding = 2131166046;

  public static final int mtrl_btn_inset = 2131166047;

  /**
   * Like every field here, this is an identifier (2131166048) rather than a spacing amount, even
   * though the name describes a spacing.
   */
  public static final int mtrl_btn_letter_spacing = 2131166048;

  public static final int mtrl_btn_padding_bottom = 2131166049;

  public static final int mtrl_btn_padding_left = 2131166050;

  public static final int mtrl_btn_padding_right = 2131166051;

  public static final int mtrl_btn_padding_top = 2131166052;

  public static final int mtrl_btn_pressed_z = 2131166053;

  public static final int mtrl_btn_stroke_size = 2131166054;

  public static final int mtrl_btn_text_btn_icon_padding = 2131166055;

  public static final int mtrl_btn_text_btn_padding_left = 2131166056;

  public static final int mtrl_btn_text_btn_padding_right = 2131166057;

  public static final int mtrl_btn_text_size = 2131166058;

  public static final int mtrl_btn_z = 2131166059;

  public static final int mtrl_card_elevation = 2131166060;

  public static final int mtrl_card_spacing = 2131166061;

  public static final int mtrl_chip_pressed_translation_z = 2131166062;

  public static final int mtrl_chip_text_size = 2131166063;

  public static final int mtrl_fab_elevation = 2131166064;

  public static final int mtrl_fab_translation_z_hovered_focused = 2131166065;

  public static final int mtrl_fab_translation_z_pressed = 2131166066;

  public static final int mtrl_navigation_elevation = 2131166067;

  public static final int mtrl_navigation_item_horizontal_padding = 2131166068;

  public static final int mtrl_navigation_item_icon_padding = 2131166069;

  public static final int mtrl_snackbar_background_corner_radius = 2131166070;

  public static final int mtrl_snackbar_margin = 2131166071;

  /**
   * The mtrl_textinput fields take eight consecutive values, 2131166072 through 2131166079. The
   * toolbar height that follows at 2131166080 closes the mtrl group.
   */
  public static final int mtrl_textinput_box_bottom_offset = 2131166072;

  public static final int mtrl_textinput_box_corner_radius_medium = 2131166073;

  public static final int mtrl_textinput_box_corner_radius_small = 2131166074;

  public static final int mtrl_textinput_box_label_cutout_padding = 2131166075;

  public static final int mtrl_textinput_box_padding_end = 2131166076;

  public static final int mtrl_textinput_box_stroke_width_default = 2131166077;

  public static final int mtrl_textinput_box_stroke_width_focused = 2131166078;

  public static final int mtrl_textinput_outline_box_expanded_padding = 2131166079;

  public static final int mtrl_toolbar_default_height = 2131166080;

  /**
   * The notification fields take fifteen consecutive values, 2131166081 through 2131166095 at
   * notification_top_pad_large_text.
   */
  public static final int notification_action_icon_size = 2131166081;

  public static final int notification_action_text_size = 2131166082;

  public static final int notification_big_circle_margin = 2131166083;

  public static final int notification_content_margin_start = 2131166084;

  public static final int notification_large_icon_height = 2131166085;

  public static final int notification_large_icon_width = 2131166086;

  public static final int notification_main_column_padding_top = 2131166087;

  public static final int notification_media_narrow_margin = 2131166088;

  public static final int notification_right_icon_size = 2131166089;

  public static final int notification_right_side_padding_top = 2131166090;

  public static final int notification_small_icon_background_padding = 2131166091;

  public static final int notification_small_icon_size_as_large = 2131166092;

  public static final int notification_subtext_size = 2131166093;

  public static final int notification_top_pad = 2131166094;

  public static final int notification_top_pad_large_text = 2131166095;

  /**
   * A step of 7, from 2131166095 to 2131166102. The tooltip fields then run one apart through
   * 2131166109.
   */
  public static final int tooltip_corner_radius = 2131166102;

  public static final int tooltip_horizontal_padding = 2131166103;

  public static final int tooltip_margin = 2131166104;

  public static final int tooltip_precise_anchor_extra_offset = 2131166105;

  public static final int tooltip_precise_anchor_threshold = 2131166106;

  public static final int tooltip_vertical_padding = 2131166107;

  public static final int tooltip_y_offset_non_touch = 2131166108;

  public static final int tooltip_y_offset_touch = 2131166109;

  /**
   * The ucrop fields take twenty consecutive values, 2131166110 through 2131166129. The names are
   * used exactly as written, since callers refer to them by these spellings.
   */
  public static final int ucrop_default_crop_frame_stoke_width = 2131166110;

  public static final int ucrop_default_crop_grid_stoke_width = 2131166111;

  public static final int ucrop_default_crop_logo_size = 2131166112;

  public static final int ucrop_default_crop_rect_corner_touch_area_line_length = 2131166113;

  public static final int ucrop_default_crop_rect_corner_touch_threshold = 2131166114;

  public static final int ucrop_default_crop_rect_min_size = 2131166115;

  public static final int ucrop_height_crop_aspect_ratio_text = 2131166116;

  public static final int ucrop_height_divider_shadow = 2131166117;

  public static final int ucrop_height_horizontal_wheel_progress_line = 2131166118;

  public static final int ucrop_height_wrapper_controls = 2131166119;

  public static final int ucrop_height_wrapper_states = 2131166120;

  public static final int ucrop_margin_horizontal_wheel_progress_line = 2131166121;

  public static final int ucrop_margit_top_widget_text = 2131166122;

  public static final int ucrop_padding_crop_frame = 2131166123;

  public static final int ucrop_progress_size = 2131166124;

  public static final int ucrop_size_dot_scale_text_view = 2131166125;

  public static final int ucrop_size_wrapper_rotate_button = 2131166126;

  public static final int ucrop_text_size_widget_text = 2131166127;

  public static final int ucrop_width_horizontal_wheel_progress_line = 2131166128;

  /**
   * Highest value in the class, 2131166129. The span from 2131165844 covers 286 values, of which
   * 235 are assigned here; the steps of 4, 3, 36, 6 and 7 skip 51 values, and 286 minus 51 gives
   * the 235 fields.
   */
  public static final int ucrop_width_middle_wheel_progress_line = 2131166129;

}
