/*
 * Plain data holder for a paged list of music categories, called stations here. It nests in three
 * levels: a Response, then a list of stations, then each station's list of key/value image
 * entries. No class holds any logic, and every setter stores the given value or list reference
 * without copying it.
 */
package com.aliyun.apsaravideo.music.music;

import java.util.List;

public class MusicTypeEntity {

    /**
     * Null until setResponse is called, so callers must check it before reading any paging fields.
     */
    private ResponseBean Response;

    public ResponseBean getResponse() {
        return Response;
    }

    public void setResponse(ResponseBean Response) {
        this.Response = Response;
    }

    /**
     * Paging metadata for one request: a total count, a page size and an offset, along with the
     * station list for that page.
     */
    public static class ResponseBean {

        private int Total;
        private int Size;
        /**
         * An int flag, not a boolean. Callers must compare it with a number to decide whether to
         * ask for another page.
         */
        private int HaveMore;
        private int Offset;
        private String RequestId;
        /**
         * Stored as given and may be null. Nothing here creates an empty list.
         */
        private List<StationsBean> Stations;

        public int getTotal() {
            return Total;
        }

        public void setTotal(int Total) {
            this.Total = Total;
        }

        public int getSize() {
            return Size;
        }

        public void setSize(int Size) {
            this.Size = Size;
        }

        public int getHaveMore() {
            return HaveMore;
        }

        public void setHaveMore(int HaveMore) {
            this.HaveMore = HaveMore;
        }

        public int getOffset() {
            return Offset;
        }

        public void setOffset(int Offset) {
            this.Offset = Offset;
        }

        public String getRequestId() {
            return RequestId;
        }

        public void setRequestId(String RequestId) {
            this.RequestId = RequestId;
        }

        public List<StationsBean> getStations() {
            return Stations;
        }

        public void setStations(List<StationsBean> Stations) {
            this.Stations = Stations;
        }

        /**
         * One category entry, with a code, a display name, an id and a rank number.
         */
        public static class StationsBean {

            private String CategoryCode;
            private String Name;
            private String CategoryID;
            private int Rank;
            /**
             * Image paths stored as a list of key/value pairs instead of a Map. Finding a given
             * key means scanning the list.
             */
            private List<ImagePathMapBean> ImagePathMap;

            public String getCategoryCode() {
                return CategoryCode;
            }

            public void setCategoryCode(String CategoryCode) {
                this.CategoryCode = CategoryCode;
            }

            public String getName() {
                return Name;
            }

            public void setName(String Name) {
                this.Name = Name;
            }

            public String getCategoryID() {
                return CategoryID;
            }

            public void setCategoryID(String CategoryID) {
                this.CategoryID = CategoryID;
            }

            public int getRank() {
                return Rank;
            }

            public void setRank(int Rank) {
                this.Rank = Rank;
            }

            public List<ImagePathMapBean> getImagePathMap() {
                return ImagePathMap;
            }

            public void setImagePathMap(List<ImagePathMapBean> ImagePathMap) {
                this.ImagePathMap = ImagePathMap;
            }

            /**
             * One entry of a station's image list. Both key and value are plain strings with no
             * validation.
             */
            public static class ImagePathMapBean {

                private String Key;
                private String Value;

                public String getKey() {
                    return Key;
                }

                public void setKey(String Key) {
                    this.Key = Key;
                }

                public String getValue() {
                    return Value;
                }

                public void setValue(String Value) {
                    this.Value = Value;
                }
            }
        }
    }
}
