package com.galdelin.markdownedittext;

public final class R {
    private R() {
    }

    public static final class attr {
        public static int buttonColor = 2130903171;

        public static int dividerWidth = 2130903421;

        private attr() {
        }
    }


    public static final class color {
        public static int divider = 2131034236;

        public static int icon = 2131034250;
        public static int primary = 2131034781;
        public static int style_button_color = 2131034796;
        public static int text_primary = 2131034804;

        private color() {
        }
    }


    public static final class drawable {
        public static int ic_check_box = 2131165639;
        public static int ic_format_bold = 2131165642;
        public static int ic_format_clear = 2131165643;

        public static int ic_format_italic = 2131165644;
        public static int ic_format_list_bulleted = 2131165645;
        public static int ic_format_list_numbered = 2131165646;
        public static int ic_format_quote = 2131165647;

        public static int ic_format_strikethrough = 2131165648;
        public static int ic_insert_link = 2131165649;

        private drawable() {
        }
    }


    public static final class id {
        public static int editor_action_id = 2131230955;

        public static int link_input_title = 2131231053;
        public static int link_input_url = 2131231054;
        public static int note_item_id = 2131231146;
        public static int style_button = 2131231283;
        public static int style_button_bold = 2131231284;
        public static int style_button_italic = 2131231285;
        public static int style_button_link = 2131231286;
        public static int style_button_ordered_list = 2131231287;
        public static int style_button_quote = 2131231288;
        public static int style_button_strike = 2131231289;
        public static int style_button_task_list = 2131231290;
        public static int style_button_unordered_list = 2131231291;
        public static int task_item_id = 2131231310;

        private id() {
        }
    }


    public static final class layout {
        public static int link_input_layout = 2131427509;
        public static int styles_bar_item = 2131427577;

        private layout() {
        }
    }


    public static final class styleable {
        public static int HorizontalListView_android_divider = 1;
        public static int HorizontalListView_android_fadingEdgeLength = 0;
        public static int HorizontalListView_android_requiresFadingEdge = 2;
        public static int HorizontalListView_dividerWidth = 3;
        public static int[] HorizontalListView = {16842976, 16843049, 16843685,
                2130903421};
        public static int MarkdownStylesBar_buttonColor = 0;
        public static int[] MarkdownStylesBar = {2130903171};

        private styleable() {
        }
    }
}
