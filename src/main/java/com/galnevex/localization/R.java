package com.galnevex.localization;

public final class R {

    private R() {
    }

    public static final class string {
        public static final int program_type_event_future = 2131953272;
        public static final int program_type_event_live = 2131953273;
        public static final int program_type_event_past = 2131953274;

        private string() {
        }
    }
}
