package com.misano.permission;

public final class R {
    private R() {
    }

    public static final class layout {
        private layout() {
        }

        public static final int activity_permission_request = 2131427443;
    }

    public static final class string {
        private string() {
        }

        public static final int app_name = 2131755038;
    }

    public static final class style {
        private style() {
        }

        public static final int translucent = 2131821334;
    }
}
