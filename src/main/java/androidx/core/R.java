package androidx.core;

public final class R {

    public static final class dimen {

        public static final int compat_button_inset_horizontal_material = 2130903042;

        public static final int compat_button_inset_vertical_material = 2130903043;

        public static final int compat_button_padding_horizontal_material = 2130903044;

        public static final int compat_button_padding_vertical_material = 2130903045;

        public static final int compat_control_corner_material = 2130903046;

        public static final int compat_notification_large_icon_max_height = 2130903047;

        public static final int compat_notification_large_icon_max_width = 2130903048;

        public static final int notification_action_icon_size = 2130903049;

        public static final int notification_action_text_size = 2130903050;

        public static final int notification_big_circle_margin = 2130903051;

        public static final int notification_content_margin_start = 2130903052;

        public static final int notification_large_icon_height = 2130903053;

        public static final int notification_large_icon_width = 2130903054;

        public static final int notification_main_column_padding_top = 2130903055;

        public static final int notification_media_narrow_margin = 2130903056;

        public static final int notification_right_icon_size = 2130903057;

        public static final int notification_right_side_padding_top = 2130903058;

        public static final int notification_small_icon_background_padding = 2130903059;

        public static final int notification_small_icon_size_as_large = 2130903060;

        public static final int notification_subtext_size = 2130903061;

        public static final int notification_top_pad = 2130903062;

        public static final int notification_top_pad_large_text = 2130903063;
    }

    public static final class id {

        public static final int action_container = 2131034112;

        public static final int action_divider = 2131034113;

        public static final int action_image = 2131034114;

        public static final int action_text = 2131034115;

        public static final int actions = 2131034116;

        public static final int async = 2131034125;

        public static final int blocking = 2131034129;

        public static final int chronometer = 2131034145;

        public static final int forever = 2131034160;

        public static final int icon = 2131034166;

        public static final int icon_group = 2131034167;

        public static final int info = 2131034170;

        public static final int italic = 2131034171;

        public static final int line1 = 2131034178;

        public static final int line3 = 2131034179;

        public static final int normal = 2131034186;

        public static final int notification_background = 2131034187;

        public static final int notification_main_column = 2131034188;

        public static final int notification_main_column_container = 2131034189;

        public static final int right_icon = 2131034199;

        public static final int right_side = 2131034200;

        public static final int tag_transition_group = 2131034210;

        public static final int tag_unhandled_key_event_manager = 2131034211;

        public static final int tag_unhandled_key_listeners = 2131034212;

        public static final int text = 2131034213;

        public static final int text2 = 2131034214;

        public static final int time = 2131034215;

        public static final int title = 2131034216;
    }

}
