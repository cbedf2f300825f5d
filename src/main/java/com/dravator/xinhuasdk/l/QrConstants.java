/*
 * Groups string key constants under nested holder classes. The outer class and each nested one has
 * a private constructor, so none can be instantiated. Only TypeKeys and EncodeKeys define a
 * constant.
 */
package com.dravator.xinhuasdk.l;

/**
 * Common  Constants
 * common constants
 */

public final class QrConstants {
        /**
         * The private constructor leaves the class usable only through its static members.
         */
        private QrConstants() {
            // restrict constructor
        }

        public static final class TypeKeys {
            private TypeKeys() {
                // restrict constructor
            }

            /**
             * Referenced by name; callers should use the constant rather than repeat the string.
             */
            public static final String TYPE_KEY = "TYPE";

        }

        public static final class DataKeys {
            private DataKeys() {
                // restrict constructor
            }
        }

        public static final class EncodeKeys {
            private EncodeKeys() {
                // restrict constructor
            }

            public static final String ENCODE_TYPE_KEY = "ENCODE_TYPE";
        }

        public static final class ScanKeys {
            private ScanKeys() {
                // restrict constructor
            }
        }

        public static final class ReservedKeys {
            private ReservedKeys() {
                // restrict constructor
            }
        }
}
