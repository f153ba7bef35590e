/*
 * Holds named integer identifiers as static fields, grouped by name prefix. Nothing in the class
 * reads or computes them, so each value matters only to the code that receives it.
 */
package app.common;

/**
 * Final with a private constructor, so it serves only as a namespace for its static fields and
 * cannot be subclassed or instantiated from outside.
 */
public final class ResourceIds {

    private ResourceIds() {
    }

    /**
     * The fields are public static but not final, so any code can reassign one at run time and
     * every later reader sees the new value. They are also not compile-time constants, so their
     * values are not inlined into callers. The abc_ entries start here.
     */
    public static int abc_action_bar_home_description = 2131623937;
    public static int abc_action_bar_up_description = 2131623938;
    public static int abc_action_menu_overflow_description = 2131623939;
    public static int abc_action_mode_done = 2131623940;
    public static int abc_activity_chooser_view_see_all = 2131623941;
    public static int abc_activitychooserview_choose_application = 2131623942;
    public static int abc_capital_off = 2131623943;
    public static int abc_capital_on = 2131623944;
    public static int abc_menu_alt_shortcut_label = 2131623945;
    public static int abc_menu_ctrl_shortcut_label = 2131623946;
    public static int abc_menu_delete_shortcut_label = 2131623947;
    public static int abc_menu_enter_shortcut_label = 2131623948;
    public static int abc_menu_function_shortcut_label = 2131623949;
    public static int abc_menu_meta_shortcut_label = 2131623950;
    public static int abc_menu_shift_shortcut_label = 2131623951;
    public static int abc_menu_space_shortcut_label = 2131623952;
    public static int abc_menu_sym_shortcut_label = 2131623953;
    public static int abc_prepend_shortcut_label = 2131623954;
    public static int abc_search_hint = 2131623955;
    public static int abc_searchview_description_clear = 2131623956;
    public static int abc_searchview_description_query = 2131623957;
    public static int abc_searchview_description_search = 2131623958;
    public static int abc_searchview_description_submit = 2131623959;
    public static int abc_searchview_description_voice = 2131623960;
    public static int abc_shareactionprovider_share_with = 2131623961;
    public static int abc_shareactionprovider_share_with_application = 2131623962;
    public static int abc_toolbar_collapse_description = 2131623963;
    /**
     * app_name sits between the abc_ and common_ groups and is not adjacent in value to either
     * neighbour. The numbers therefore do not form one continuous sequence and cannot be derived
     * from one another.
     */
    public static int app_name = 2131623965;
    /**
     * The common_ entries increase by one from each entry to the next, in the order listed.
     */
    public static int common_google_play_services_enable_button = 2131623978;
    public static int common_google_play_services_enable_text = 2131623979;
    public static int common_google_play_services_enable_title = 2131623980;
    public static int common_google_play_services_install_button = 2131623981;
    public static int common_google_play_services_install_text = 2131623982;
    public static int common_google_play_services_install_title = 2131623983;
    public static int common_google_play_services_notification_channel_name = 2131623984;
    public static int common_google_play_services_notification_ticker = 2131623985;
    public static int common_google_play_services_unknown_issue = 2131623986;
    public static int common_google_play_services_unsupported_text = 2131623987;
    public static int common_google_play_services_update_button = 2131623988;
    public static int common_google_play_services_update_text = 2131623989;
    public static int common_google_play_services_update_title = 2131623990;
    public static int common_google_play_services_updating_text = 2131623991;
    public static int common_google_play_services_wear_update_text = 2131623992;
    public static int common_open_on_phone = 2131623993;
    public static int common_signin_button_text = 2131623994;
    public static int common_signin_button_text_long = 2131623995;
    /**
     * The two location entries and the three permission_not_available entries are each
     * consecutive, but the two runs are far apart in value.
     */
    public static int location_permission_name_for_title = 2131624018;
    public static int location_permission_settings_message = 2131624019;
    public static int permission_not_available_message = 2131624097;
    public static int permission_not_available_open_settings_option = 2131624098;
    public static int permission_not_available_title = 2131624099;
    /**
     * The last two identifiers each have a value unrelated to their neighbours.
     */
    public static int search_menu_title = 2131624112;
    public static int status_bar_notification_info_overflow = 2131624119;
}
