/*
 * Models a JSON response made of an integer code, a message string and a nested data object, which
 * Gson fills through the @SerializedName keys. The data object has one entry for each numeric JSON
 * key "1", "2" and "5" through "14". Each entry has its own small nested class, whose two int
 * fields use the keys "1" and "2". Gson reads and writes the fields directly, so the get_$ and
 * set_$ accessors exist only for calling code, and the order in which fields are declared has no
 * effect on parsing.
 */
package com.selbenia.http.bean;

import com.google.gson.annotations.SerializedName;

public class BookPicNumInfoResponse {
    /**
     * Read from the JSON member "code" by field name; it stays 0 when that member is absent, so an
     * explicit 0 and a missing code look the same.
     */
    private int code;
    /**
     * Has no annotation, so Gson matches it to the member "msg" by field name; null when that
     * member is absent.
     */
    private String msg;
    /**
     * Read from the member "data"; null when that member is missing or JSON null, so callers of
     * getData must check it before reading any entry.
     */
    private DataBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Each field itemN takes the JSON key "N". For example, {"11":{"1":3,"2":7}} fills item11 with
     * value1 = 3 and value2 = 7. Gson skips any key with no matching annotation, and any declared
     * key missing from the JSON leaves its field null.
     */
    public static class DataBean {
        /**
         * Parsing depends on the annotation string alone, so renaming the Java field changes
         * nothing for Gson, while editing the quoted key changes which JSON member is read.
         */
        @SerializedName("1")
        private _$1Bean item1;
        @SerializedName("11")
        private _$11Bean item11;
        @SerializedName("12")
        private _$12Bean item12;
        @SerializedName("13")
        private _$13Bean item13;
        @SerializedName("14")
        private _$14Bean item14;
        /**
         * Accessor names follow the JSON keys, not the field names: get_$11 returns item11. Each
         * getter returns null for an entry the response did not contain.
         */
        public _$11Bean get_$11() {
            return item11;
        }

        public void set_$11(_$11Bean item11) {
            this.item11 = item11;
        }


        public _$1Bean get_$1() {
            return item1;
        }

        public void set_$1(_$1Bean item1) {
            this.item1 = item1;
        }

        public _$12Bean get_$12() {
            return item12;
        }

        public void set_$12(_$12Bean item12) {
            this.item12 = item12;
        }

        /**
         * item2 is declared further down the class; Java resolves field names anywhere in the
         * class body, so this getter works no matter where the field sits.
         */
        public _$2Bean get_$2() {
            return item2;
        }

        public void set_$2(_$2Bean item2) {
            this.item2 = item2;
        }

        public _$13Bean get_$13() {
            return item13;
        }

        public void set_$13(_$13Bean item13) {
            this.item13 = item13;
        }

        public _$14Bean get_$14() {
            return item14;
        }

        public void set_$14(_$14Bean item14) {
            this.item14 = item14;
        }

        public _$5Bean get_$5() {
            return item5;
        }

        public void set_$5(_$5Bean item5) {
            this.item5 = item5;
        }

        public _$6Bean get_$6() {
            return item6;
        }

        public void set_$6(_$6Bean item6) {
            this.item6 = item6;
        }

        public _$7Bean get_$7() {
            return item7;
        }

        public void set_$7(_$7Bean item7) {
            this.item7 = item7;
        }

        public _$8Bean get_$8() {
            return item8;
        }

        public void set_$8(_$8Bean item8) {
            this.item8 = item8;
        }

        public _$9Bean get_$9() {
            return item9;
        }

        public void set_$9(_$9Bean item9) {
            this.item9 = item9;
        }

        public _$10Bean get_$10() {
            return item10;
        }

        public void set_$10(_$10Bean item10) {
            this.item10 = item10;
        }

        /**
         * Fields for keys "2" and "5" to "10" sit below the accessors; Gson collects every
         * declared field regardless of its position.
         */
        @SerializedName("2")
        private _$2Bean item2;


        @SerializedName("5")
        private _$5Bean item5;
        @SerializedName("6")
        private _$6Bean item6;
        @SerializedName("7")
        private _$7Bean item7;
        @SerializedName("8")
        private _$8Bean item8;
        @SerializedName("9")
        private _$9Bean item9;
        @SerializedName("10")
        private _$10Bean item10;

        /**
         * Holds the two ints of entry "1", read from its inner keys "1" and "2" into value1 and
         * value2. A missing inner key leaves that value at 0, the same as an explicit 0.
         */
        public static class _$1Bean {
            @SerializedName("1")
            private int value1;
            @SerializedName("2")
            private int value2;

            /**
             * get_$1 returns value1 and get_$2 returns value2, so each accessor keeps its JSON key
             * in its name.
             */
            public int get_$1() {
                return value1;
            }

            public void set_$1(int value1) {
                this.value1 = value1;
            }

            public int get_$2() {
                return value2;
            }

            public void set_$2(int value2) {
                this.value2 = value2;
            }
        }

        /**
         * Has the same two-int layout as _$1Bean but is a distinct type, so an item11 value cannot
         * be passed where an _$1Bean is expected.
         */
        public static class _$11Bean {
            @SerializedName("1")
            private int value1;
            @SerializedName("2")
            private int value2;

            public int get_$1() {
                return value1;
            }

            public void set_$1(int value1) {
                this.value1 = value1;
            }

            public int get_$2() {
                return value2;
            }

            public void set_$2(int value2) {
                this.value2 = value2;
            }
        }
        /**
         * Entry for key "12", with the same inner keys "1" and "2".
         */
        public static class _$12Bean {
            @SerializedName("1")
            private int value1;
            @SerializedName("2")
            private int value2;

            public int get_$1() {
                return value1;
            }

            public void set_$1(int value1) {
                this.value1 = value1;
            }

            public int get_$2() {
                return value2;
            }

            public void set_$2(int value2) {
                this.value2 = value2;
            }
        }

        /**
         * Entry for key "13", laid out as the others.
         */
        public static class _$13Bean {
            @SerializedName("1")
            private int value1;
            @SerializedName("2")
            private int value2;

            public int get_$1() {
                return value1;
            }

            public void set_$1(int value1) {
                this.value1 = value1;
            }

            public int get_$2() {
                return value2;
            }

            public void set_$2(int value2) {
                this.value2 = value2;
            }
        }

        /**
         * Entry for key "14", laid out as the others.
         */
        public static class _$14Bean {
            @SerializedName("1")
            private int value1;
            @SerializedName("2")
            private int value2;

            public int get_$1() {
                return value1;
            }

            public void set_$1(int value1) {
                this.value1 = value1;
            }

            public int get_$2() {
                return value2;
            }

            public void set_$2(int value2) {
                this.value2 = value2;
            }
        }


        /**
         * Entry for key "2", laid out as the others.
         */
        public static class _$2Bean {
            @SerializedName("1")
            private int value1;
            @SerializedName("2")
            private int value2;

            public int get_$1() {
                return value1;
            }

            public void set_$1(int value1) {
                this.value1 = value1;
            }

            public int get_$2() {
                return value2;
            }

            public void set_$2(int value2) {
                this.value2 = value2;
            }
        }

        /**
         * Entry for key "5", laid out as the others.
         */
        public static class _$5Bean {
            @SerializedName("1")
            private int value1;
            @SerializedName("2")
            private int value2;

            public int get_$1() {
                return value1;
            }

            public void set_$1(int value1) {
                this.value1 = value1;
            }

            public int get_$2() {
                return value2;
            }

            public void set_$2(int value2) {
                this.value2 = value2;
            }
        }

        /**
         * Entry for key "6", laid out as the others.
         */
        public static class _$6Bean {
            @SerializedName("1")
            private int value1;
            @SerializedName("2")
            private int value2;

            public int get_$1() {
                return value1;
            }

            public void set_$1(int value1) {
                this.value1 = value1;
            }

            public int get_$2() {
                return value2;
            }

            public void set_$2(int value2) {
                this.value2 = value2;
            }
        }

        /**
         * Entry for key "7", laid out as the others.
         */
        public static class _$7Bean {
            @SerializedName("1")
            private int value1;
            @SerializedName("2")
            private int value2;

            public int get_$1() {
                return value1;
            }

            public void set_$1(int value1) {
                this.value1 = value1;
            }

            public int get_$2() {
                return value2;
            }

            public void set_$2(int value2) {
                this.value2 = value2;
            }
        }

        /**
         * Entry for key "8", laid out as the others.
         */
        public static class _$8Bean {
            @SerializedName("1")
            private int value1;
            @SerializedName("2")
            private int value2;

            public int get_$1() {
                return value1;
            }

            public void set_$1(int value1) {
                this.value1 = value1;
            }

            public int get_$2() {
                return value2;
            }

            public void set_$2(int value2) {
                this.value2 = value2;
            }
        }

        /**
         * Entry for key "9", laid out as the others.
         */
        public static class _$9Bean {
            @SerializedName("1")
            private int value1;
            @SerializedName("2")
            private int value2;

            public int get_$1() {
                return value1;
            }

            public void set_$1(int value1) {
                this.value1 = value1;
            }

            public int get_$2() {
                return value2;
            }

            public void set_$2(int value2) {
                this.value2 = value2;
            }
        }

        /**
         * Entry for key "10", laid out as the others.
         */
        public static class _$10Bean {
            @SerializedName("1")
            private int value1;
            @SerializedName("2")
            private int value2;

            public int get_$1() {
                return value1;
            }

            public void set_$1(int value1) {
                this.value1 = value1;
            }

            public int get_$2() {
                return value2;
            }

            public void set_$2(int value2) {
                this.value2 = value2;
            }
        }
    }
}
