package com.sylelix.twenty.monsterrun.resources;

public final class R {
    private R() {
    }

    public static final class drawable {
        public static final int notify_icon_small = 2131165517;

        private drawable() {
        }
    }

    public static final class xml {
        public static final int network_security_config = 2131886080;

        private xml() {
        }
    }

    public static final class raw {
        public static final int boing = 2131623936;

        private raw() {
        }
    }
}
